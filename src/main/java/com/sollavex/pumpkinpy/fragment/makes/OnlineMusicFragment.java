/*
 * Loads background-music categories from a remote API and lists the tracks of one category with a
 * player. onCreate prepares the loading dialog and reads a saved bgMusicPosition. onCreateView
 * binds a four-column tab grid to tabList and a track list to bgMusicList, sets up the shared
 * MediaPlayer, then sends an encrypted empty request whose converted response is handled on the
 * main thread. loadBgMusic refills bgMusicList from one tab, and stopPlaying resets the player and
 * row states. onDestroy disposes the request and releases the dialog and the player.
 */
package com.sollavex.pumpkinpy.fragment.makes;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.BgMusicErrorConsumer;
import callback.BgMusicSuccessConsumer;
import callback.OnlineCompletionListener;
import callback.OnlinePreparedListener;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.BgMusicRecycleViewAdapter;
import com.sollavex.pumpkinpy.adapter.MusicTabRecycleAdapter;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.event.PubEventBus;
import com.sollavex.pumpkinpy.bean.v2model.QryBgMusicResponse;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;
import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.network.ApiClient;
import app.network.ErrorMessageWriter;
import app.network.QryBgMusicConverter;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PrefsUtil;

public class OnlineMusicFragment extends Fragment implements MusicTabRecycleAdapter.ItemClickListener, BgMusicRecycleViewAdapter.ItemClickListener {
    @BindView(R.id.rv_music_tab)
    public RecyclerView tabRecyclerView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public ArrayList<QryBgMusicResponse.ModelBean> tabList = new ArrayList<>();
    public ArrayList<QryBgMusicResponse.ModelBean.BgmusicListBean> bgMusicList = new ArrayList<>();

    public MusicTabRecycleAdapter tabAdapter;
    public BgMusicRecycleViewAdapter bgMusicAdapter;
    public CustomProgressDialog progressDialog;
    public View rootView;
    public Disposable disposable;

    public MediaPlayer mediaPlayer;
    public int playPosition = -1;
    public int bgMusicPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.message = "加载中...";

        int pos = PrefsUtil.getInt2(BaseApplication.appContext, "bgMusicPosition");
        bgMusicPosition = pos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_bg_music, container, false);
        ButterKnife.bind(this, rootView);

        tabRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        tabAdapter = new MusicTabRecycleAdapter(getActivity(), tabList);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.listener = this;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bgMusicAdapter = new BgMusicRecycleViewAdapter(getActivity(), bgMusicList);
        recyclerView.setAdapter(bgMusicAdapter);
        bgMusicAdapter.listener = this;

        // initMediaPlayer reuses an existing player, so the listeners given this fragment are
        // simply reattached when the view is recreated.
        initMediaPlayer();
        mediaPlayer.setOnPreparedListener(new OnlinePreparedListener(this));
        mediaPlayer.setOnCompletionListener(new OnlineCompletionListener(this));

        progressDialog.show();

        ApiClient client = ApiClient.getInstance();
        Gson gson = new Gson();
        // The request carries an empty map wrapped by V2Request.wrap; the client encrypts the JSON
        // before it is sent as a form-typed body.
        String notEncryptedJson = gson.toJson(V2Request.wrap(new HashMap<>()));
        String requestJson = client.encryptRequest(notEncryptedJson);
        Observable request = client.api.queryBgMusic(RequestBody.create(ApiClient.FORM_MEDIA_TYPE,
                requestJson));
        // map sits above subscribeOn, so the request and QryBgMusicConverter run on an io thread,
        // while observeOn moves delivery to the main thread for the consumers that touch views.
        Observable converted = request.map(new QryBgMusicConverter(client, gson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // on failure an empty response is delivered instead
        Observable withFallback = converted.doOnError(new ErrorMessageWriter())
                .onErrorReturnItem(new QryBgMusicResponse());
        // Since upstream errors are turned into an empty response, BgMusicSuccessConsumer also
        // runs after a failed request, and upstream failures do not reach BgMusicErrorConsumer.
        Disposable observer = withFallback.subscribe(new BgMusicSuccessConsumer(this), new BgMusicErrorConsumer(this));
        disposable = observer;

        return rootView;
    }

    public final void initMediaPlayer() {
        if (null == mediaPlayer) mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(1.0f, 1.0f);
        mediaPlayer.setLooping(false);
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    /**
     * Positions outside tabList, such as -1, are ignored and leave the list untouched. Otherwise
     * only tracks whose bgstatus is "1" are kept: a tab with statuses 1, 0, 1 yields two rows, and
     * a tab with none gives an empty list that is still refreshed.
     */
    public final void loadBgMusic(int position) {
        if (position < tabList.size() && position >= 0) {
            bgMusicList.clear();
            List<QryBgMusicResponse.ModelBean.BgmusicListBean> tempList = tabList.get(position).getBgmusicList();
            if (tempList.size() > 0) {
                for (QryBgMusicResponse.ModelBean.BgmusicListBean bean : tempList) {
                    if ("1".equals(bean.getBgstatus())) bgMusicList.add(bean);
                }
            }
            bgMusicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same reset as in LocalMusicFragment: the player returns to idle, every row's play status
     * becomes 0, and the list refreshes if it has rows.
     */
    public final void stopPlaying() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (bgMusicList.size() > 0) {
                for (int i = 0; i < bgMusicList.size(); i++) {
                    bgMusicList.get(i).setPlayStatus(0);
                }
                bgMusicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The request is disposed first so its consumers cannot run after the dialog is dismissed
        // and the player is released below.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clearing every sticky event on the default bus means a handled STOPBGMUSIC is not
        // delivered again at the next onStart, when registration would otherwise replay it.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);

        stopPlaying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void pubEvents(PubEventBus pubEventBus) {
        String eventType = pubEventBus.getEventType();
        if ("STOPBGMUSIC".equals(eventType)) {
            stopPlaying();
        }
    }
}
