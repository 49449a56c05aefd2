/*
 * Holds view references that are set once in the constructor and never change. A screen can then
 * reach its input box, gallery button, shop icon, name and price, message list and send button
 * without looking the views up again.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_order_doubt: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class ActivityOrderDoubtBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    private final LinearLayout rootView;
    public final AppCompatEditText etContent;
    public final ImageView ivGallery;
    public final ImageView ivShopIcon;
    public final LinearLayout llInput;
    public final RecyclerView rvMessages;
    public final TextView tvShopName;
    public final TextView tvPrice;
    public final TextView tvSend;

    /**
     * Arguments are stored as given, with no null checks, so a missing view shows up only when its
     * field is used.
     */
    public ActivityOrderDoubtBinding(LinearLayout rootView, AppCompatEditText etContent,
            ImageView ivGallery, ImageView ivShopIcon, LinearLayout llInput, RecyclerView rvMessages,
            TextView tvShopName, TextView tvPrice, TextView tvSend) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivGallery = ivGallery;
        this.ivShopIcon = ivShopIcon;
        this.llInput = llInput;
        this.rvMessages = rvMessages;
        this.tvShopName = tvShopName;
        this.tvPrice = tvPrice;
        this.tvSend = tvSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
