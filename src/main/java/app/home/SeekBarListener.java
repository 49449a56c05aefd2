/*
 * Turns the seek bar position into the activity's pause length in seconds and shows it in the
 * insert label; the touch start and stop callbacks do nothing.
 */
package app.home;

import android.widget.SeekBar;
import android.widget.TextView;

import com.sollavex.pumpkinpy.MainActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public SeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainActivity activity = this.activity;
        // Adding 1 keeps the pause above zero: progress 0 gives 0.1 s and progress 4 gives 0.5 s,
        // so the label reads 停顿0.5s.
        activity.pauseTime = (progress + 1) / 10.0f;
        MainActivity activity2 = this.activity;
        TextView textView = activity2.tvInsert;
        StringBuilder sb = new StringBuilder();
        sb.append("停顿");
        sb.append(this.activity.pauseTime);
        sb.append("s");
        textView.setText(sb.toString());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
