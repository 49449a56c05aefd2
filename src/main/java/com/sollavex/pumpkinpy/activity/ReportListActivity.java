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

/**
 * Lists report reasons for one item; the status, list and error LiveData from the ViewModel drive
 * the UI.
 */
public class ReportListActivity extends BaseActivity<ReportListBinding> {

  public ReportViewModel viewModel;
  public String wkId = "111111", reportType = "1";
  public ReportListAdapter adapter;

  @Override
  public final void initData() {
    // The extras replace the defaults and are null when absent.
    wkId = getIntent().getStringExtra("wkId");
    reportType = getIntent().getStringExtra("reportType");

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    binding.recyclerView.setHasFixedSize(true);
    adapter = new ReportListAdapter();
    binding.recyclerView.setAdapter(adapter);
    // Relies on initViews having created viewModel already.
    viewModel.loadReports(this);
  }

  @Override
  public final void initListeners() {
    binding.backButton.setOnClickListener(view -> finish());
    adapter.setOnItemClickListener(new ReportListListener(this, 2));
  }

  @Override
  public final void initViews() {
    viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReportViewModel.class);

    viewModel.reports.observe(this, new ReportListListener(this, 0));
    viewModel.reports.observe(this, lists -> adapter.setNewData(lists));
    viewModel.error.observe(this, new ReportListListener(this, 1));
  }

  @Override
  public final ReportListBinding createBinding() {
    View view = getLayoutInflater().inflate(2131427372, null, false);
    // missingId tracks the lookup in progress, so the exception names the first view not found.
    // The second ImageView is only checked for presence and is not passed to the binding.
    int missingId = 2131230999;
    ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131230999);
    if (backButton != null) {
      missingId = 2131231015;
      if ((ImageView) ViewBindings.findChildViewById(view, 2131231015) != null) {
        missingId = 2131231205;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231205);
        if (recyclerView != null) {
          return new ReportListBinding((ConstraintLayout) view, backButton, recyclerView);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
