/*
 * Binds MusicActivity's fields to views in the given root and attaches a debouncing listener to
 * each of its four tappable views, all of which forward to MusicActivity.onClick. A lookup fails
 * with the quoted field description when an id is absent or the view has the wrong type, so the
 * layout must contain every id listed here.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.viewpager.NoSlidingViewPager;
import butterknife.internal.Utils;
import com.sollavex.pumpkinpy.R;

public class MusicActivity_ViewBinding implements Unbinder {
    public MusicActivity_ViewBinding(MusicActivity musicActivity, View view) {
        View backView = Utils.findRequiredView(view, R.id.ll_back, "field 'llBack' and method 'onClick'");
        musicActivity.llBack = Utils.castView(backView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backView.setOnClickListener(new MusicActivity_ViewBinding$BackClickListener(musicActivity));
        View onlineMusicView = Utils.findRequiredView(view, R.id.tv_online_music, "field 'tvOnlineMusic' and method 'onClick'");
        musicActivity.tvOnlineMusic = Utils.castView(onlineMusicView, R.id.tv_online_music, "field 'tvOnlineMusic'", TextView.class);
        onlineMusicView.setOnClickListener(new MusicActivity_ViewBinding$OnlineMusicClickListener(musicActivity));
        View localMusicView = Utils.findRequiredView(view, R.id.tv_local_music, "field 'tvLocalMusic' and method 'onClick'");
        musicActivity.tvLocalMusic = Utils.castView(localMusicView, R.id.tv_local_music, "field 'tvLocalMusic'", TextView.class);
        localMusicView.setOnClickListener(new MusicActivity_ViewBinding$LocalMusicClickListener(musicActivity));
        // The pager, the two underlines and the top bar get no listener, so taps on them are not
        // routed to onClick.
        musicActivity.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", NoSlidingViewPager.class);
        View cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        musicActivity.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView.setOnClickListener(new MusicActivity_ViewBinding$CancelClickListener(musicActivity));
        // The two underline fields are plain View fields, so they are stored without a castView
        // check.
        musicActivity.viewOnline = Utils.findRequiredView(view, R.id.view_online, "field 'viewOnline'");
        musicActivity.viewLocal = Utils.findRequiredView(view, R.id.view_local, "field 'viewLocal'");
        musicActivity.rlTop = Utils.castView(Utils.findRequiredView(view, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    }

    /**
     * Empty, so after unbind the fields and listeners stay set.
     */
    @Override
    public void unbind() {
    }
}
