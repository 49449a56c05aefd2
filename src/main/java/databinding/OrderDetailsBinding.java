/*
 * Holds the views of the order details screen as final fields, set once by the constructor. They
 * are a LinearLayout root, one ImageView and eleven TextViews. getRoot returns that root with its
 * LinearLayout type, and nothing is checked, so a null passed in stays null in its field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_order_details: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class OrderDetailsBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, as ViewBinding requires.
     */
    private final LinearLayout rootView;
    public final ImageView imgIcon;
    public final TextView tvMerchantName;
    public final TextView tvMerchantInfo;
    public final TextView tvFirstAction;
    public final TextView tvOrderName;
    public final TextView tvCrgId;
    public final TextView tvPayStatus;
    public final TextView tvCreateTime;
    public final TextView tvPayType;
    public final TextView tvSecondAction;
    public final TextView tvAmount;
    public final TextView tvPayId;

    /**
     * The eleven TextView parameters follow one another with the same type. Any reordering at the
     * call site still compiles but puts a view in the wrong field, so callers must keep this exact
     * order.
     */
    public OrderDetailsBinding(LinearLayout rootView, ImageView imgIcon, TextView tvMerchantName,
            TextView tvMerchantInfo, TextView tvFirstAction, TextView tvOrderName, TextView tvCrgId,
            TextView tvPayStatus, TextView tvCreateTime, TextView tvPayType, TextView tvSecondAction,
            TextView tvAmount, TextView tvPayId) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantInfo = tvMerchantInfo;
        this.tvFirstAction = tvFirstAction;
        this.tvOrderName = tvOrderName;
        this.tvCrgId = tvCrgId;
        this.tvPayStatus = tvPayStatus;
        this.tvCreateTime = tvCreateTime;
        this.tvPayType = tvPayType;
        this.tvSecondAction = tvSecondAction;
        this.tvAmount = tvAmount;
        this.tvPayId = tvPayId;
    }

    /**
     * The covariant LinearLayout return type lets callers use the root without a cast from View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
