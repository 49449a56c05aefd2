/*
 * CountDownTimer that ticks every second, splits the remaining milliseconds into days, hours,
 * minutes and seconds shown in four TextViews, and calls the optional listener on finish.
 */
package app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class CountdownTextTimer extends CountDownTimer {
  public OnTimerFinishListener listener;
  public TextView dayView;
  public TextView hourView;
  public TextView minuteView;
  public TextView secondView;

  public final void onFinish() {
    if (listener != null)
        listener.onFinished();
  }

  public final void onTick(long millisUntilFinished) {
    // Each unit subtracts the larger ones first: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
    // second, shown as "1天", "01", "01", "01". Hours, minutes and seconds are zero-padded to two
    // digits; days are not.
    long day=millisUntilFinished / (1000 * 60 * 60 * 24);
    long hour=(millisUntilFinished - (day*(1000*60*60*24))) / (1000* 60 * 60);
    long minute=(millisUntilFinished - (day*(1000*60*60*24)) - (hour*(1000* 60 * 60))) / (1000*60);
    long second=(millisUntilFinished - (day*(1000*60*60*24)) - (hour*(1000* 60 * 60))-(minute*(1000*60))) / 1000;
    String hourText = hour < 10 ? "0" + hour : "" + hour;
    String minuteText = minute < 10 ? "0" + minute : "" + minute;
    String secondText = second < 10 ? "0" + second : "" + second;
    dayView.setText(day + "天");
    hourView.setText(hourText + "");
    minuteView.setText(minuteText + "");
    secondView.setText(secondText + "");
  }

  public final void setOnTimerFinishListener(OnTimerFinishListener listener) {
    this.listener = listener;
  }

  public CountdownTextTimer(TextView dayView, TextView hourView, TextView minuteView, TextView second, long l) {
    super(l, 1000);
    this.dayView = dayView;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.secondView = second;
  }

  public interface OnTimerFinishListener {
    void onFinished();
  }

}
