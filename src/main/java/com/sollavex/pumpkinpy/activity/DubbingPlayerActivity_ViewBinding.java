/*
 * Binds DubbingPlayerActivity's back area, title, right button and two RecyclerViews from the
 * given root. ButterKnife.bind(this) in the activity finds this class by the target's class name
 * plus _ViewBinding and calls this constructor.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * TTS主播
 */
public class DubbingPlayerActivity_ViewBinding implements Unbinder {

	public DubbingPlayerActivity_ViewBinding(final DubbingPlayerActivity target, View source) {

		View backView = Utils.findRequiredView(source, R.id.llBack, "field 'back' and method 'onClick'");
		target.back = Utils.castView(backView, R.id.llBack, "field 'back'",
				LinearLayout.class);
		// The back listener calls the no-argument onClick(), which matches the activity's @OnClick
		// method, so it passes no View and the activity just finishes.
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick();
			}
		});

		target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'",
				TextView.class);
		// tvRightBtn is bound without a listener; the activity only hides it.
		target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tvRightBtn, "field 'tvRightBtn'"), R.id.tvRightBtn,
				"field 'tvRightBtn'", TextView.class);
		target.tabRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.tabRecyclerView, "field 'tabRecyclerView'"),
				R.id.tabRecyclerView, "field 'tabRecyclerView'", RecyclerView.class);
		target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
				R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {

	}
}
