/*
 * Holds the views of the feedback form as final fields, set once by the constructor in parameter
 * order. The order is the root, the description and phone inputs, the close icon, the add-picture
 * row, the picture list, then five TextViews. Nothing is checked, so a null passed in stays null
 * in its field.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_fragment_question: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class FeedbackForm implements ViewBinding {
    /**
     * Private and reached only through getRoot, as ViewBinding requires.
     */
    private final FrameLayout rootView;
    public final EditText etDescription;
    public final EditText etPhone;
    public final ImageView ivClose;
    public final LinearLayout llAddPic;
    public final RecyclerView rvPics;
    public final TextView tvInputTip;
    public final TextView tvSubmit;
    public final TextView tvTitle;
    public final TextView tvCount;
    public final TextView tvMinLengthTip;

    /**
     * Callers must pass the views in exactly this order. Swapping two EditTexts or two TextViews
     * still compiles but binds the wrong view to the field.
     */
    public FeedbackForm(FrameLayout rootView, EditText etDescription, EditText etPhone, ImageView ivClose,
            LinearLayout llAddPic, RecyclerView rvPics, TextView tvInputTip, TextView tvSubmit,
            TextView tvTitle, TextView tvCount, TextView tvMinLengthTip) {
        this.rootView = rootView;
        this.etDescription = etDescription;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.llAddPic = llAddPic;
        this.rvPics = rvPics;
        this.tvInputTip = tvInputTip;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
        this.tvMinLengthTip = tvMinLengthTip;
    }

    /**
     * Returns the root as a FrameLayout, so callers need no cast from View.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
