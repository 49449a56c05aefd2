/*
 * Seek-bar listener that shows the intonation value as progress minus 100 in the fragment's label,
 * so progress 100 reads as 0 and 150 as 50; touch start and stop are ignored.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.sollavex.pumpkinpy.fragment.MakeFragment;

public final class IntonationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MakeFragment fragment;

    public IntonationSeekListener(MakeFragment fragment) { this.fragment = fragment; }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.tvIntonation.setText(String.valueOf(progress - 100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
