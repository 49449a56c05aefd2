/*
 * Restarts the works list from page 1 in two cases: when the user pulls to refresh, and when a
 * server reply arrives as an RxJava value with rc 0. A reply with any other rc leaves the list as
 * it is and shows a fixed toast.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

import app.util.AppUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.functions.Consumer;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class WorksRefreshListener implements Consumer, OnRefreshListener {
    public final WorksFragment fragment;

    public WorksRefreshListener(WorksFragment worksFragment) {
        this.fragment = worksFragment;
    }

    @Override
    public void accept(Object t) throws Exception {
        WorksFragment worksFragment = this.fragment;
        if (((ResultV2) t).getRc() == 0) {
            // Page is reset before loading so later load-more calls continue from page 2.
            worksFragment.page = 1;
            worksFragment.loadWorkPage(1);
            return;
        }
        AppUtil.showToast("服务器开小差了，请稍后再试");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        WorksFragment worksFragment = this.fragment;
        worksFragment.page = 1;
        worksFragment.loadWorkPage(1);
    }
}
