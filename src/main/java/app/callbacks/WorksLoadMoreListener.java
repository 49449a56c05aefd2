/*
 * Pages through the works list when the refresh layout asks for more: it advances the fragment's
 * page counter and loads that page, or tells the layout there is no more data once the fragment
 * has flagged the last page.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.fragment.WorksFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class WorksLoadMoreListener implements OnLoadMoreListener {
    public final WorksFragment fragment;

    public WorksLoadMoreListener(WorksFragment worksFragment) {
        this.fragment = worksFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        WorksFragment worksFragment = this.fragment;
        if (!worksFragment.lastPage) {
            // The counter is advanced before loading, so at page 3 the stored page becomes 4 and
            // page 4 is requested.
            int i = worksFragment.page + 1;
            worksFragment.page = i;
            worksFragment.loadWorkPage(i);
            return;
        }
        ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
    }
}
