/*
 * Binds MakeFragment's widgets to the inflated layout: each required view is found by id, cast to
 * its field's widget type and stored on the fragment, and nine views also get a debounced click
 * listener. Every listener calls the same MakeFragment.onClick, so the fragment tells taps apart
 * by the view it receives. All binding happens in the constructor, so the fragment's fields are
 * usable only after it has run against a fully inflated root.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavex.pumpkinpy.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MakeFragment_ViewBinding implements Unbinder {
    /**
     * The view argument must be the fragment's inflated root. findRequiredView throws
     * IllegalStateException, quoting the description, when an id is absent, and castView throws
     * the same when the view has the wrong class, so a layout mismatch fails here rather than
     * later.
     */
    public MakeFragment_ViewBinding(MakeFragment makeFragment, View view) {
        makeFragment.seekbarSpeed = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_speed, "field 'seekbarSpeed'"), R.id.seekbar_speed, "field 'seekbarSpeed'", SeekBar.class);
        // The description adds "and method 'onClick'" because this view also receives a listener;
        // the text appears only in the error message when the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_def_speed, "field 'tvDefSpeed' and method 'onClick'");
        makeFragment.tvDefSpeed = Utils.castView(findRequiredView, R.id.tv_def_speed, "field 'tvDefSpeed'", TextView.class);
        // Each clickable view gets its own listener instance, and repeated taps in quick
        // succession are filtered before doClick reaches the fragment.
        findRequiredView.setOnClickListener(new DefSpeedClickListener(makeFragment));
        makeFragment.tvIntonation = Utils.castView(Utils.findRequiredView(view, R.id.tv_intonation, "field 'tvIntonation'"), R.id.tv_intonation, "field 'tvIntonation'", TextView.class);
        makeFragment.tvCouponMoney = Utils.castView(Utils.findRequiredView(view, R.id.tv_coupon_money, "field 'tvCouponMoney'"), R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        makeFragment.tvCouponType = Utils.castView(Utils.findRequiredView(view, R.id.tv_coupon_type, "field 'tvCouponType'"), R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
        makeFragment.relativeCouponType = Utils.castView(Utils.findRequiredView(view, R.id.relative_coupon_type, "field 'relativeCouponType'"), R.id.relative_coupon_type, "field 'relativeCouponType'", RelativeLayout.class);
        makeFragment.tvTimeDay = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_day, "field 'tvTimeDay'"), R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
        makeFragment.tvTimeHour = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_hour, "field 'tvTimeHour'"), R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
        makeFragment.tvTimeMin = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_min, "field 'tvTimeMin'"), R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
        makeFragment.tvTimeSec = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_sec, "field 'tvTimeSec'"), R.id.tv_time_sec, "field 'tvTimeSec'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.relative_new_user_coupon, "field 'relativeNewUserCoupon' and method 'onClick'");
        makeFragment.relativeNewUserCoupon = Utils.castView(findRequiredView2, R.id.relative_new_user_coupon, "field 'relativeNewUserCoupon'", RelativeLayout.class);
        // The countdown fields tvTimeDay through tvTimeSec are bound for display only;
        // relative_new_user_coupon is the view given a listener.
        findRequiredView2.setOnClickListener(new NewUserCouponClickListener(makeFragment));
        makeFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.LL_dubbing_player, "field 'LLDubbingPlayer' and method 'onClick'");
        makeFragment.LLDubbingPlayer = Utils.castView(findRequiredView3, R.id.LL_dubbing_player, "field 'LLDubbingPlayer'", LinearLayout.class);
        // LL_dubbing_player is bound as a LinearLayout, so the whole row is the tap target for the
        // dubbing player.
        findRequiredView3.setOnClickListener(new DubbingPlayerClickListener(makeFragment));
        makeFragment.linearSpeaker = Utils.castView(Utils.findRequiredView(view, R.id.linear_speaker, "field 'linearSpeaker'"), R.id.linear_speaker, "field 'linearSpeaker'", LinearLayout.class);
        makeFragment.etInput = Utils.castView(Utils.findRequiredView(view, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'", EditText.class);
        // Unlike the other clickable views, this lookup's description names only the field, so a
        // missing tv_ai_create would be reported without mentioning onClick, even though a
        // listener is attached right after.
        makeFragment.tvAiCreate = Utils.castView(Utils.findRequiredView(view, R.id.tv_ai_create, "field 'tvAiCreate'"), R.id.tv_ai_create, "field 'tvAiCreate'", TextView.class);
        // tv_ai_create ("create work") goes to onClick like tv_save
        makeFragment.tvAiCreate.setOnClickListener(new SaveClickListener(makeFragment));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        makeFragment.tvClear = Utils.castView(findRequiredView4, R.id.tv_clear, "field 'tvClear'", TextView.class);
        // Clearing also goes through onClick; ClearClickListener holds nothing but the fragment
        // reference.
        findRequiredView4.setOnClickListener(new ClearClickListener(makeFragment));
        makeFragment.tvTextNumber = Utils.castView(Utils.findRequiredView(view, R.id.tv_text_number, "field 'tvTextNumber'"), R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        makeFragment.linearInput = Utils.castView(Utils.findRequiredView(view, R.id.linear_input, "field 'linearInput'"), R.id.linear_input, "field 'linearInput'", LinearLayout.class);
        makeFragment.textBgMusicTips = Utils.castView(Utils.findRequiredView(view, R.id.text_bg_music_tips, "field 'textBgMusicTips'"), R.id.text_bg_music_tips, "field 'textBgMusicTips'", TextView.class);
        makeFragment.imgMusicRight = Utils.castView(Utils.findRequiredView(view, R.id.img_music_right, "field 'imgMusicRight'"), R.id.img_music_right, "field 'imgMusicRight'", ImageView.class);
        makeFragment.tvBgMusicName = Utils.castView(Utils.findRequiredView(view, R.id.tv_bg_music_name, "field 'tvBgMusicName'"), R.id.tv_bg_music_name, "field 'tvBgMusicName'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.relative_bg_music, "field 'relativeBgMusic' and method 'onClick'");
        makeFragment.relativeBgMusic = Utils.castView(findRequiredView5, R.id.relative_bg_music, "field 'relativeBgMusic'", RelativeLayout.class);
        // The background music row is the tap target; textBgMusicTips, imgMusicRight and
        // tvBgMusicName above are bound without listeners.
        findRequiredView5.setOnClickListener(new BgMusicClickListener(makeFragment));
        makeFragment.tvSpeed = Utils.castView(Utils.findRequiredView(view, R.id.tv_speed, "field 'tvSpeed'"), R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        makeFragment.seekbarIntonation = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_intonation, "field 'seekbarIntonation'"), R.id.seekbar_intonation, "field 'seekbarIntonation'", SeekBar.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_def_intonation, "field 'tvDefIntonation' and method 'onClick'");
        makeFragment.tvDefIntonation = Utils.castView(findRequiredView6, R.id.tv_def_intonation, "field 'tvDefIntonation'", TextView.class);
        // Speed and intonation each pair a SeekBar with a tv_def_* view, and both of those views
        // route to onClick like every other listener here.
        findRequiredView6.setOnClickListener(new DefIntonationClickListener(makeFragment));
        makeFragment.linearIntonation = Utils.castView(Utils.findRequiredView(view, R.id.linear_intonation, "field 'linearIntonation'"), R.id.linear_intonation, "field 'linearIntonation'", LinearLayout.class);
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_play, "field 'tvPlay' and method 'onClick'");
        makeFragment.tvPlay = Utils.castView(findRequiredView7, R.id.tv_play, "field 'tvPlay'", TextView.class);
        // Play and save get the last two listeners. Save shares SaveClickListener with tvAiCreate,
        // so onClick can receive either view through that listener type.
        findRequiredView7.setOnClickListener(new PlayClickListener(makeFragment));
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        makeFragment.tvSave = Utils.castView(findRequiredView8, R.id.tv_save, "field 'tvSave'", TextView.class);
        findRequiredView8.setOnClickListener(new SaveClickListener(makeFragment));
        // linearBottom is bound last and only stored; no listener is attached to it.
        makeFragment.linearBottom = Utils.castView(Utils.findRequiredView(view, R.id.linear_bottom, "field 'linearBottom'"), R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
