/*
 * Shows a menu of four rows and a back control. Tapping a row starts AppDetailsActivity with a
 * "type" extra from "1" to "4", and back closes this screen. ButterKnife injects the views in
 * onCreate through AppInfoActivity_ViewBinding, which writes the public annotated fields directly.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;

public class AppInfoActivity extends BaseActivity {
	@BindView(R.id.ll_back)
	public LinearLayout llBack;
	@BindView(R.id.title)
	public TextView title;
	@BindView(R.id.tv_right_btn)
	public TextView tvRightBtn;
	@BindView(R.id.ll_base_info)
	public LinearLayout llBaseInfo;
	@BindView(R.id.ll_use_record)
	public LinearLayout llUseRecord;
	@BindView(R.id.ll_device_read)
	public LinearLayout llDeviceRead;
	@BindView(R.id.ll_device_info)
	public LinearLayout llDeviceInfo;

	/**
	 * Only the ids listed here get a listener. The switch must cover the same ids, and any id
	 * without a case falls through and does nothing.
	 */
	@OnClick({R.id.ll_back, R.id.ll_base_info, R.id.ll_use_record, R.id.ll_device_read, R.id.ll_device_info})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.ll_base_info:
				Intent intent = new Intent(this, AppDetailsActivity.class);
				// The type travels as a String, so the receiving screen has to read it with
				// getStringExtra. getIntExtra would not find it and would return its default.
				intent.putExtra("type", "1");
				startActivity(intent);
				break;
			case R.id.ll_use_record:
				Intent intent1 = new Intent(this, AppDetailsActivity.class);
				intent1.putExtra("type", "2");
				startActivity(intent1);
				break;
			case R.id.ll_device_read:
				Intent intent2 = new Intent(this, AppDetailsActivity.class);
				intent2.putExtra("type", "3");
				startActivity(intent2);
				break;
			case R.id.ll_device_info:
				Intent intent3 = new Intent(this, AppDetailsActivity.class);
				intent3.putExtra("type", "4");
				startActivity(intent3);
				break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appinfo);

		// bind must come after setContentView: it searches the inflated window content, and with
		// nothing inflated every required lookup throws.
		ButterKnife.bind(this);

		title.setText("个人信息收集清单");
		// INVISIBLE hides the button but keeps its space in the layout, unlike GONE, so the title
		// does not shift.
		tvRightBtn.setVisibility(View.INVISIBLE);
	}

}
