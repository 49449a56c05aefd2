/*
 * Lists the user's orders in pages of 20, requesting status "1", and supports pull-to-refresh and
 * load-more. pageNum is the one-based page sent with each request: a refresh resets it to 1 and a
 * load-more increments it unless isLastPage is set. Responses go through BillCashViewModel, whose
 * LiveData the OrderRefundObserver and OrderRefundItemClick objects watch. The "phoneNum" extra is
 * read at start-up.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.OrderRefundAdapter;
import com.sollavex.pumpkinpy.basenew.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import app.callback.ActionDispatcher;
import app.callback.OrderRefundItemClick;
import app.callback.OrderRefundObserver;

import app.databinding.ActivityOrderRefundBinding;

import app.examine.BillCashObserver;
import app.examine.BillCashViewModel;
import app.examine.LifecycleUtils;
import app.examine.RetrofitHolder;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.examine.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


import java.util.HashMap;

import com.uber.autodispose.ObservableSubscribeProxy;

import androidx.viewbinding.ViewBinding;

public class OrderRefundActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    public static final int REQUEST_NONE = 0;
    public OrderRefundAdapter refundAdapter;
    public View emptyView;
    public BillCashViewModel refundViewModel;
    /**
     * One-based page number; onRefresh resets it to 1 before reloading.
     */
    public int pageNum = 1;
    /**
     * Sent as "rows", the number of orders requested per page.
     */
    public int pageSize = 20;
    public String phoneNum;
    /**
     * When true, load-more shows the no-more-data footer instead of requesting another page.
     */
    public boolean isLastPage;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_order_refund, null, false);
        // i tracks the id under test so the exception names whichever required view is missing.
        int i = R.id.recyclerView;
        RecyclerView view1 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (view1 != null) {
            i = R.id.smartRefreshLayout;
            SmartRefreshLayout layout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.smartRefreshLayout);
            if (layout != null) {
                return new ActivityOrderRefundBinding((LinearLayout) view, view1, layout);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle("选择订单");
        StatusBarUtils.makeStatusBarTransparent(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        ((ActivityOrderRefundBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((ActivityOrderRefundBinding) binding).recyclerView.setHasFixedSize(true);
        // Inflated against the list for layout parameters only; the adapter shows it whenever it
        // holds no items.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_no_data,
                ((ActivityOrderRefundBinding) binding).recyclerView, false);
        refundAdapter = new OrderRefundAdapter();
        refundAdapter.setEmptyView(emptyView);
        ((ActivityOrderRefundBinding) binding).recyclerView.setAdapter(refundAdapter);
        // Requests page 1 at once, which relies on refundViewModel having been created in
        // initViews.
        loadRefundOrders();
    }

    @Override
    public final void initViews() {
        refundViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(BillCashViewModel.class);
        refundViewModel.billCash.observe(this, new OrderRefundObserver(this, 0));
        // The same OrderRefundItemClick class handles both list item taps and load errors.
        refundViewModel.error.observe(this, new OrderRefundItemClick(this));
        refundViewModel.completed.observe(this, new OrderRefundObserver(this, 1));
    }

    @Override
    public final void initListeners() {
        ((ActivityOrderRefundBinding) binding).refreshLayout.setOnRefreshListener(this);
        SmartRefreshLayout refreshLayout = ((ActivityOrderRefundBinding) binding).refreshLayout;
        refreshLayout.setOnLoadMoreListener(this);
        // Item taps go to OrderRefundItemClick, which receives this activity.
        refundAdapter.setOnItemClickListener(new OrderRefundItemClick(this));
    }

    /**
     * Sends the current pageNum and pageSize with status "1". The parsed result is delivered on
     * the main thread to a BillCashObserver feeding refundViewModel, and the subscription ends
     * with this activity's lifecycle.
     */
    public final void loadRefundOrders() {
        BillCashViewModel viewModel = refundViewModel;
        int page = pageNum;
        int rows = pageSize;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", rows);
        map.put("status", "1");
        Observable observable = RetrofitHolder.getApiService().getBillCashList(map)
                .map(ActionDispatcher.billCashParser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ((ObservableSubscribeProxy) observable.as(LifecycleUtils.bindToLifecycle(this))).subscribe(new BillCashObserver(viewModel, viewModel));
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        SmartRefreshLayout smartLayout = (SmartRefreshLayout) refreshLayout;
        // Ends the refresh animation after a fixed 800 ms, marked successful and not out of data,
        // whether or not the request has returned.
        smartLayout.finishRefresh(800, true, false);
        pageNum = 1;
        loadRefundOrders();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        SmartRefreshLayout smartLayout = (SmartRefreshLayout) refreshLayout;
        // Closes the load-more indicator after 800 ms regardless of the response. From page 2, for
        // example, the next request asks for page 3 with 20 rows.
        smartLayout.finishLoadMore(800, true, false);
        if (!isLastPage) {
            pageNum++;
            loadRefundOrders();
        } else {
            // Replaces the normal footer state with the no-more-data state so that further pulls
            // do not request pages.
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
