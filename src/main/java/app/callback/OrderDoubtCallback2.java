/*
 * Keeps the order-query chat scrolled to the end: whenever the soft keyboard is shown or hidden,
 * the activity scrolls to the position equal to refundMsgList's size, e.g. 5 for five messages.
 */
package app.callback;

import app.util.KeyboardWatcher.KeyboardCallback;
import com.sollavex.pumpkinpy.activity.OrderDoubtActivity;

public final class OrderDoubtCallback2 implements KeyboardCallback {
    public final OrderDoubtActivity activity;

    public OrderDoubtCallback2(OrderDoubtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int height) {
        activity.scrollToPosition(activity.refundMsgList.size());
    }

    @Override
    public void onKeyboardHidden() {
        activity.scrollToPosition(activity.refundMsgList.size());
    }
}
