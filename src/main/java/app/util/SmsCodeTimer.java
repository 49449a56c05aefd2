/*
 * One-second countdown on a verification-code button. While running, the button is unclickable and
 * shows the whole seconds left; on finish it becomes clickable again with the "重新获取" label and the
 * idle background.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.sollavex.pumpkinpy.R;

public final class SmsCodeTimer extends CountDownTimer {
  public Context context;
  public TextView button;

  public final void onFinish() {
    button.setText("重新获取");
    button.setClickable(true);
    button.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_code_idle));
  }

  public final void onTick(long millisUntilFinished) {
    button.setClickable(false);
    // Integer division truncates, so 59,400 ms shows "59 s".
    button.setText((millisUntilFinished / 1000) + " s");
    button.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_code_counting));
  }

  public SmsCodeTimer(Context context,TextView button,long l){
    super(l,1000);
    this.context = context;
    this.button = button;
  }

}
