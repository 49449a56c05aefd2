/*
 * Records which work a more-options dialog was opened for: the owning fragment, the work's id and
 * its list position. The title and update dialog listeners read the fragment and position from it.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.dialog.WorksMoreDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

public final class WorksItemHolder implements WorksMoreDialog.WorksMoreListener {
    public final WorksFragment fragment;
    public final String worksId;
    public final int position;

    public WorksItemHolder(WorksFragment worksFragment, String id, int i) {
        this.fragment = worksFragment;
        this.worksId  = id;
        this.position = i;
    }
}
