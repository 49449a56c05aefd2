package com.sollavex.pumpkinpy.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.f0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b3.h_2;

import b4.Observable;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.OrderRefundAdapter;
import com.sollavex.pumpkinpy.basenew.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.api.ApiService;

import app.callback.ActionDispatcher;
import app.callback.OrderRefundItemClick;
import app.callback.OrderRefundObserver;

import app.databinding.ActivityOrderRefundBinding;

import app.examine.BillCashObserver;
import app.examine.BillCashViewModel;
import app.examine.LifecycleUtils;
import app.examine.RetrofitHolder;
import app.examine.SslUtils;
import app.examine.StatusBarUtils;

import d4.AndroidSchedulers;
import v4.Schedulers;

import g6.a0_2;

import h6.g_2;

import java.util.HashMap;

import k3.k_2;

import w0.ViewBinding;

/**
 * Order picker that lists bills with status "1", 20 per page, with pull-to-refresh and load-more.
 */
public class OrderRefundActivity extends BaseActivity implements h3.c_2, h3.b_2 {

    public static final int REQUEST_NONE = 0;
    public OrderRefundAdapter refundAdapter;
    public View emptyView;
    public BillCashViewModel refundViewModel;
    /**
     * Pages are counted from 1; "rows" carries the page size.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public String phoneNum;
    public boolean isLastPage;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427370, null, false);
        int i = 2131231205;
        RecyclerView view1 = (RecyclerView) a2.g_2.v(view, 2131231205);
        if (view1 != null) {
            i = 2131231274;
            SmartRefreshLayout layout = (SmartRefreshLayout) a2.g_2.v(view, 2131231274);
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
        // May be null if the starting Intent carries no "phoneNum".
        phoneNum = getIntent().getStringExtra("phoneNum");
        ((ActivityOrderRefundBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((ActivityOrderRefundBinding) binding).recyclerView.setHasFixedSize(true);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_no_data,
                ((ActivityOrderRefundBinding) binding).recyclerView, false);
        refundAdapter = new OrderRefundAdapter();
        refundAdapter.setEmptyView(emptyView);
        ((ActivityOrderRefundBinding) binding).recyclerView.setAdapter(refundAdapter);
        // loadRefundOrders uses refundViewModel, which is created in initViews, so initViews has
        // to have run first.
        loadRefundOrders();
    }

    @Override
    public final void initViews() {
        refundViewModel = new f0_2(this, new f0_2.c_2()).a(BillCashViewModel.class);
        refundViewModel.billCash.d(this, new OrderRefundObserver(this, 0));
        refundViewModel.error.d(this, new OrderRefundItemClick(this));
        refundViewModel.completed.d(this, new OrderRefundObserver(this, 1));
    }

    @Override
    public final void initListeners() {
        ((ActivityOrderRefundBinding) binding).refreshLayout.d0 = this;
        SmartRefreshLayout refreshLayout = ((ActivityOrderRefundBinding) binding).refreshLayout;
        refreshLayout.e0 = this;
        refreshLayout.C = refreshLayout.C || !refreshLayout.a0;
        refundAdapter.setOnItemClickListener(new OrderRefundItemClick(this));
    }

    public final void loadRefundOrders() {
        BillCashViewModel viewModel = refundViewModel;
        int page = pageNum;
        int rows = pageSize;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", rows);
        map.put("status", "1");
        // Lazily create the shared Retrofit instance
        if (RetrofitHolder.retrofit == null) {
            synchronized (RetrofitHolder.class) {
                if (RetrofitHolder.retrofit == null) {
                    a0_2.b_2 builder = new a0_2.b_2();
                    builder.c("https://api.service.example");
                    builder.b(i6.a_2.c());
                    builder.a(g_2.b());
                    builder.e(SslUtils.createClient());
                    RetrofitHolder.retrofit = builder.d();
                }
            }
        }
        Observable observable = RetrofitHolder.retrofit.b(ApiService.class).getBillCashList(map)
                .d(ActionDispatcher.BILL_CASH_LIST).i(Schedulers.b).e(AndroidSchedulers.a());
        ((k_2) ((k3.d_2) LifecycleUtils.bindLifecycle(this)).a(observable)).a(new BillCashObserver(viewModel, viewModel));
    }

    /**
     * Refresh always restarts from page 1.
     */
    @Override
    public final void h(h_2 refreshLayout) {
        SmartRefreshLayout smartLayout = (SmartRefreshLayout) refreshLayout;
        smartLayout.l(800, true, false);
        pageNum = 1;
        loadRefundOrders();
    }

    /**
     * Load-more advances the page before requesting it. After two load-more calls, pageNum is 3.
     * Once isLastPage is set, no further request is made.
     */
    @Override
    public final void l(h_2 refreshLayout) {
        SmartRefreshLayout smartLayout = (SmartRefreshLayout) refreshLayout;
        smartLayout.j(800, false);
        if (!isLastPage) {
            pageNum++;
            loadRefundOrders();
        } else {
            smartLayout.h();
        }
    }
}
