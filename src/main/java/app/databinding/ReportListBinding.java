package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_report_list: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class ReportListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final RecyclerView recyclerView;

    public ReportListBinding(ConstraintLayout rootView, ImageView backButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
