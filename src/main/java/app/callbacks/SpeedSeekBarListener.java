/*
 * Shows the speed seek bar's position in the fragment's speed label as an offset from 100.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.sollavex.pumpkinpy.fragment.MakeFragment;

public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MakeFragment fragment;

    public SpeedSeekBarListener(MakeFragment makeFragment) {
        this.fragment = makeFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress 100 reads as 0, 150 as 50 and 40 as -60; the label updates the same way for
        // user and programmatic changes.
        this.fragment.tvSpeed.setText(String.valueOf(i - 100));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
