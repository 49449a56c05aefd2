/*
 * Shows the stored "qd" preference in a long toast after a channel label when the about screen's
 * view is long-pressed; an unset value shows an empty string.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.sollavex.pumpkinpy.activity.AboutActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;

import app.util.PrefsUtil;

public final class AboutChannelLongClickListener implements View.OnLongClickListener {
  public final AboutActivity activity;

  public AboutChannelLongClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onLongClick(View v) {
    String qd = PrefsUtil.getString2(BaseApplication.appContext, "qd", "");
    Toast.makeText(activity, "渠道号：" + qd, Toast.LENGTH_LONG).show();
    // Returning false reports the long press as not consumed by this listener.
    return false;
  }
}
