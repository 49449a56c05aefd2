/*
 * Finds .mp3 files on device storage and lists them for playback. onCreateView binds the views,
 * attaches an adapter over musicList, shows the loading view and starts a scan that is subscribed
 * on an io thread and observed on the main thread. scanFiles recurses through directories, skips
 * excluded folders and posts each qualifying file to musicList on the UI thread. One MediaPlayer
 * outlives view recreation until onDestroy releases it. stopPlaying resets that player and clears
 * the rows' play states when the fragment stops or a STOPBGMUSIC event arrives.
 */
package com.sollavex.pumpkinpy.fragment.makes;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.LocalCompletionListener;
import callback.LocalPreparedListener;
import callback.ScanConsumer;
import callback.ScanOnSubscribe;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.LocalMusicRecycleViewAdapter;
import com.sollavex.pumpkinpy.bean.event.PubEventBus;
import com.sollavex.pumpkinpy.bean.model.LocalMusicModel;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import app.util.StoragePaths;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalMusicFragment extends Fragment implements LocalMusicRecycleViewAdapter.ItemClickListener {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.linear_loading)
    public LinearLayout linearLoading;
    public ArrayList<LocalMusicModel> musicList = new ArrayList<>();

    public LocalMusicRecycleViewAdapter adapter;
    public View rootView;
    public Disposable disposable;

    public MediaPlayer mediaPlayer;
    public int playingPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_local_music, container, false);
        ButterKnife.bind(this, rootView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LocalMusicRecycleViewAdapter(getActivity(), musicList);
        recyclerView.setAdapter(adapter);
        adapter.listener = this;

        linearLoading.setVisibility(View.VISIBLE);
        // scan the storage in the background, then handle the result on the main thread
        disposable = Observable.create(new ScanOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanConsumer(this));

        // Created only if absent, so the player survives view recreation; its listeners, which
        // receive this fragment, are reattached each time.
        if (null == mediaPlayer) mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(1.0f, 1.0f);
        mediaPlayer.setOnPreparedListener(new LocalPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new LocalCompletionListener(this));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop, reset and release free the player; nulling the field makes later stopPlaying calls
        // do nothing.
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Recurses depth-first; a null array, which File.listFiles returns for a path it cannot list,
     * ends that branch. Each match is posted to the UI thread separately, so the list fills while
     * the scan runs.
     */
    public final void scanFiles(File[] files) {
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                // skip system and app folders
                if (file.getName().equals("awx_studio") || file.getName().equals("awx_pyzs") || file.getName().equals("0_peiyin_mp3") ||
                        file.getName().equals("0_peiyin_file") || file.getName().equals("Android") || file.getName().equals("0_peiyin_mp4") ||
                        file.getName().equals("acache") || file.getName().equals("system") || file.getName().equals("amap") ||
                        file.getName().equals("backup") || file.getName().equals("alipay") || file.getName().equals("backups") ||
                        file.getName().equals("baiduMap") || file.getName().equals("DCIM") || file.getName().equals("log") ||
                        file.getName().equals("pictures") || file.getName().equals("picture") || file.getName().equals("Documents") ||
                        file.getName().equals("Movies") || file.getName().equals("msc") || file.getName().equals("tbs") ||
                        file.getName().equals("awx_pyy") || isOwnFolder(file)) {
                    // Matching is by folder name alone, so a folder with one of these names is
                    // skipped, with all its contents, at any depth.
                    continue;
                }
                scanFiles(file.listFiles());
            } else {
                String name = file.getName();
                // Sizes step by 1024 and print with two decimals, rounded half up, in the largest
                // unit below 1024: 1536 bytes is 1.5 KB, giving 1.50KB; 3145728 bytes is 3.0 MB,
                // giving 3.00MB. Files under 1024 bytes get 0MB and are dropped below.
                double kbSize = ((double) file.length()) / 1024;
                String fileSize;
                if (kbSize < 1) {
                    fileSize = "0MB";
                } else {
                    double mbSize = kbSize / 1024;
                    if (mbSize < 1) {
                        BigDecimal bg = new BigDecimal(Double.toString(kbSize));
                        fileSize = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
                    } else {
                        double gbSize = mbSize / 1024;
                        if (gbSize < 1) {
                            BigDecimal bg = new BigDecimal(Double.toString(mbSize));
                            fileSize = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                        } else {
                            double tbSize = gbSize / 1024;
                            if (tbSize < 1) {
                                BigDecimal bg = new BigDecimal(Double.toString(gbSize));
                                fileSize = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                            } else {
                                BigDecimal bg = new BigDecimal(tbSize);
                                fileSize = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                            }
                        }
                    }
                }

                // Kept files are non-empty .mp3 names of at least 1024 bytes; the display name
                // loses the .mp3 text and at most one of the two bracket tags.
                if (!TextUtils.isEmpty(name) && name.endsWith(".mp3") && !"0MB".equals(fileSize)) {
                    name = name.replace(".mp3", "");
                    if (name.contains("[mqms2]"))
                        name = name.replace("[mqms2]", "");
                    else if (name.contains("[mqms]"))
                        name = name.replace("[mqms]", "");
                    LocalMusicModel musicModel = new LocalMusicModel(name, file.getPath(), fileSize, 0);
                    // musicList backs the adapter, so it changes only on the UI thread;
                    // requireActivity throws if the fragment has left its activity by the time a
                    // file is found.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            musicList.add(musicModel);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    // The app's own folders (exports and downloaded background music) hold no local music.
    private static boolean isOwnFolder(File dir) {
        // Exact string comparison, so a differently written path to the same folder is not
        // excluded.
        String path = dir.getPath();
        return path.equals(StoragePaths.rootDir) || path.equals(StoragePaths.mp3Dir) || path.equals(StoragePaths.mp4Dir);
    }

    /**
     * reset returns the player to idle so a new source can be set; then every row is marked not
     * playing. An empty list skips the refresh, and a released player skips everything.
     */
    public final void stopPlaying() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (musicList.size() > 0) {
                for (LocalMusicModel item : musicList) {
                    item.setPlayStatus(0);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Because the subscriber is sticky, a sticky PubEventBus already on the default bus is
        // delivered right after this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        stopPlaying();

        // This clears every sticky event on the default bus, not only this fragment's, so a
        // handled STOPBGMUSIC is not replayed at the next onStart.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void pubEvents(PubEventBus pubEventBus) {
        String eventType = pubEventBus.getEventType();
        if ("STOPBGMUSIC".equals(eventType)) {
            stopPlaying();
        }
    }
}
