package pay;

/**
 * A screen that waits for a payment result. PayResultHandler calls every registered listener.
 */
public interface PayResultListener {
    /** The payment went through: ask the server for the order's state. */
    void queryPayResult();

    /** The payment failed. */
    void onPayEvent();

    /** The payment was cancelled or left unpaid. */
    void onPayRefresh();
}
