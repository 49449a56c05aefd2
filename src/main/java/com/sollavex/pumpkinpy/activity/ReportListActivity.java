/*
 * Shows the report list in a RecyclerView backed by ReportViewModel. initViews creates the view
 * model and observes its reports and error LiveData. initData reads wkId and reportType from the
 * intent, sets up the adapter and calls loadReports, and initListeners hooks up the back button
 * and item clicks. The methods share viewModel and adapter, so initViews must run before initData,
 * and initData before initListeners.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ReportListListener;
import androidx.viewbinding.ViewBindings;
import app.databinding.ReportListBinding;
import app.examine.ReportViewModel;

import com.sollavex.pumpkinpy.adapter.ReportListAdapter;
import com.sollavex.pumpkinpy.basenew.BaseActivity;
import com.sollavex.pumpkinpy.R;

public class ReportListActivity extends BaseActivity<ReportListBinding> {

  public ReportViewModel viewModel;
  public String wkId = "111111", reportType = "1";
  public ReportListAdapter adapter;

  @Override
  public final void initData() {
    wkId = getIntent().getStringExtra("wkId");
    reportType = getIntent().getStringExtra("reportType");

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    binding.recyclerView.setHasFixedSize(true);
    adapter = new ReportListAdapter();
    binding.recyclerView.setAdapter(adapter);
    viewModel.loadReports(this);
  }

  @Override
  public final void initListeners() {
    binding.backButton.setOnClickListener(view -> finish());
    // ReportListListener is built with 2 for item clicks, and with 0 and 1 for the observers in
    // initViews.
    adapter.setOnItemClickListener(new ReportListListener(this, 2));
  }

  @Override
  public final void initViews() {
    viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReportViewModel.class);

    viewModel.reports.observe(this, new ReportListListener(this, 0));
    // A second observer on the same reports puts each new list into the adapter; the adapter is
    // read only when data arrives.
    viewModel.reports.observe(this, lists -> adapter.setNewData(lists));
    viewModel.error.observe(this, new ReportListListener(this, 1));
  }

  @Override
  public final ReportListBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_report_list, null, false);
    // missingId tracks the view being looked up, so the exception names the first missing one; for
    // example, a layout without iv_right fails with that name. iv_right is checked but not stored
    // in the binding.
    int missingId = R.id.iv_back;
    ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
    if (backButton != null) {
      missingId = R.id.iv_right;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_right) != null) {
        missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
          return new ReportListBinding((ConstraintLayout) view, backButton, recyclerView);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
