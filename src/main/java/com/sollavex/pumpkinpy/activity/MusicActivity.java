/*
 * Background-music picker with two pages, online and local, held in a pager whose page and tab
 * highlight are set by taps on the two tab labels. A pick arrives as a sticky BgMusicEvent while
 * the screen is started. selectBgMusic copies the event's fields into a result with code 301 and
 * finishes. The cancel label, visible only when a current musicName was passed in, returns a
 * cleared choice. Each tab switch posts a sticky PubEventBus "STOPBGMUSIC" event.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.bean.event.BgMusicEvent;
import com.sollavex.pumpkinpy.bean.event.PubEventBus;
import com.sollavex.pumpkinpy.fragment.makes.LocalMusicFragment;
import com.sollavex.pumpkinpy.fragment.makes.OnlineMusicFragment;
import com.sollavex.pumpkinpy.viewpager.NoSlidingViewPager;

import adapter.MyFragAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 选择背景音乐
 */
public class MusicActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.tv_online_music)
    public TextView tvOnlineMusic;
    @BindView(R.id.view_online)
    public View viewOnline;
    @BindView(R.id.tv_local_music)
    public TextView tvLocalMusic;
    @BindView(R.id.view_local)
    public View viewLocal;
    @BindView(R.id.viewPager)
    public NoSlidingViewPager viewPager;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    /**
     * Pages in pager order: index 0 is online and index 1 is local, matching the values currentTab
     * takes.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 0 selects online and 1 selects local; switchTab treats any value other than 1 as online.
     */
    public int currentTab = 0;
    public String musicName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        ButterKnife.bind(this);

        // Highlights the online tab and posts STOPBGMUSIC; the adapter is attached only after this
        // call.
        switchTab(currentTab);
        // 添加Fragment到列表
        Fragment onlineFragment = new OnlineMusicFragment();
        onlineFragment.setArguments(new Bundle());
        fragments.add(onlineFragment);
        Fragment localFragment = new LocalMusicFragment();
        localFragment.setArguments(new Bundle());
        fragments.add(localFragment);
        MyFragAdapter adapter = new MyFragAdapter(getSupportFragmentManager());
        // The adapter is given this list itself, not a copy.
        adapter.fragments = fragments;
        viewPager.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            // musicName 非空时显示取消选择按钮
            musicName = intent.getStringExtra("musicName");
        }

        if (TextUtils.isEmpty(musicName)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.ll_back, R.id.tv_online_music, R.id.tv_local_music, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_online_music:
                currentTab = 0;
                switchTab(currentTab);
                break;

            case R.id.tv_local_music:
                currentTab = 1;
                switchTab(currentTab);
                break;

            case R.id.tv_cancel:
                Intent intent = new Intent();
                intent.putExtra("musicName", "");
                // Cancel uses the same result code 301 as a real pick, so only the extras differ:
                // an empty name, url and path, with Id -1.
                intent.putExtra("Id", -1);
                intent.putExtra("musicUrl", "");
                intent.putExtra("musicPath", "");
                setResult(301, intent);
                finish();
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky BgMusicEvent posted before this call during
        // registration, which finishes the screen at once.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears every sticky event on the default bus, not only BgMusicEvent, including the
        // STOPBGMUSIC event posted by switchTab.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void selectBgMusic(BgMusicEvent bean) {
        Intent intent = new Intent();
        intent.putExtra("musicName", bean.getName());
        intent.putExtra("Id", bean.getId());
        intent.putExtra("musicUrl", bean.getMusicUrl());
        intent.putExtra("musicPath", bean.getMusicPath());
        setResult(301, intent);
        finish();
    }

    public final void switchTab(int index) {
        // Guards calls made before the views are bound; after ButterKnife.bind the pager is set.
        if (viewPager == null)
            return;
        viewPager.setCurrentItem(index,false);
        // Posted sticky, so a subscriber that registers later still receives this stop request
        // until sticky events are removed.
        PubEventBus bean = new PubEventBus("STOPBGMUSIC", 0, "");
        EventBus.getDefault().postSticky(bean);
        // Index 1 highlights the local tab and shows its underline; any other index, such as 0 or
        // an out-of-range 5, highlights the online tab.
        if (1 == index) {
            tvLocalMusic.setTextColor(getResources().getColor(R.color.text_selected));
            viewLocal.setVisibility(View.VISIBLE);
            tvOnlineMusic.setTextColor(getResources().getColor(R.color.text_333333));
            viewOnline.setVisibility(View.GONE);
        } else {
            tvLocalMusic.setTextColor(getResources().getColor(R.color.text_333333));
            viewLocal.setVisibility(View.GONE);
            tvOnlineMusic.setTextColor(getResources().getColor(R.color.text_selected));
            viewOnline.setVisibility(View.VISIBLE);
        }
    }
}
