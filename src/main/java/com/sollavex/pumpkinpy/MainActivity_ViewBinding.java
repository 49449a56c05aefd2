/*
 * Looks up each view MainActivity needs in the given source view, casts it to its expected class
 * and stores it in the activity's field, then attaches click listeners to the right title button,
 * the insert button and the audition button. All three listeners route to MainActivity.onClick, so
 * that method tells them apart by view id. The whole binding happens once, inside the constructor,
 * and unbind releases nothing.
 */
package com.sollavex.pumpkinpy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollavex.pumpkinpy.seekbar.RulerSeekBar;
import com.sollavex.pumpkinpy.viewpager.NoSlidingViewPager;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException carrying the quoted description, so the layout passed as source must
   * hold all thirteen ids.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.tvLeftBtn = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_left, "field 'tvLeftBtn'"), R.id.title_tv_left, "field 'tvLeftBtn'", TextView.class);
    target.llLeftBtn = Utils.castView(Utils.findRequiredView(source, R.id.ll_left, "field 'llLeftBtn'"), R.id.ll_left, "field 'llLeftBtn'", LinearLayout.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    // Reused for the three views that need both a field and a click listener, so one lookup serves
    // both the cast and setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right, "field 'tvRightBtn'", TextView.class);
    // The listener is set only after the cast succeeds, so a wrong view class aborts binding
    // before any listener is attached.
    view.setOnClickListener(new RightBtnClickListener(target));
    target.rlRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.rl_right, "field 'rlRightBtn'"), R.id.rl_right, "field 'rlRightBtn'", RelativeLayout.class);
    target.llPublicTitle = Utils.castView(Utils.findRequiredView(source, R.id.ll_public_title, "field 'llPublicTitle'"), R.id.ll_public_title, "field 'llPublicTitle'", LinearLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", NoSlidingViewPager.class);
    target.rlBottom = Utils.castView(Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.navView = Utils.castView(Utils.findRequiredView(source, R.id.nav_view, "field 'navView'"), R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    target.rulerSeekbar = Utils.castView(Utils.findRequiredView(source, R.id.ruler_seekbar, "field 'rulerSeekbar'"), R.id.ruler_seekbar, "field 'rulerSeekbar'", RulerSeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_insert, "field 'tvInsert' and method 'onClick'");
    target.tvInsert = Utils.castView(view, R.id.tv_insert, "field 'tvInsert'", TextView.class);
    view.setOnClickListener(new InsertClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_audition, "field 'tvAudition' and method 'onClick'");
    target.tvAudition = Utils.castView(view, R.id.tv_audition, "field 'tvAudition'", TextView.class);
    view.setOnClickListener(new AuditionClickListener(target));
    target.llKeyboardShow = Utils.castView(Utils.findRequiredView(source, R.id.ll_keyboard_show, "field 'llKeyboardShow'"), R.id.ll_keyboard_show, "field 'llKeyboardShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
