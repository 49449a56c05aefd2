/*
 * Shows a tabbed picker of TTS speakers. onCreate wires a 5-column tab grid built on speakerList
 * and a 2-column grid built on playList, and prepares a MediaPlayer with prepared and completion
 * listeners. It then subscribes to the speaker-list request, whose result and error go to consumer
 * objects built with this activity. loadZhuboList refills playList from one tab's entries,
 * stopPlayback clears every item's play state when the screen stops, and onDestroy cancels the
 * request and releases the player.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.network.ApiClient;
import app.callback.DubbingCompletionListener;
import app.callback.DubbingErrorConsumer;
import app.callback.DubbingListConsumer;
import app.callback.DubbingPreparedListener;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.DubbingPlayerRecycleViewAdapter;
import com.sollavex.pumpkinpy.adapter.DubbingTabRecycleAdapter;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;

import io.reactivex.disposables.Disposable;


import java.util.ArrayList;
import java.util.List;

/**
 * TTS主播
 */
public class DubbingPlayerActivity extends BaseActivity implements
		DubbingPlayerRecycleViewAdapter.OnSpeakerClickListener,
		DubbingTabRecycleAdapter.OnTabClickListener{

	@BindView(R.id.llBack)
	public LinearLayout back;
	//标题
	@BindView(R.id.title)
	public TextView title;
	@BindView(R.id.tvRightBtn)
	public TextView tvRightBtn;
	@BindView(R.id.tabRecyclerView)
	public RecyclerView tabRecyclerView;
	@BindView(R.id.recyclerView)
	public RecyclerView recyclerView;

	public ArrayList<QryTtsZhuboResponse.TtsZhuboAllListBean> speakerList = new ArrayList<>();
	public ArrayList<QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean> playList = new ArrayList<>();
	public DubbingPlayerRecycleViewAdapter playerAdapter;
	public DubbingTabRecycleAdapter tabAdapter;
	public Disposable disposable;
	public MediaPlayer mediaPlayer;

	//当前播放位置
	public int playingIndex = -1;
	/**
	 * Tab index from the "speakerPosition" extra; it stays 0 when the intent or the extra is
	 * missing, and it is only stored here.
	 */
	public int speakerPosition = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recycle);
		// Binding must follow setContentView, because it looks views up in the inflated layout. It
		// must also come before the title and adapter setup below, which would otherwise hit null
		// fields.
		ButterKnife.bind(this);

		title.setText("更多主播");
		tvRightBtn.setVisibility(View.INVISIBLE);

		Intent intent = getIntent();
		if (intent != null) {
			speakerPosition = intent.getIntExtra("speakerPosition",0);
		}

		//========tab========
		tabRecyclerView.setLayoutManager(new GridLayoutManager(this,5));
		tabAdapter = new DubbingTabRecycleAdapter(this,speakerList);
		tabRecyclerView.setAdapter(tabAdapter);
		//监听
		tabAdapter.clickListener = this;

		//===========主播列表=========
		recyclerView.setLayoutManager(new GridLayoutManager(this,2));
		playerAdapter = new DubbingPlayerRecycleViewAdapter(this, playList);
		recyclerView.setAdapter(playerAdapter);
		//监听
		playerAdapter.clickListener = this;

		//===播放监听===
		initMediaPlayer();
		mediaPlayer.setOnPreparedListener(new DubbingPreparedListener(this));
		mediaPlayer.setOnCompletionListener(new DubbingCompletionListener(this));

		//===加载列表======
		showProgressDialog("正在查询");
		// Success goes to DubbingListConsumer and failure to DubbingErrorConsumer, both built with
		// this activity.
		Observable request = ApiClient.getInstance().getTtsZhubo();
		Disposable observer = request.subscribe(new DubbingListConsumer(this),
				new DubbingErrorConsumer(this));
		// Kept so that onDestroy can dispose the subscription and keep a late result from reaching
		// the consumers after the activity is gone.
		disposable = observer;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if(disposable != null && !disposable.isDisposed()){
			disposable.dispose();
		}

		if (mediaPlayer != null) {
			// 停止播放
			mediaPlayer.stop();
			// 重置
			mediaPlayer.reset();
			// 释放资源
			mediaPlayer.release();
			// Nulling the field makes later stopPlayback calls skip the player, and lets
			// initMediaPlayer create a new one instead of touching the released instance.
			mediaPlayer = null;
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		stopPlayback();
	}

	/**
	 * 停止播放
	 */
	public final void stopPlayback(){
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			// reset returns the player to its idle state, so a new data source can be set for the
			// next item.
			mediaPlayer.reset();
			// Every item's playStatus goes back to 0 and the grid is redrawn, so no item still
			// shows as playing.
			if (playList.size() > 0) {
				for (int i = 0; i < playList.size(); i++) {
					playList.get(i).setPlayStatus(0);
				}
				playerAdapter.notifyDataSetChanged();
			}
		}
	}

	public final void initMediaPlayer() {
		// An existing player is reused, so a second call keeps one instance and only reapplies the
		// settings.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.setVolume(1f, 1f);    //设置声音效果，1.0为最大音量
		mediaPlayer.setLooping(false);   //不循环播放
		mediaPlayer.setScreenOnWhilePlaying(true);   //播放时保持屏幕常亮
	}

	/**
	 * 加载主播列表
	 * @param position tab下标
	 */
	public final void loadZhuboList(int position){
		// Out-of-range positions return before playList is cleared; with 3 tabs, position -1 or 3
		// leaves the current list on screen.
		if (position >= speakerList.size() || position < 0){
			return;
		}

		playList.clear();
		List<QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean> list = speakerList.get(position).getZhuboList();
		if (list.size() > 0){
			for (QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean bean : list) {
				//状态为1时才显示
				if ("1".equals(bean.getZbstatus())){
					playList.add(bean);
				}
			}
		}

		playerAdapter.notifyDataSetChanged();
	}

	@OnClick({R.id.llBack})
	public void onClick(){
		// 返回
		finish();
	}
}
