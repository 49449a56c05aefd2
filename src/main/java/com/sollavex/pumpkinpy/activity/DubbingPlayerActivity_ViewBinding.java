package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import z0.b_2;
import z0.c_2;

/**
 * TTS主播
 */
public class DubbingPlayerActivity_ViewBinding implements Unbinder {

	/**
	 * Binds five view fields of DubbingPlayerActivity. Only llBack gets a listener, and it calls
	 * the no-argument onClick, so renaming or changing that handler also means changing this call.
	 */
	public DubbingPlayerActivity_ViewBinding(final DubbingPlayerActivity target, View source) {

		View backView = c_2.b(source, R.id.llBack, "field 'back' and method 'onClick'");
		target.back = c_2.a(backView, R.id.llBack, "field 'back'",
				LinearLayout.class);
		backView.setOnClickListener(new b_2() {
			@Override
			public void a(View v) {
				target.onClick();
			}
		});

		target.title = c_2.a(c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'",
				TextView.class);
		// tvRightBtn is bound even though the activity only hides it.
		target.tvRightBtn = c_2.a(c_2.b(source, R.id.tvRightBtn, "field 'tvRightBtn'"), R.id.tvRightBtn,
				"field 'tvRightBtn'", TextView.class);
		target.tabRecyclerView = c_2.a(c_2.b(source, R.id.tabRecyclerView, "field 'tabRecyclerView'"),
				R.id.tabRecyclerView, "field 'tabRecyclerView'", RecyclerView.class);
		target.recyclerView = c_2.a(c_2.b(source, R.id.recyclerView, "field 'recyclerView'"),
				R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {

	}
}
