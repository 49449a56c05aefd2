/*
 * Swaps the activity's bottom area when the soft keyboard opens or closes: the bottom bar gives
 * way to a keyboard bar lifted above the keyboard, the pager loses its bottom margin, and a sticky
 * event tells subscribers to hide or show their option button. The pager margin saved on show is
 * restored on hide.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.bean.event.PubEventBus;

import app.util.KeyboardWatcher;

import org.greenrobot.eventbus.EventBus;

public final class KeyboardVisibilityListener implements KeyboardWatcher.KeyboardCallback {

    public final MainActivity activity;

    /**
     * Pager bottom margin saved at show time; it stays 0 until a non-zero margin is seen, so a
     * hide before any show restores 0.
     */
    private int pagerBottomMargin;

    public KeyboardVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int height) {
        // Keyboard open: hide bottom nav, show keyboard bar
        this.activity.llKeyboardShow.setVisibility(View.VISIBLE);
        this.activity.rlBottom.setVisibility(View.GONE);

        RelativeLayout.LayoutParams vpParams =
                (RelativeLayout.LayoutParams) this.activity.viewPager.getLayoutParams();
        // Saving only non-zero margins keeps the real value across repeated shows: margin 56 is
        // saved and zeroed, a second show sees 0 and keeps 56, and the next hide restores 56.
        if (vpParams.bottomMargin != 0) {
            pagerBottomMargin = vpParams.bottomMargin;
        }
        vpParams.bottomMargin = 0;
        this.activity.viewPager.setLayoutParams(vpParams);

        LinearLayout.LayoutParams kbParams =
                (LinearLayout.LayoutParams) this.activity.llKeyboardShow.getLayoutParams();
        // A bottom margin equal to the keyboard height keeps the bar just above the keyboard.
        kbParams.setMargins(0, 0, 0, height);
        this.activity.llKeyboardShow.setLayoutParams(kbParams);

        PubEventBus evt = new PubEventBus("hideOptButton", 0, "");
        // Sticky posting lets a subscriber that registers later still receive the latest state.
        EventBus.getDefault().postSticky(evt);
    }

    @Override
    public void onKeyboardHidden() {
        // Keyboard closed: show bottom nav, hide keyboard bar
        this.activity.llKeyboardShow.setVisibility(View.GONE);
        this.activity.rlBottom.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams vpParams =
                (RelativeLayout.LayoutParams) this.activity.viewPager.getLayoutParams();
        vpParams.bottomMargin = pagerBottomMargin;
        this.activity.viewPager.setLayoutParams(vpParams);

        LinearLayout.LayoutParams kbParams =
                (LinearLayout.LayoutParams) this.activity.llKeyboardShow.getLayoutParams();
        kbParams.setMargins(0, 0, 0, 0);
        this.activity.llKeyboardShow.setLayoutParams(kbParams);

        PubEventBus evt = new PubEventBus("showOptButton", 0, "");
        EventBus.getDefault().postSticky(evt);
    }
}
