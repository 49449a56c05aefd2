package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.viewpager.NoSlidingViewPager;
import butterknife.internal.Utils;

/**
 * Binds the MusicActivity views. Every lookup is required, and the description strings name the
 * field and method in any failure message.
 */
public class MusicActivity_ViewBinding implements Unbinder {
    public MusicActivity_ViewBinding(MusicActivity musicActivity, View view) {
        View backView = Utils.findRequiredView(view, 2131231052, "field 'llBack' and method 'onClick'");
        musicActivity.llBack = Utils.castView(backView, 2131231052, "field 'llBack'", LinearLayout.class);
        // The four clickable views each get their own debouncing listener, and all of them route
        // to onClick by view id.
        backView.setOnClickListener(new MusicActivity_ViewBinding$BackClickListener(musicActivity));
        View onlineMusicView = Utils.findRequiredView(view, 2131231435, "field 'tvOnlineMusic' and method 'onClick'");
        musicActivity.tvOnlineMusic = Utils.castView(onlineMusicView, 2131231435, "field 'tvOnlineMusic'", TextView.class);
        onlineMusicView.setOnClickListener(new MusicActivity_ViewBinding$OnlineMusicClickListener(musicActivity));
        View localMusicView = Utils.findRequiredView(view, 2131231419, "field 'tvLocalMusic' and method 'onClick'");
        musicActivity.tvLocalMusic = Utils.castView(localMusicView, 2131231419, "field 'tvLocalMusic'", TextView.class);
        localMusicView.setOnClickListener(new MusicActivity_ViewBinding$LocalMusicClickListener(musicActivity));
        // The layout view must be a NoSlidingViewPager for this cast to succeed.
        musicActivity.viewPager = Utils.castView(Utils.findRequiredView(view, 2131231529, "field 'viewPager'"), 2131231529, "field 'viewPager'", NoSlidingViewPager.class);
        View cancelView = Utils.findRequiredView(view, 2131231381, "field 'tvCancel' and method 'onClick'");
        musicActivity.tvCancel = Utils.castView(cancelView, 2131231381, "field 'tvCancel'", TextView.class);
        cancelView.setOnClickListener(new MusicActivity_ViewBinding$CancelClickListener(musicActivity));
        // The indicator views are assigned as plain View with no cast.
        musicActivity.viewOnline = Utils.findRequiredView(view, 2131231528, "field 'viewOnline'");
        musicActivity.viewLocal = Utils.findRequiredView(view, 2131231526, "field 'viewLocal'");
        musicActivity.rlTop = Utils.castView(Utils.findRequiredView(view, 2131231229, "field 'rlTop'"), 2131231229, "field 'rlTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
