/*
 * Drives a text-to-speech dubbing screen. The user types text that may hold "[N秒]" pause markers,
 * then picks a speaker, speed, pitch and background music. The fragment then either previews the
 * synthesized audio or uploads it and creates a work on the server. Requests go through ApiClient
 * as RxJava subscriptions, and the downloaded audio lands in StoragePaths.dubbingDir under a
 * digest of the text and settings. Split texts are delayed and joined with FFmpeg, and UI steps
 * from callbacks and worker threads are routed through MakeHandler message codes. The speaker
 * strip, chosen speaker and draft text persist in PrefsUtil, and sticky EventBus events feed in
 * commands and edited works.
 */
package com.sollavex.pumpkinpy.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.BindPhoneActivity;
import com.sollavex.pumpkinpy.activity.DubbingPlayerActivity;
import com.sollavex.pumpkinpy.activity.LoginActivity;
import com.sollavex.pumpkinpy.activity.MusicActivity;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.adapter.MakeSpeakerRecycleAdapter;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.ConcatMusicModel;
import com.sollavex.pumpkinpy.bean.ContentModel;
import com.sollavex.pumpkinpy.bean.EmotionListBean;
import com.sollavex.pumpkinpy.bean.SensitiveConfigBean;
import com.sollavex.pumpkinpy.bean.TypedPart;
import com.sollavex.pumpkinpy.bean.event.EditWorksBean;
import com.sollavex.pumpkinpy.bean.event.HomeWorksEvent;
import com.sollavex.pumpkinpy.bean.event.PubEventBus;
import com.sollavex.pumpkinpy.bean.v2model.CrtWorkRequest;
import com.sollavex.pumpkinpy.bean.v2model.CrtWorkResponse;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.SyncTtsResponse;
import com.sollavex.pumpkinpy.bean.v2model.UploadMp3Response;
import com.sollavex.pumpkinpy.dialog.CircleDialog;
import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;
import com.sollavex.pumpkinpy.dialog.GoldSpeakerDialog;
import com.sollavex.pumpkinpy.dialog.InputDialog;
import com.sollavex.pumpkinpy.dialog.RemindDialog;
import com.sollavex.pumpkinpy.service.MediaService;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callbacks.AutoPlayOnPrepared;
import app.callbacks.ClearCacheTask;
import app.callbacks.GoldSpeakerPromptListener;
import app.callbacks.RemindDialogListener;
import app.callbacks.CouponErrorConsumer;
import app.callbacks.CouponResponseConsumer;
import app.callbacks.DeleteFileTask;
import app.callbacks.IntonationSeekListener;
import app.callbacks.MakeCompletionListener;
import app.callbacks.MakeFragmentCancelDialogListener;
import app.callbacks.MakeFragmentCancelListener;
import app.callbacks.MakeFragmentErrorConsumer;
import app.callbacks.MakeFragmentResultConsumer;
import app.callbacks.MakePreparedListener;
import app.callbacks.MakeTextWatcher;
import app.callbacks.SpeedSeekBarListener;
import app.callbacks.TtsCompletionListener;
import app.callbacks.TtsPreparedListener;

import app.network.ApiClient;
import app.network.ApiClient2;
import app.network.CancelRequestListener;
import app.network.ProgressDismissCallback;
import app.network.ServerConfig;

import app.util.AppUtil;
import app.util.CountdownTextTimer;
import app.util.PrefsUtil;
import app.util.StoragePaths;

import json.scanner.DataHelper;

/**
 * Implements the touch listener for the input box and the adapter's click callback for the speaker
 * strip. Most fields are public so the handler and the callback classes built with this fragment
 * can read and write them directly.
 */
public class MakeFragment extends Fragment implements View.OnTouchListener,
  MakeSpeakerRecycleAdapter.ItemClickListener {

  public static final int placeholderZero = 0;
  /**
   * Request codes for startActivityForResult. onActivityResult pairs them with result codes 101
   * (speaker), 301 (music) and 401 (edited text), and ignores any other combination or a null
   * Intent.
   */
  private static final int REQUEST_MUSIC = 300;
  private static final int REQUEST_SPEAKER = 100;
  private static final int REQUEST_EDIT_TITLE = 400;
  /**
   * Message code for MakeHandler. The message's obj must be an UploadMp3Response, whose mp3 and
   * share URLs are passed to submitWork.
   */
  private final static int uploadMp3 = 1000;

  @BindView(R.id.LL_dubbing_player)
  public LinearLayout LLDubbingPlayer;
  @BindView(R.id.et_input)
  public EditText etInput;
  @BindView(R.id.linear_intonation)
  public LinearLayout linearIntonation;
  @BindView(R.id.linear_bottom)
  public LinearLayout linearBottom;
  @BindView(R.id.linear_input)
  public LinearLayout linearInput;
  @BindView(R.id.tv_text_number)
  public TextView tvTextNumber;
  @BindView(R.id.img_music_right)
  public ImageView imgMusicRight;
  @BindView(R.id.tv_bg_music_name)
  public TextView tvBgMusicName;
  @BindView(R.id.relative_bg_music)
  public RelativeLayout relativeBgMusic;
  @BindView(R.id.tv_clear)
  public TextView tvClear;
  @BindView(R.id.tv_play)
  public TextView tvPlay;
  @BindView(R.id.tv_ai_create)
  public TextView tvAiCreate;
  @BindView(R.id.tv_speed)
  public TextView tvSpeed;
  @BindView(R.id.tv_def_speed)
  public TextView tvDefSpeed;
  @BindView(R.id.seekbar_speed)
  public SeekBar seekbarSpeed;
  @BindView(R.id.tv_intonation)
  public TextView tvIntonation;
  @BindView(R.id.tv_def_intonation)
  public TextView tvDefIntonation;
  @BindView(R.id.seekbar_intonation)
  public SeekBar seekbarIntonation;
  @BindView(R.id.tv_coupon_type)
  public TextView tvCouponType;
  @BindView(R.id.tv_time_day)
  public TextView tvTimeDay;
  @BindView(R.id.tv_time_hour)
  public TextView tvTimeHour;
  @BindView(R.id.tv_time_min)
  public TextView tvTimeMin;
  @BindView(R.id.tv_time_sec)
  public TextView tvTimeSec;
  @BindView(R.id.relative_coupon_type)
  public RelativeLayout relativeCouponType;
  @BindView(R.id.relative_new_user_coupon)
  public RelativeLayout relativeNewUserCoupon;
  @BindView(R.id.tv_coupon_money)
  public TextView tvCouponMoney;

  @BindView(R.id.text_bg_music_tips)
  public TextView textBgMusicTips;
  @BindView(R.id.tv_save)
  public TextView tvSave;

  @BindView(R.id.linear_speaker)
  public LinearLayout linearSpeaker;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  /**
   * Path of a track picked on the device in the music picker; it is copied into bgMusicDir when no
   * file of that name exists there yet.
   */
  public String musicPath;

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Only the input box is handled. While its text can scroll, the parent is told not to
    // intercept, so vertical drags scroll the text instead of the enclosing layout. On ACTION_UP
    // the parent gets interception back for the next gesture.
    if (v.getId() == R.id.et_input) {
      if (canVerticalScrollEditText(etInput)) {
        v.getParent().requestDisallowInterceptTouchEvent(true);//如果当前是触摸的editext，并且本身是可以滚动的，则让父view不处理
        if (event.getAction() == MotionEvent.ACTION_UP) {
          v.getParent().requestDisallowInterceptTouchEvent(false);
        }
      }
    }
    return false;//这里注意要是false，让其他事件能够监听
  }

  /**
   * EditText竖直方向是否可以滚动
   *
   * @param editText 需要判断的EditText
   * @return true：可以滚动   false：不可以滚动
   */
  private boolean canVerticalScrollEditText(EditText editText) {
    int scrollY = editText.getScrollY();
    // scrollRange is the text layout height minus the height left for text inside the compound
    // paddings. Example: layout 600 px, view 400 px and paddings 20 and 20 give 600 - 360 = 240;
    // at scrollY 0 the test 0 < 239 holds, so the box can scroll. Text shorter than the box gives
    // a negative range, and then neither test holds at scrollY 0.
    int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
    if (scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)) {
      return true;
    } else {
      return false;
    }
  }


  /**
   * Character cap that synthesizeText applies to previews with a feature "1" speaker when the user
   * is neither VIP nor SVIP.
   */
  public int maxTextLength = 100;
  public boolean isPlaying = false;//是否正在播放
  public boolean isPaused = false;//是否暂停
  public String inputText;//输入框文本
  public String outputFilePath;//合成后音频本地路径
  public String originFilePath;//原始的音频文件本地路径
  public String audioQuality = "90";//音频质量
  /**
   * Speed and pitch run from -100 to 100. The seek bars hold them offset by 100, so progress runs
   * 0..200, and onClick reads them back by subtracting 100.
   */
  public int speed = 0;//语速
  public int pitch = 0;//语调
  public int defaultSpeed = 0;
  public int defaultPitch = 0;
  /**
   * sampleRate and encodeType are passed unchanged to every syncTts call.
   */
  public String sampleRate = "16K";//采样率
  public String encodeType = "0";//音频编码格式
  public String channelCount = "2";//声道数
  /**
   * emotionJson holds the speaker's JSON list of EmotionListBean. emotionCode is sent to syncTts
   * and is part of every cache digest, so changing the emotion produces new audio files.
   */
  public String emotionJson = "";
  public String emotionCode = "";
  public String emotionTitle = "";
  public String isEmotion = "";
  /**
   * volume is sent to syncTts, included in the cache digests and stored with the work.
   */
  public int volume = 50;//音量

  /**
   * feature "1" triggers the text cap for non-members in previews, and "2" makes submitWork send
   * "2" instead of "0" as its emotion flag. pause selects whole-text or split synthesis: any value
   * other than "0" or "" (null included) synthesizes the text in one request.
   */
  public String feature = "0";
  public String pause = "1";
  /**
   * Defaults for the current speaker, used until onCreate reads the saved choice. speakerZbid
   * identifies the speaker in syncTts and in the cache digests.
   */
  public String speakerCode = "Aida";
  public String speakerHead = ServerConfig.url("http://static.example/static/resourcev1/pyyzbtx/Aida.jpg");
  public String speakerName = "达叔";
  public String speakerZbid = "61958a02ae71ebf4";
  /**
   * The label "背景音乐" doubles as the no-music marker. Message 400 skips background playback while
   * bgMusicName equals it, and the music picker is then opened with an empty name.
   */
  public String bgMusicUrl = "";
  public String bgMusicName = "背景音乐";
  /**
   * Local file for the chosen background music, built by bgMusicFilePath inside
   * StoragePaths.bgMusicDir.
   */
  public String bgMusicPath;

  public MediaPlayer ttsPlayer;//合成音频播放器
  public MediaPlayer bgMusicPlayer;//背景音乐播放器
  public int makeMode = 0;//0：点击播放生成音频；1：点击生成作品生成音频。
  /**
   * Mix settings and delays taken from an edited work by editWorksEventBus and sent unchanged by
   * submitWork.
   */
  public double textVolume = 1D, bgVolume = 0.6D;
  public int textDelayTime = 4, bgDelayTime = 4;
  /**
   * Set from an edited work and sent with the next created work. Any reply that reaches the create
   * call's onSuccess clears it.
   */
  public String oldWorkId;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Kept for MediaService intents and dialogs, and read by the handler, which reaches the
    // fragment only through a weak reference.
    this.context = context;
  }

  public Context context;
  /**
   * Plays speaker samples. onDestroy releases it, and a later click recreates it through
   * initBgMusicPlayer.
   */
  public MediaPlayer speakerMusicPlayer;
  /**
   * Backing list of the horizontal speaker strip, capped at four entries whenever it is rebuilt.
   * It is saved as JSON under speakerDefaultList after a selection and restored in onCreateView.
   */
  public ArrayList<QryTtsZhuboResponse.DefaultTtszhuboListBean> speakerList = new ArrayList<>();
  public MakeSpeakerRecycleAdapter speakerAdapter;
  public int speakerPosition;//发音人在列表中的位置
  /**
   * Records the last clicked speaker that has a sample URL.
   */
  public int playingPosition = -1;//当前播放的发音人所在的位置

  @Override
  public final void onSpeakerClicked(View v, int position) {
    // A stale position from the adapter after the list has shrunk is ignored.
    if (position < 0 || position >= speakerList.size()) {
      return;
    }
    if (v.getId() == R.id.ll_speaker) {//选择发音人
      // Selecting a speaker copies every per-speaker setting into the fields used by synthesis, so
      // the next digest and syncTts call use the new voice.
      speakerCode = speakerList.get(position).getSpeakercode();
      speakerHead = speakerList.get(position).getZbcover();
      speakerName = speakerList.get(position).getSpeakername();
      speakerZbid = speakerList.get(position).getZbid();

      emotionJson = speakerList.get(position).getEmotion();
      feature = speakerList.get(position).getFeature();
      isEmotion = speakerList.get(position).getIsemotion();
      pause = speakerList.get(position).getPause();

      // Speaker speed and pitch arrive as decimal strings and are truncated, so "12.7" becomes 12.
      // The range clamp below touches only speed and pitch, so defaultSpeed and defaultPitch keep
      // the parsed value.
      if (!TextUtils.isEmpty(speakerList.get(position).getSpeed())) {
        speed = (int) Double.parseDouble(speakerList.get(position).getSpeed());
        defaultSpeed = (int) Double.parseDouble(speakerList.get(position).getSpeed());
      }
      if (!TextUtils.isEmpty(speakerList.get(position).getPitch())) {
        pitch = (int) Double.parseDouble(speakerList.get(position).getPitch());
        defaultPitch = (int) Double.parseDouble(speakerList.get(position).getPitch());
      }
      if (speed < -100 || speed > 100) {
        speed = 0;
      }
      if (pitch < -100 || pitch > 100) {
        pitch = 0;
      }
      // The seek bars store value + 100, so a speed of -30 sets progress 70.
      tvSpeed.setText(speed + "");
      seekbarSpeed.setProgress(speed + 100);
      tvIntonation.setText(pitch + "");
      seekbarIntonation.setProgress(pitch + 100);

      // Exactly one entry is flagged as selected, so the adapter highlights only the clicked
      // speaker.
      for (int i = 0; i < speakerList.size(); i++) {
        if (position == i) {
          speakerList.get(i).setSelect(true);
        } else {
          speakerList.get(i).setSelect(false);
        }
      }

      // When the speaker offers emotions, its stored code and title are kept, and an empty one
      // falls back to the first entry of the list. A speaker without emotion JSON clears
      // isEmotion. Emotion JSON that parses to an empty list leaves the previous emotionCode in
      // place.
      if (!TextUtils.isEmpty(emotionJson)) {
        List<EmotionListBean> list = new Gson().fromJson(emotionJson, new EmotionBeanListTypeToken().getType());
        if (list != null && list.size() > 0) {
          isEmotion = "1";
          emotionCode = speakerList.get(position).getEmotionCode();
          emotionTitle = speakerList.get(position).getEmotionTitle();
          if (TextUtils.isEmpty(emotionCode)) {
            emotionCode = list.get(0).getCode();
          }
          if (TextUtils.isEmpty(emotionTitle)) {
            emotionTitle = list.get(0).getTitle();
          }
        }
      } else {
        isEmotion = "";
      }
      speakerAdapter.notifyDataSetChanged();

      String ispitch = speakerList.get(position).getIspitch();
      updateIntonationVisibility(pause, ispitch, feature);

      //试听主播示例音频（如果有的话）
      if (!TextUtils.isEmpty(speakerList.get(position).getZbmusicurl())) {
        int playStatus = speakerList.get(position).getPlayStatus();
        playingPosition = position;
        if (playStatus == 0) {//播放
          for (int i = 0; i < speakerList.size(); i++) {
            if (i == position) {
              speakerList.get(i).setPlayStatus(1);
            } else {
              speakerList.get(i).setPlayStatus(0);
            }
          }
          String zbMusicUrl = speakerList.get(position).getZbmusicurl();

          // The close action goes to MediaService, and any preview playback is stopped before the
          // sample is loaded, so the two do not overlap.
          Intent service = new Intent(context, MediaService.class);
          service.setAction("com.yz.studio.booknotify.CLOSE");
          context.startService(service);

          if (isPlaying) {//停止正在合成的音频播放
            stopPlayback();
          }

          try {
            // The sample player is created here if onDestroy released it. prepareAsync returns at
            // once; what follows preparation is up to the listener attached in onCreateView.
            if (speakerMusicPlayer == null) {
              initBgMusicPlayer();
            }
            speakerMusicPlayer.reset();
            speakerMusicPlayer.setDataSource(zbMusicUrl);
            speakerMusicPlayer.prepareAsync();
          } catch (IOException e) {
            e.printStackTrace();
            speakerList.get(position).setPlayStatus(0);
          }
        } else {//停止播放
          stopSpeakerMusic();
        }

        speakerAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Creates speakerMusicPlayer when it is missing and sets full volume with no looping. Calling it
   * again only reapplies volume and looping.
   */
  public final void initBgMusicPlayer() {
    if (speakerMusicPlayer == null) {
      speakerMusicPlayer = new MediaPlayer();
    }
    speakerMusicPlayer.setVolume(1.0f, 1.0f);//设置播放器音量
    speakerMusicPlayer.setLooping(false);  //不循环播放
  }

  /**
   * Stops any sample and clears every entry's playStatus. When the player does not exist, the
   * statuses are left as they are.
   */
  public final void stopSpeakerMusic() {
    if (speakerMusicPlayer != null) {
      speakerMusicPlayer.stop();
      speakerMusicPlayer.reset();
      if (speakerList.size() > 0) {
        for (int i = 0; i < speakerList.size(); i++) {
          speakerList.get(i).setPlayStatus(0);
        }
        speakerAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Sticky events are delivered as soon as onStart registers, so a command posted while the
   * fragment was stopped still runs once on return. onStop removes all sticky events so it is not
   * replayed.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void activityFunc(PubEventBus pubEventBus) {
    if (pubEventBus == null) {
      return;
    }
    if ("insert05".equals(pubEventBus.getEventType())) {
      if (etInput == null) {
        return;
      }
      // insert05 inserts a pause marker in the form synthesizeText splits on: objectStr "0.5"
      // inserts "[0.5秒]" at the cursor.
      String afterStr = pubEventBus.getObjectStr();
      String result = "[" + afterStr + "秒]";
      int index = etInput.getSelectionStart();//获取光标所在位置
      Editable edit = etInput.getText();//获取EditText的文字
      edit.insert(index, result);//光标所在位置插入文字
    } else if ("playMusic".equals(pubEventBus.getEventType())) {
      // playMusic starts a preview in the same way as the play button, without that button's
      // channel gates or its stop toggle.
      makeMode = 0;
      inputText = etInput.getText().toString();
      if (TextUtils.isEmpty(inputText)) {
        AppUtil.showToast("请输入文本内容");
      } else {
        startSynthesis();
      }
    } else if ("hideOptButton".equals(pubEventBus.getEventType())) {
      linearBottom.setVisibility(View.GONE);
      ObjectAnimator animator = ObjectAnimator.ofFloat(linearBottom, "alpha", 1f, 0f);
      animator.setDuration(500);
      animator.start();

    } else if ("showOptButton".equals(pubEventBus.getEventType())) {
      linearBottom.setVisibility(View.VISIBLE);
      ObjectAnimator animator = ObjectAnimator.ofFloat(linearBottom, "alpha", 0f, 1f);
      animator.setDuration(500);
      animator.start();
    }
  }

  /**
   * ttsPlayer and bgMusicPlayer must exist before anything uses them. onCreateView calls this
   * before attaching their listeners, and message 400 calls it again if onDestroy released them.
   */
  public final void initMainPlayers() {
    if (ttsPlayer == null) {
      ttsPlayer = new MediaPlayer();
    }
    ttsPlayer.setVolume(1.0f, 1.0f);  // 设置播放器音量
    ttsPlayer.setLooping(false);  // 不循环播放
    if (bgMusicPlayer == null) {
      bgMusicPlayer = new MediaPlayer();
    }
  }


  /**
   * workName is built in showTitleInput and sent by submitWork. The check fields come from the
   * sensitive_config JSON read in onCreateView and steer startSynthesis.
   */
  public String workName;
  public String sensitiveCheckType;
  public String examineStatus;
  public String noExamineStatus;
  public String thirdCheckOpen = "";
  public int thirdCheckCount;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //有默认发音人，就使用默认发音人ID。
    speakerCode = PrefsUtil.getString2(BaseApplication.appContext, "speakerCode", "Aida");
    speakerHead = PrefsUtil.getString2(BaseApplication.appContext, "speakerHead", ServerConfig.url("http://static.example/speecher/cover/aida.png"));
    speakerName = PrefsUtil.getString2(BaseApplication.appContext, "speakerName", "达叔");
    speakerPosition = PrefsUtil.getInt2(BaseApplication.appContext, "speakerPosition");
    speakerZbid = PrefsUtil.getString2(BaseApplication.appContext, "zbid", "61958a02ae71ebf4");
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result that returns no Intent, such as a back press, is ignored for every request.
    if (data == null) {
      return;
    }
    if (requestCode == REQUEST_SPEAKER) {
      // Result 101 carries the speaker chosen in DubbingPlayerActivity. Every per-speaker field is
      // replaced, and an extra missing from the result becomes null.
      if (resultCode == 101) {//选择发音人返回
        speakerName = data.getStringExtra("speakerName");
        speakerHead = data.getStringExtra("speakerHead");
        speakerCode = data.getStringExtra("speakerCode");
        speakerZbid = data.getStringExtra("speakerZbid");
        emotionJson = data.getStringExtra("emotion");
        feature = data.getStringExtra("feature");
        isEmotion = data.getStringExtra("isemotion");
        emotionCode = data.getStringExtra("emotionCode");
        emotionTitle = data.getStringExtra("emotionTitle");
        String speakerDesc = data.getStringExtra("speakerDesc");
        speakerPosition = data.getIntExtra("speakerPosition", 0);
        pause = data.getStringExtra("pause");
        String isPitch = data.getStringExtra("ispitch");
        String zbMusicUrl = data.getStringExtra("zbMusicUrl");
        String speedStr = data.getStringExtra("speed");
        String pitchStr = data.getStringExtra("pitch");
        if (!TextUtils.isEmpty(speedStr)) {
          speed = (int) Double.parseDouble(speedStr);
          defaultSpeed = (int) Double.parseDouble(speedStr);
        }
        if (!TextUtils.isEmpty(pitchStr)) {
          pitch = (int) Double.parseDouble(pitchStr);
          defaultPitch = (int) Double.parseDouble(pitchStr);
        }
        if (speed < -100 || speed > 100) {
          speed = 0;
        }
        if (pitch < -100 || pitch > 100) {
          pitch = 0;
        }
        tvSpeed.setText(speed + "");
        seekbarSpeed.setProgress(speed + 100);
        tvIntonation.setText(pitch + "");
        seekbarIntonation.setProgress(pitch + 100);
        // The choice is saved only when code, head and name are all present, so onCreate can
        // restore it next time.
        if (!TextUtils.isEmpty(speakerCode) && !TextUtils.isEmpty(speakerHead) && !TextUtils.isEmpty(speakerName)) {
          PrefsUtil.putString2(BaseApplication.appContext, "speakerCode", speakerCode);
          PrefsUtil.putString2(BaseApplication.appContext, "speakerHead", speakerHead);
          PrefsUtil.putString2(BaseApplication.appContext, "speakerName", speakerName);
          PrefsUtil.putInt2(BaseApplication.appContext, "speakerPosition", speakerPosition);
          PrefsUtil.putString2(BaseApplication.appContext, "zbid", speakerZbid);
          PrefsUtil.putString2(BaseApplication.appContext, "emotionCode", emotionCode);
          PrefsUtil.putString2(BaseApplication.appContext, "emotionTitle", emotionTitle);
        }
        QryTtsZhuboResponse.DefaultTtszhuboListBean bean = new QryTtsZhuboResponse.DefaultTtszhuboListBean();
        bean.setSelect(true);
        bean.setSpeakercode(speakerCode);
        bean.setSpeakername(speakerName);
        bean.setZbcover(speakerHead);
        bean.setZbdesp(speakerDesc);
        bean.setZbid(speakerZbid);
        bean.setPause(pause);
        bean.setIspitch(isPitch);
        bean.setEmotion(emotionJson);
        bean.setFeature(feature);
        bean.setIsemotion(isEmotion);
        bean.setEmotionCode(emotionCode);
        bean.setEmotionTitle(emotionTitle);
        bean.setZbmusicurl(zbMusicUrl);
        bean.setSpeed(defaultSpeed + "");
        bean.setPitch(defaultPitch + "");
        // Rebuilds the strip with the chosen speaker first, followed by earlier entries with other
        // codes until four are listed. Example: [A,B,C,D] and choosing C gives [C,A,B,D]; choosing
        // E, which is not listed, gives [E,A,B,C] and drops D.
        ArrayList<QryTtsZhuboResponse.DefaultTtszhuboListBean> listx = new ArrayList<>();
        listx.clear();
        listx.add(bean);
        for (int j = 0; j < speakerList.size(); j++) {
          //保持所选择发言人在最上面，而剩下的为上次默认展示的发言人
          if (listx.size() < 4 && !speakerCode.equals(speakerList.get(j).getSpeakercode())) {
            speakerList.get(j).setSelect(false);
            listx.add(speakerList.get(j));
          }
        }
        speakerList.clear();
        speakerList.addAll(listx);
        speakerAdapter.notifyDataSetChanged();
        // Saved so that onCreateView restores the same strip, with its first entry as the active
        // speaker.
        PrefsUtil.putString2(BaseApplication.appContext, "speakerDefaultList", new Gson().toJson(speakerList));
        updateIntonationVisibility(pause, isPitch, feature);
      }
    } else if (requestCode == REQUEST_MUSIC) {
      // Result 301 carries the music picker's choice. An Id of -1 resets the label to the no-music
      // text.
      if (resultCode == 301) {//选择背景音乐返回
        bgMusicName = data.getStringExtra("musicName");
        bgMusicUrl = data.getStringExtra("musicUrl");
        int musicId = data.getIntExtra("Id", -1);
        musicPath = data.getStringExtra("musicPath");
        if (!TextUtils.isEmpty(bgMusicName) && musicId != -1) {
          tvBgMusicName.setText(bgMusicName);
        } else if (musicId == -1) {
          tvBgMusicName.setText("背景音乐");
        }
        String rootPath = StoragePaths.bgMusicDir;
        if (!StoragePaths.pathExists(rootPath)) {
          StoragePaths.makeDirs(rootPath);
        }
        // The music file is looked up in bgMusicDir by name. A remote track missing locally is
        // downloaded; a track picked on the device (musicPath) is copied there instead.
        bgMusicPath = bgMusicFilePath(rootPath, bgMusicName);
        if (!StoragePaths.pathExists(bgMusicPath) && !TextUtils.isEmpty(bgMusicUrl)) {
          showProgress("正在下载");
          // The download replaces requestDisposable so onDestroy can dispose it. The dialog is
          // dismissed on both success and error.
          Observable observable = ApiClient.getInstance().downloadFile(bgMusicUrl, bgMusicPath);
          Consumer consumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
              Boolean aBoolean = (Boolean) o;
              dismissProgressDialog();
              if (!aBoolean) {
                AppUtil.showToast("下载失败，请稍后再试");
              }
            }
          };
          Consumer errorConsumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
              ((Throwable) o).printStackTrace();
              AppUtil.showToast("下载失败，请稍后再试");
              dismissProgressDialog();
            }
          };
          Disposable observer = observable.subscribe(consumer, errorConsumer);
          requestDisposable = observer;
        } else if (!StoragePaths.pathExists(bgMusicPath) && !TextUtils.isEmpty(musicPath)) {
          // Copying runs on downloadExecutor, the single thread that also runs the watchdog,
          // deletions and cache clearing. The copy queues behind them and is cut short by
          // shutdownNow in stopPlayback or onStop.
          if (downloadExecutor == null || downloadExecutor.isShutdown()) {
            downloadExecutor = Executors.newSingleThreadExecutor();
          }
          // 把本地选择的音乐复制到背景音乐目录
          downloadExecutor.execute(new Thread(new Runnable() {
            @Override
            public void run() {
              String srcPath = musicPath;
              String destDir = StoragePaths.bgMusicDir;
              String destName = bgMusicName + ".mp3";
              // Each skip case only logs: a missing source, a source already at the target, or a
              // file already present under that name.
              if (!new File(srcPath).exists()) {
                Log.i("FileUtils is copyFile：", "源文件不存在");
              } else {
                String destPath = bgMusicFilePath(destDir, bgMusicName);
                if (destPath.equals(srcPath)) {
                  Log.i("FileUtils is copyFile：", "源文件路径和目标文件路径重复");
                } else {
                  File destFile = new File(destPath);
                  if (destFile.exists() && destFile.isFile()) {
                    Log.i("FileUtils is copyFile：", "该路径下已经有一个同名文件");
                  } else {
                    new File(destDir).mkdirs();
                    try (FileInputStream inputStream = new FileInputStream(srcPath);
                         FileOutputStream outputStream = new FileOutputStream(destFile)) {
                      // Streams 1 KB at a time. On an IOException the partial target is deleted,
                      // so a later pathExists check does not take it for a complete file.
                      byte[] buffer = new byte[1024];
                      while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                          break;
                        }
                        outputStream.write(buffer, 0, read);
                      }
                    } catch (IOException e) {
                      e.printStackTrace();
                      destFile.delete();
                    }
                  }
                }
              }
            }
          }));
        }
      }
    } else if (requestCode == REQUEST_EDIT_TITLE && resultCode == 401) {
      // Result 401 replaces the input with the edited text and moves the cursor to its end. Empty
      // content leaves the box unchanged.
      if (etInput == null) {
        return;
      }
      String content = data.getStringExtra("content");
      if (!TextUtils.isEmpty(content)) {
        etInput.setText(content);
        etInput.setSelection(etInput.getText().length());
      }
    }
  }

  /**
   * Text-check configuration parsed in onCreateView; its four values are copied into the fields
   * that startSynthesis reads.
   */
  public SensitiveConfigBean.SensitiveCheckBean sensitiveCheck;

  /**
   * Kept so the next onCreateView can remove it before adding a new MakeTextWatcher. Only one
   * watcher stays on the box even though rootView is reused.
   */
  private TextWatcher textWatcher;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
    // rootView outlives the view, so the same tree is reused and only rebound by ButterKnife.
    if (this.rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_make, container, false);
    }

    ButterKnife.bind(this, rootView);

    if (textWatcher != null) {
      etInput.removeTextChangedListener(textWatcher);
    }
    textWatcher = new MakeTextWatcher(this);
    etInput.addTextChangedListener(textWatcher);

    sensitiveCheckType = PrefsUtil.getSensitiveCheckType(getContext());
    String ttscheck = PrefsUtil.getString2(getContext(), "sensitive_config", "");
    // Without a stored config, a built-in SensitiveCheckBean is used, so the check fields get
    // values even on first run.
    if (!TextUtils.isEmpty(ttscheck)) {
      SensitiveConfigBean sensitiveConfigBean = new Gson().fromJson(ttscheck, SensitiveConfigBean.class);
      sensitiveCheck = sensitiveConfigBean.getTtscheck();
    } else {
      sensitiveCheck = new SensitiveConfigBean.SensitiveCheckBean(
        10, "1", "1", "1");
    }

    if (sensitiveCheck != null) {
      thirdCheckOpen = sensitiveCheck.getIsopenthirdcheck();
      thirdCheckCount = sensitiveCheck.getThirdcheckcount();
      examineStatus = sensitiveCheck.getIsexaminestatus();
      noExamineStatus = sensitiveCheck.getIsnoexaminestatus();
    }
    //保持屏幕常亮
    requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    //初始化语速
    tvSpeed.setText(speed + "");
    if (TextUtils.isEmpty(bgMusicName)) {
      bgMusicName = "背景音乐";
    }
    tvBgMusicName.setText(bgMusicName);

    // Both dialogs get cancel listeners later in this method. circleDialog shows synthesis
    // progress, and progressDialog shows the other waits.
    progressDialog = new CustomProgressDialog(requireActivity());
    circleDialog = new CircleDialog(getActivity());

    // Restores text typed in an earlier session. Message 700 clears this cache once a work is
    // created.
    String cacheText = PrefsUtil.getString2(BaseApplication.appContext, "cacheMakeText", "");
    if (!TextUtils.isEmpty(cacheText)) {
      if (etInput != null) {
        etInput.setText(cacheText);
      }
    }

    String rootPath = StoragePaths.dubbingDir;
    boolean rootExist = StoragePaths.pathExists(rootPath);
    if (!rootExist) {
      StoragePaths.makeDirs(rootPath);
    }
    String bgPath = StoragePaths.bgMusicDir;
    boolean bgExist = StoragePaths.pathExists(bgPath);
    if (!bgExist) {
      StoragePaths.makeDirs(bgPath);
    }

    // Restores the saved strip, keeping at most four entries and marking the first as selected. An
    // emotion-enabled speaker with neither code nor title gets the first emotion of its list
    // written onto the entry.
    String speakerStr = PrefsUtil.getString2(BaseApplication.appContext, "speakerDefaultList", "");
    if (!TextUtils.isEmpty(speakerStr)) {
      List<QryTtsZhuboResponse.DefaultTtszhuboListBean> temp = new Gson().fromJson(speakerStr, new TtsZhuboListTypeToken().getType());
      if (temp.size() > 0) {
        speakerList.clear();
        for (int j = 0; j < temp.size(); j++) {   // 只要前4条数据进行显示
          if (j < 4) {
            if (j == 0) {
              temp.get(j).setSelect(true);
            }
            if ("1".equals(temp.get(j).getIsemotion())) {
              emotionCode = temp.get(j).getEmotionCode();
              emotionTitle = temp.get(j).getEmotionTitle();
              if (TextUtils.isEmpty(emotionCode) && TextUtils.isEmpty(emotionTitle)) {
                emotionJson = temp.get(j).getEmotion();
                if (!TextUtils.isEmpty(emotionJson)) {
                  List<EmotionListBean> list = new Gson().fromJson(emotionJson, new EmotionListTypeToken().getType());
                  if (list != null && list.size() > 0) {
                    emotionCode = list.get(0).getCode();
                    emotionTitle = list.get(0).getTitle();
                    temp.get(j).setEmotionCode(emotionCode);
                    temp.get(j).setEmotionTitle(emotionTitle);
                  }
                }
              }
            }
            speakerList.add(temp.get(j));
          }
        }
      }
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);   //设置RecyclerView 布局
    recyclerView.setLayoutManager(layoutManager);
    speakerAdapter = new MakeSpeakerRecycleAdapter(getActivity(), speakerList);
    recyclerView.setAdapter(speakerAdapter);
    speakerAdapter.listener = this; //绑定监听

    // The first strip entry becomes the active speaker, overriding what onCreate read from
    // PrefsUtil. It gets the same truncation, clamping and emotion defaults as a click.
    if (speakerList.size() > 0) {
      speakerCode = speakerList.get(0).getSpeakercode();
      speakerHead = speakerList.get(0).getZbcover();
      speakerName = speakerList.get(0).getSpeakername();
      speakerZbid = speakerList.get(0).getZbid();
      emotionJson = speakerList.get(0).getEmotion();
      feature = speakerList.get(0).getFeature();
      pause = speakerList.get(0).getPause();
      if (!TextUtils.isEmpty(speakerList.get(0).getSpeed())) {
        speed = (int) Double.parseDouble(speakerList.get(0).getSpeed());
        defaultSpeed = (int) Double.parseDouble(speakerList.get(0).getSpeed());
      }
      if (!TextUtils.isEmpty(speakerList.get(0).getPitch())) {
        pitch = (int) Double.parseDouble(speakerList.get(0).getPitch());
        defaultPitch = (int) Double.parseDouble(speakerList.get(0).getPitch());
      }
      if (speed < -100 || speed > 100) {
        speed = 0;
      }
      if (pitch < -100 || pitch > 100) {
        pitch = 0;
      }
      tvSpeed.setText(speed + "");
      seekbarSpeed.setProgress(speed + 100);
      tvIntonation.setText(pitch + "");
      seekbarIntonation.setProgress(pitch + 100);

      if (!TextUtils.isEmpty(emotionJson)) {
        List<EmotionListBean> list = new Gson().fromJson(emotionJson, new EmotionListCacheTypeToken().getType());
        if (list != null && list.size() > 0) {
          isEmotion = "1";
          emotionCode = speakerList.get(0).getEmotionCode();
          emotionTitle = speakerList.get(0).getEmotionTitle();
          if (TextUtils.isEmpty(emotionCode)) {
            emotionCode = list.get(0).getCode();
          }
          if (TextUtils.isEmpty(emotionTitle)) {
            emotionTitle = list.get(0).getTitle();
          }
        }
      } else {
        isEmotion = "";
      }

      updateIntonationVisibility(pause, speakerList.get(0).getIspitch(), feature);
    }
    // The players must exist before the listeners below are attached to them; speakerMusicPlayer
    // comes from initBgMusicPlayer.
    initMainPlayers();
    initBgMusicPlayer();

    etInput.setOnTouchListener(this);
    ttsPlayer.setOnPreparedListener(new MakePreparedListener(this));
    ttsPlayer.setOnCompletionListener(new MakeCompletionListener(this));
    bgMusicPlayer.setOnPreparedListener(new AutoPlayOnPrepared());
    speakerMusicPlayer.setOnPreparedListener(new TtsPreparedListener(this));
    speakerMusicPlayer.setOnCompletionListener(new TtsCompletionListener(this));
    seekbarIntonation.setOnSeekBarChangeListener(new IntonationSeekListener(this));
    seekbarSpeed.setOnSeekBarChangeListener(new SpeedSeekBarListener(this));
    // Cancelling either dialog goes to a listener class built with this fragment.
    progressDialog.setOnCancelListener(new MakeFragmentCancelListener(this));
    circleDialog.setOnCancelListener(new MakeFragmentCancelDialogListener(this));

    etInput.requestFocus();
    return rootView;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Queued handler messages are dropped first, so none of them reaches the players released
    // below.
    uiHandler.removeCallbacksAndMessages(null);
    if (ttsPlayer != null) {//释放播放资源
      ttsPlayer.stop();
      ttsPlayer.release();
      ttsPlayer = null;
    }
    if (bgMusicPlayer != null) {//释放播放资源
      bgMusicPlayer.stop();
      bgMusicPlayer.release();
      bgMusicPlayer = null;
    }
    // shutdown lets queued tasks finish, unlike the shutdownNow used in onStop and stopPlayback.
    if (downloadExecutor != null) {
      downloadExecutor.shutdown();
      downloadExecutor = null;
    }

    if (synthExecutor != null) {
      synthExecutor.shutdown();
      synthExecutor = null;
    }
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    if (circleDialog != null && circleDialog.isShowing()) {
      circleDialog.dismiss();
    }
    if (remindDialog != null && remindDialog.isShowing()) {
      remindDialog.dismiss();
    }
    // requestDisposable holds only the most recent subscription, so only that one is disposed
    // here.
    if (requestDisposable != null && !requestDisposable.isDisposed()) {
      requestDisposable.dispose();
    }
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    if (speakerMusicPlayer != null) {
      speakerMusicPlayer.stop();
      speakerMusicPlayer.reset();
      speakerMusicPlayer.release();
      speakerMusicPlayer = null;
    }

    requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Registering here delivers any pending sticky PubEventBus or EditWorksBean event straight
    // away.
    EventBus.getDefault().register(this);
    // The coupon banner is loaded only when a user id is stored; otherwise it is hidden.
    String userId = PrefsUtil.getString2(BaseApplication.appContext, "userId", "");
    if (!TextUtils.isEmpty(userId)) {
      Observable observable = ApiClient.getInstance().getCouponList();
      Consumer consumer = new CouponResponseConsumer(this);
      Consumer errorConsumer = new CouponErrorConsumer(this);
      Disposable observer = observable.subscribe(consumer, errorConsumer);
      requestDisposable = observer;
    } else {
      relativeNewUserCoupon.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Sticky events are removed before unregistering, so a handled command or edited work is not
    // replayed on the next onStart.
    EventBus.getDefault().removeAllStickyEvents();
    EventBus.getDefault().unregister(this);

    // Leaving the screen stops preview and sample audio and drops pending handler messages.
    stopPlayback();
    stopSpeakerMusic();
    uiHandler.removeCallbacksAndMessages(null);
    if (downloadExecutor != null) {
      downloadExecutor.shutdownNow();
      downloadExecutor = null;
    }
    if (synthExecutor != null) {
      synthExecutor.shutdown();
      synthExecutor = null;
    }
  }

  /**
   * Shows the pitch controls only for speakers whose ispitch flag is "1".
   */
  public final void updateIntonationVisibility(String pause, String isPitch, String feature) {
    if ("1".equals(isPitch)) {
      linearIntonation.setVisibility(View.VISIBLE);
    } else {
      linearIntonation.setVisibility(View.GONE);
    }

    if ("1".equals(pause)) {

    }
    if ("1".equals(feature)) {

    }
  }

  /**
   * Runs UI steps posted from network callbacks and worker threads. It holds the fragment through
   * a WeakReference, so a message that arrives after the fragment has been collected does nothing.
   */
  public static final class MakeHandler extends Handler {
    public WeakReference<MakeFragment> activityRef;

    public MakeHandler(MakeFragment activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      MakeFragment activity = activityRef.get();
      if (activity != null) {
        switch (msg.what) {
          // 700 means a work was created. Cached files are cleared on downloadExecutor, a sticky
          // HomeWorksEvent with "ttsWorks" is posted, and the saved draft text is emptied.
          case 700:
            if (activity.downloadExecutor == null ||
              activity.downloadExecutor.isShutdown()) {
              activity.downloadExecutor = Executors.newSingleThreadExecutor();
            }
            activity.downloadExecutor.execute(new Thread(new ClearCacheTask()));

            HomeWorksEvent homeWorksEvent = new HomeWorksEvent("ttsWorks");
            EventBus.getDefault().postSticky(homeWorksEvent);
            //作品创建成功后清空缓存的文本
            PrefsUtil.putString2(BaseApplication.appContext, "cacheMakeText", "");
            break;
          // msg.obj must be an UploadMp3Response; the work is created with both of its URLs.
          case uploadMp3:
            UploadMp3Response modelXX = (UploadMp3Response) msg.obj;
            // The uploaded file's mp3 URL becomes the work's music path.
            String musicUrl = modelXX.getModel().getMp3url();
            String shareUrl = modelXX.getModel().getShareurl();
            activity.submitWork(musicUrl, shareUrl);
            break;
          case 800:
            AppUtil.showToast("音频操作失败了，请稍后再试！");
            break;
          // 500 means synthesis was interrupted. The loading dialogs close and a single
          // RemindDialog lists likely causes in the text. A second 500 while that dialog is open
          // adds nothing.
          case 500:
            activity.dismissLoadingDialog();
            if (activity.remindDialog != null && activity.remindDialog.isShowing()) {
              break;
            }
            activity.remindDialog = new RemindDialog(activity.context);
            activity.remindDialog.title = "制作中断";
            activity.remindDialog.message = "1、请检查文本中是否含有特殊字符。" +
              "\n2、请检查是否存在‘[0.5秒]，[0.5秒]’这种格式的文本，" +
              "两个[0.5秒]之间必须要有文本内容，否则会制作中断。" +
              "\n3、请检查网络环境是否异常。" +
              "\n4、如有其他疑问，可以咨询客服。";
            activity.remindDialog.setOnClickBottomListener(new MakeFragmentRemindListener(activity));
            activity.remindDialog.show();
            break;
          case 900:
            AppUtil.showToast("请求失败，请稍后再试！");
            break;
          case 400://开始播放
            // Message 400 depends on makeMode. Preview mode plays outputFilePath. Work mode
            // uploads that file, with the reply going to the consumers built with mode 1.
            if (activity.makeMode == 0) {
              String ttsPath = activity.outputFilePath;
              String ttsMusic = activity.bgMusicPath;
              Intent msService = new Intent(activity.context, MediaService.class);
              msService.setAction("com.yz.studio.booknotify.CLOSE");
              activity.context.startService(msService);

              try {
                if (activity.ttsPlayer == null) {
                  activity.initMainPlayers();
                }
                // After a pause, the player resumes where it stopped and the watchdog is armed.
                // Otherwise it is reset, loaded from outputFilePath and prepared asynchronously.
                if (activity.isPaused) {
                  //暂停后继续播放
                  activity.ttsPlayer.start();
                  activity.startPlaybackWatchdog();  //监测播放情况
                } else {
                  activity.ttsPlayer.reset();
                  activity.ttsPlayer.setDataSource(ttsPath);
                  activity.ttsPlayer.prepareAsync();
                }
                activity.isPlaying = true;
                activity.updatePlayButton(1);
                activity.isPaused = false;

                // Background music plays only when a file exists at bgMusicPath and bgMusicName is
                // not the no-music label. It loops at half volume.
                if (!TextUtils.isEmpty(ttsMusic) && StoragePaths.pathExists(ttsMusic)
                  && !"背景音乐".equals(activity.bgMusicName)) {
                  activity.bgMusicPlayer.reset();
                  activity.bgMusicPlayer.setLooping(true);
                  activity.bgMusicPlayer.setVolume(0.5f, 0.5f);
                  activity.bgMusicPlayer.setDataSource(ttsMusic);
                  activity.bgMusicPlayer.prepareAsync();
                }
              } catch (IOException e) {
                e.printStackTrace();
              }
            } else if (activity.makeMode == 1) {//生成mp3文件上传到云端
              activity.showProgress("上传中...");
              Observable observable = ApiClient.getInstance().uploadFile(activity.outputFilePath);
              Consumer consumer = new MakeFragmentResultConsumer(activity, 1);
              Consumer errorConsumer = new MakeFragmentErrorConsumer(activity, 1);
              Disposable observer = observable.subscribe(consumer, errorConsumer);
              activity.requestDisposable = observer;
            }
            break;
          // 200 reports progress as a percentage of finished segments. Example: 3 of 4 gives 75. 4
          // of 4 gives 100, which is shown as 99 while the dialog is open.
          case 200:
            //计算进度
            int progress = 0;
            if (activity.doneSegments > 0 && activity.totalSegments > 0) {
              progress = (int) ((((float) activity.doneSegments / (float) activity.totalSegments)) * 100);
            }
            if (activity.circleDialog != null && activity.circleDialog.isShowing()) {
              if (progress == 100) {
                activity.circleDialog.setProgress(99);
              } else {
                activity.circleDialog.setProgress(progress);
              }
            }
            break;
          // 1 is sent by the watchdog five seconds after it found the voice not playing. It starts
          // the voice and lowers the music to 0.15.
          case 1:
            activity.ttsPlayer.start();
            activity.bgMusicPlayer.setVolume(0.15F, 0.15F);
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * Created together with the fragment, so it is bound to the looper of the thread that constructs
   * the fragment.
   */
  public MakeHandler uiHandler = new MakeHandler(this);

  /**
   * Off the main thread this does nothing. The value 1 shows the stop label; any other value shows
   * the listen label.
   */
  public final void updatePlayButton(int i) {
    if (Util.isOnMainThread()) {
      if (i == 1) {
        tvPlay.setText("点击停止");
      } else {
        tvPlay.setText("点击试听");
      }
    }
  }

  // 停止合成音频与背景音乐的播放
  public final void stopPlayback() {
    if (ttsPlayer != null) {
      isPlaying = false;
      isPaused = false;
      ttsPlayer.stop();
      ttsPlayer.reset();
      updatePlayButton(0);
    }
    if (bgMusicPlayer != null) {
      bgMusicPlayer.stop();
      bgMusicPlayer.reset();
    }
    // shutdownNow also interrupts a sleeping watchdog, so its message 1 is not sent after playback
    // has stopped. Copies or deletions still queued on that executor are not run.
    if (downloadExecutor != null) {
      downloadExecutor.shutdownNow();
      downloadExecutor = null;
    }
  }

  // 5秒后若仍未播放，则重新开始播放并降低背景音乐音量
  public final void startPlaybackWatchdog() {
    // The isPlaying check happens once, before the sleep. After five seconds, message 1 is sent
    // whatever the player's state is then.
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          if (ttsPlayer != null && !ttsPlayer.isPlaying()) {
            Thread.sleep(5000L);
            uiHandler.sendEmptyMessage(1);
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
          Thread.currentThread().interrupt();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    // Runs on the shared downloadExecutor, so it waits behind any copy or deletion already queued
    // there.
    if (downloadExecutor == null || downloadExecutor.isShutdown()) {
      downloadExecutor = Executors.newSingleThreadExecutor();
    }
    downloadExecutor.execute(thread);
  }

  /**
   * Latest RxJava subscription. Each new request overwrites it, and onDestroy disposes whatever it
   * holds.
   */
  public Disposable requestDisposable;

  /**
   * Sends one work to the server as an encrypted form post. The caller supplies the uploaded mp3
   * and share URLs; everything else comes from the current fields and from ids saved in PrefsUtil.
   */
  public final void submitWork(String musicUrl, String shareUrl) {
    String currentTime = AppUtil.currentTimestamp();
    String channelId = PrefsUtil.getString2(BaseApplication.appContext, "qd", "");
    String bimei = PrefsUtil.getString2(BaseApplication.appContext, "bimei", "");
    String simei = PrefsUtil.getString2(BaseApplication.appContext, "simei", "");
    String did = PrefsUtil.getString2(BaseApplication.appContext, "did", "");
    String userId = PrefsUtil.getString2(BaseApplication.appContext, "userId", "");
    String version = PrefsUtil.getString2(BaseApplication.appContext, "appVersionCode", "");
    // A device with neither a device id nor a user id cannot create works.
    if (TextUtils.isEmpty(did) && TextUtils.isEmpty(userId)) {
      AppUtil.showToast("该设备无法识别，请登录后再操作");
      return;
    }
    String isMember;
    // isMember is "1" for VIP or SVIP users and "0" otherwise.
    if (AppUtil.isVip() || AppUtil.isSvip()) {
      isMember = "1";
    } else {
      isMember = "0";
    }

    String isEmotion2;
    if ("2".equals(feature)) {
      isEmotion2 = "2";
    } else {
      isEmotion2 = "0";
    }
    // Speed and pitch come from the fields, which onClick last refreshed from the seek bars. Pitch
    // is set separately after construction.
    CrtWorkRequest.ListBean list = new CrtWorkRequest.ListBean("1",
      workName, speakerHead, speakerName, speakerCode, speed + "",
      bgMusicName, bgMusicUrl, etInput.getText().toString(),
      textVolume + "", bgVolume + "", textDelayTime + "",
      bgDelayTime + "", musicUrl, shareUrl, "", "",
      isMember, "", speakerZbid, emotionJson,
      volume + "", isEmotion2, oldWorkId);
    list.setPitch(pitch + "");

    ArrayList<CrtWorkRequest.ListBean> listBeans = new ArrayList<>();
    listBeans.add(list);
    CrtWorkRequest crtWorkRequest = new CrtWorkRequest(
      currentTime, channelId, bimei, simei, did, userId, version, listBeans);
    Gson gson = new Gson();
    String crtWorkJson = gson.toJson(crtWorkRequest);
    ApiClient2 apiClient = ApiClient2.getInstance();
    FragmentActivity activity = requireActivity();
    // The callback reports back only through uiHandler. It sends 700 on rc "0" with at least one
    // model. It sends 900 for any other reply, a reply without "rc", a parse error or a network
    // error.
    ApiClient2.ResponseCallback callback = new ApiClient2.ResponseCallback() {
      @Override
      public void onSuccess(Response response) throws IOException {
        // Cleared on any reply that reaches onSuccess, so a later work is not sent with the old
        // id.
        oldWorkId = "";
        // An undecodable reply gives "" and is reported through message 900.
        String resultJson = ApiClient.getInstance().decodeResponse(response.body());

        try {
          if (!resultJson.contains("rc")) {
            uiHandler.sendEmptyMessage(900);
            return;
          }

          CrtWorkResponse response1 = gson.fromJson(resultJson, CrtWorkResponse.class);
          String rc = response1.getRc();
          List<CrtWorkResponse.ModelBean> models = response1.getModel();

          // A null model list throws here and is caught as 900.
          if ("0".equals(rc) && models.size() > 0) {
            uiHandler.sendEmptyMessage(700);
          } else {
            uiHandler.sendEmptyMessage(900);
          }
        } catch (Exception e) {
          e.printStackTrace();
          e.getMessage();
          uiHandler.sendEmptyMessage(900);
        }
      }

      @Override
      public void onError(IOException error) {
        error.getMessage();
        uiHandler.sendEmptyMessage(900);
      }
    };
    try {
      // 请求体加密后以表单形式提交
      String formData = ApiClient.getInstance().encryptRequest(crtWorkJson);
      // The dialog goes to ProgressDismissCallback and, together with the request, to
      // CancelRequestListener. This ties the dialog's lifetime and its cancel action to this one
      // call.
      CustomProgressDialog dialog = new CustomProgressDialog(activity);
      dialog.message = "请求中...";
      dialog.show();
      RequestBody body = RequestBody.create(ApiClient2.formMediaType, formData);
      Request request = new Request.Builder().post(body).url(ServerConfig.url("http://api.example/v2app/peiyin/work/crtwork"))
        .build();
      apiClient.client.newCall(request).enqueue(new ProgressDismissCallback(callback, dialog));
      dialog.setOnCancelListener(new CancelRequestListener(apiClient, request, dialog));
    } catch (Exception e) {
      e.printStackTrace();
      e.getMessage();
    }
  }

  public String contentHash;//文本与合成参数的摘要，作为音频文件名

  @OnClick({R.id.LL_dubbing_player, R.id.relative_bg_music, R.id.relative_new_user_coupon, R.id.tv_clear,
    R.id.tv_def_intonation, R.id.tv_def_speed, R.id.tv_play, R.id.tv_ai_create, R.id.tv_save})
  public void onClick(View view) {
    // Every click first copies the seek bar positions into speed and pitch (progress 130 gives
    // 30), so the steps below use what the bars show.
    speed = seekbarSpeed.getProgress() - 100;
    pitch = seekbarIntonation.getProgress() - 100;

    switch (view.getId()) {
      case R.id.LL_dubbing_player:
        // The speaker picker answers with result 101 under REQUEST_SPEAKER.
        Intent speakerIntent = new Intent(getActivity(), DubbingPlayerActivity.class);
        speakerIntent.putExtra("speakerPosition", speakerPosition);
        startActivityForResult(speakerIntent, REQUEST_SPEAKER);
        break;
      case R.id.relative_bg_music:
        // Without legacy storage access, the picker opens only after MainActivity reports the
        // permission granted. The no-music label is sent as an empty name.
        if (!AppUtil.hasLegacyStorageAccess(getContext())) {
          ((MainActivity) getActivity()).getStoragePermissions(new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
              Intent musicIntent = new Intent(getActivity(), MusicActivity.class);
              if ("背景音乐".equals(bgMusicName)) {
                musicIntent.putExtra("musicName", "");
              } else {
                musicIntent.putExtra("musicName", bgMusicName);
              }
              startActivityForResult(musicIntent, REQUEST_MUSIC);
            }
          });
        } else {
          Intent musicIntent = new Intent(getActivity(), MusicActivity.class);
          if ("背景音乐".equals(bgMusicName)) {
            musicIntent.putExtra("musicName", "");
          } else {
            musicIntent.putExtra("musicName", bgMusicName);
          }
          startActivityForResult(musicIntent, REQUEST_MUSIC);
        }
        break;
      case R.id.tv_clear:
        // Empty text needs no confirmation; clearing itself is done by RemindDialogListener.
        if (TextUtils.isEmpty(etInput.getText().toString())) {
          return;
        }
        RemindDialog clearDialog = new RemindDialog(getActivity());
        clearDialog.title = "提示";
        clearDialog.message = "确定要清除文本吗？";
        clearDialog.setOnClickBottomListener(new RemindDialogListener(this, clearDialog));
        clearDialog.show();
        break;
      case R.id.relative_new_user_coupon:
        MyVipActivity.launch(requireActivity(), "制作页面--点击顶部优惠券");
        break;
      case R.id.tv_play:
        // For one channel id, a preview needs a login and a bound phone number. Each gate opens a
        // screen and ends the click.
        String channelId = PrefsUtil.getChannelId(getActivity());
        if ("114612".equals(channelId)) {
          if (!PrefsUtil.isLoggedIn(getActivity())) {
            LoginActivity.start(getActivity());
            return;
          }
          String phone = PrefsUtil.getPhone(getActivity());
          if (TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
            intent.putExtra("pageType", 0);
            intent.putExtra("isHideSkip", true);
            startActivity(intent);
            return;
          }
        }
        inputText = etInput.getText().toString();
        if (TextUtils.isEmpty(inputText)) {
          AppUtil.showToast("请输入文本内容");
          return;
        }
        // Play acts as a toggle. While isPlaying it stops both players; otherwise it records
        // makeCount and starts synthesis in preview mode.
        makeMode = 0;
        if (isPlaying) {// 如果当前正在播放音乐，则点击后终止播放
          stopPlayback();
        } else {// 否则开始播放
          PrefsUtil.putString2(BaseApplication.appContext, "makeCount", "1");

          startSynthesis();
        }
        break;
      case R.id.tv_save:
      case R.id.tv_ai_create:
        // Saving or creating a work requires a login. The phone check applies to the same channel
        // as for play.
        if (!PrefsUtil.isLoggedIn(getActivity())) {
          LoginActivity.start(getActivity());
          return;
        }
        String channelId2 = PrefsUtil.getChannelId(getActivity());
        if ("114612".equals(channelId2)) {
          String phone2 = PrefsUtil.getPhone(getActivity());
          if (TextUtils.isEmpty(phone2)) {
            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
            intent.putExtra("pageType", 0);
            intent.putExtra("isHideSkip", true);
            startActivity(intent);
            return;
          }
        }
        inputText = etInput.getText().toString();
        if (TextUtils.isEmpty(inputText)) {
          AppUtil.showToast("请输入文本内容");
          return;
        }
        makeMode = 1;
        startSynthesis();
        break;
      case R.id.tv_def_speed:
        // Restores the speaker's default value through the bar, whose progress is the value plus
        // 100.
        speed = defaultSpeed;
        seekbarSpeed.setProgress(speed + 100);
        break;
      case R.id.tv_def_intonation:
        pitch = defaultPitch;
        seekbarIntonation.setProgress(pitch + 100);
        break;
      default:
        break;
    }
  }

  /**
   * Never cleared in this class, so onCreateView reuses the inflated tree.
   */
  public View rootView;

  /**
   * Chooses between a server text check and direct synthesis. With check type "1", examineStatus
   * "1" sends the text with both flags "1"; otherwise no check runs. With any other type,
   * noExamineStatus "1" sends flag "0" plus a third-check flag; otherwise no check runs. Without a
   * check, work mode first asks for a title and preview mode synthesizes at once. After a check,
   * the reply goes to the consumers built with mode 0.
   */
  public final void startSynthesis() {
    if ("1".equals(sensitiveCheckType)) {
      if ("1".equals(examineStatus)) {
        requestSpeechSynthesis(inputText, "1", "1");
      } else {
        if (makeMode == 1){
          showTitleInput();
        } else {
          synthesizeText();
        }
      }
    } else {
      if ("1".equals(noExamineStatus)) {
        // The third check is turned off only when thirdCheckOpen is "0" and the saved count
        // exceeds thirdCheckCount. Example: with a threshold of 10, count 12 sends "0" and count
        // 10 sends "1".
        int count = PrefsUtil.getInt2(getActivity(), "txt_tts_sensitive_count");
        String isOpenThirdCheck;
        if ("0".equals(thirdCheckOpen) && count > thirdCheckCount) {
          isOpenThirdCheck = "0";
        } else {
          isOpenThirdCheck = "1";
        }
        requestSpeechSynthesis(inputText, "0", isOpenThirdCheck);
      } else {
        if (makeMode == 1){
          showTitleInput();
        } else {
          synthesizeText();
        }
      }
    }
  }

  /**
   * A dialog that is already showing keeps its old message; a second call does not change it.
   */
  public final void showProgress(String msg) {
    if (progressDialog != null && !progressDialog.isShowing()) {
      progressDialog.message = msg;
      progressDialog.show();
    }
  }

  /**
   * Shared by message 500 and the English-speaker warning. The 500 case checks it so dialogs do
   * not stack.
   */
  public RemindDialog remindDialog;

  /**
   * Shows the check message and routes the reply to the result and error consumers with mode 0, as
   * opposed to mode 1, which the upload in message 400 uses.
   */
  public final void requestSpeechSynthesis(String txtTts, String isExamineStatus, String isOpenThirdCheck) {
    showProgress(getResources().getString(R.string.tts_makefrg_remind_sensitive));
    Observable observable = ApiClient.getInstance().checkText(txtTts, isExamineStatus, isOpenThirdCheck);
    Consumer consumer = new MakeFragmentResultConsumer(this, 0);
    Consumer errorConsumer = new MakeFragmentErrorConsumer(this, 0);
    Disposable observer = observable.subscribe(consumer, errorConsumer);
    requestDisposable = observer;
  }

  /**
   * Proposes a work name from the first five non-whitespace characters of the text plus the time
   * as HHmmss, then strips the listed punctuation. Example: "Hi! good day" at 14:30:05 becomes
   * "Hi!go143005", then "Higo143005".
   */
  public final void showTitleInput() {
    String str;
    StringBuilder builder;
    if (inputText != null) {// 去除所有空白字符
      str = Pattern.compile("\\s*|\t|\r|\n").matcher(inputText).replaceAll("");
    } else {
      str = "";
    }
    if (str.length() > 5) {
      builder = new StringBuilder(str.substring(0, 5));
    } else {
      builder = new StringBuilder(str);
    }
    long timeStamp = System.currentTimeMillis();//当前时间戳
    Date date = new Date(timeStamp);
    SimpleDateFormat format = new SimpleDateFormat("HHmmss");
    String format1 = format.format(date);//时间格式化
    builder.append(format1);

    // 去除标点符号
    String regEx = "[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c \u3001\uff1f]+";
    workName = Pattern.compile(regEx).matcher(builder.toString()).replaceAll("");

    InputDialog dialog = new InputDialog(requireActivity());
    dialog.title = "作品名称";
    dialog.hint = "请输入作品名称";
    dialog.text = workName;
    dialog.setOnClickBottomListener(new InputDialog.InputDialogListener() {
      @Override
      public void onSure() {
        // The entered name must be 1 to 30 characters; otherwise a toast shows and the dialog
        // stays open. The tag resource is added after this check, so the stored name can run past
        // 30.
        workName = dialog.text;
        if (TextUtils.isEmpty(workName)) {
          AppUtil.showToast("请输入作品名称");
          return;
        } else if (workName.length() > 30) {
          AppUtil.showToast("作品名称不能超过30字");
          return;
        }
        dialog.dismiss();
        //在后面加特定字符
        workName = workName + getResources().getString(R.string.tts_makeworkfg_name_tag);
        // Synthesis starts only from the confirm button; cancelling drops the work request.
        synthesizeText();
      }

      @Override
      public void onCancel() {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  public ExecutorService synthExecutor;

  // 合成文本音频
  public final void synthesizeText() {
    if (etInput == null) {
      return;
    }
    //英语主播时文本中不能包含有汉字
    if (speakerName != null && speakerName.contains("英语")) {//英语
      // isContainChinese ignores 秒, so pause markers alone do not block an English speaker. The
      // dialog ends the attempt without synthesis.
      if (inputText != null && isContainChinese(inputText)) {
        remindDialog = new RemindDialog(getActivity());
        remindDialog.title = "提示";
        remindDialog.message = "英语主播无法合成中文，请 修改文本 或者 重新选择主播。";
        remindDialog.setOnClickBottomListener(new RemindDialog.RemindDialogListener() {
          @Override
          public void onSure() {
            remindDialog.dismiss();
          }

          @Override
          public void onCancel() {
            remindDialog.dismiss();
          }
        });
        remindDialog.show();
        return;
      }
    }

    String rootPath = StoragePaths.dubbingDir;
    boolean exist = StoragePaths.pathExists(rootPath);
    if (!exist) {
      StoragePaths.makeDirs(rootPath);
    }

    // For feature "1" previews by users who are neither VIP nor SVIP, text longer than
    // maxTextLength is cut to its first 100 characters and the dialog is shown. Synthesis carries
    // on with the shortened text.
    if ("1".equals(feature) && makeMode == 0) {

      if (!AppUtil.isVip() && !AppUtil.isSvip()) {
        if (inputText.length() > maxTextLength) {
          inputText = inputText.substring(0, maxTextLength);
          GoldSpeakerDialog goldSpeakerDialog = new GoldSpeakerDialog(requireActivity());
          goldSpeakerDialog.setOnClickBottomListener(new GoldSpeakerPromptListener(this, goldSpeakerDialog));
          goldSpeakerDialog.show();
        }
      }
    }

    // Any speaker sample is stopped before new audio is produced.
    stopSpeakerMusic();

    // The same text, speaker id, speed, pitch, volume and emotion give the same digest. A repeated
    // request therefore finds its file and plays it through message 400 without a network call.
    contentHash = new DataHelper().digest(inputText + speakerZbid + speed + pitch + volume + emotionCode);
    outputFilePath = rootPath + "/" + contentHash + ".mp3";
    originFilePath = rootPath + "/origin-" + contentHash + ".mp3";
    boolean outputExist = StoragePaths.pathExists(outputFilePath);

    if (outputExist) {// 本地有文件，直接播放
      Message message = Message.obtain();
      message.what = 400;
      message.arg1 = 1;
      uiHandler.sendMessage(message);
    } else {
      if (!"0".equals(pause) && !"".equals(pause)) {// 整段合成音频
        synthesizeWholeText(speakerZbid, inputText.trim());
      } else {// 按停顿标记分段合成后合并
        // Pause markers look like "[1.5秒]". Example: "你好[1.5秒]世界" gives a normal part "你好", a
        // silence "1.5" and a normal part "世界". A marker such as "[0秒]" adds no silence part.
        String patten = "\\[(\\d+\\.?\\d*)秒]";  //  拆分字符串，使用正则表达式
        Pattern p = Pattern.compile(patten);
        Matcher matcher = p.matcher(inputText);
        if (!matcher.find()) {
          synthesizeWholeText(speakerZbid, inputText.trim());
        } else {
          List<TypedPart> parts = new ArrayList<>(); // 根据匹配语句，分割字符串
          int position = 0;
          // find(position) resumes after the previous marker. Text between markers becomes a
          // normal part; when it is empty, as between adjacent markers, it is skipped.
          while (matcher.find(position)) {
            int start = matcher.start();  // 找到匹配的字符串起始索引
            int end = matcher.end();    // 找到匹配的字符串末尾索引
            // 析取匹配的数字部分，然后变为float格式数据
            float stopTime;
            try {
              String tempTime = matcher.group(1);
              if (tempTime != null) {
                stopTime = Float.parseFloat(tempTime);
              } else {
                stopTime = 0f;
              }
            } catch (Exception e) {
              stopTime = 0f;
            }
            // 截取非匹配的部分，加入到分割后的list中
            String tempText = inputText.substring(position, start);
            if (tempText.length() > 0) {
              parts.add(TypedPart.normal(tempText));
            }
            if (stopTime > 0f) {
              parts.add(TypedPart.silence(stopTime + ""));
            }
            position = end;
          }
          // 最后一个匹配之后的非匹配部分
          String tempString = inputText.substring(position);
          if (tempString.length() > 0) {
            parts.add(TypedPart.normal(tempString));
          }

          // Silences add up into the delay of the next spoken segment, in milliseconds. Example:
          // "[0.5秒][1秒]你好" gives one segment "你好" with delay 1500. A segment holding only
          // whitespace or punctuation is dropped and its delay carries forward. A delay after the
          // last segment is not attached to any segment.
          contentModels.clear();
          int delayTime = 0;
          boolean hasContainStr;
          for (TypedPart part : parts) {
            if (part.type == 1) {// 停顿部分，累计延迟时间
              delayTime = delayTime + (int) (Float.parseFloat(part.text) * 1000);
              continue;
            }
            String fileText = part.text;
            fileText = fileText.trim();
            hasContainStr = false;
            String strippedText = "";
            if (fileText != null) {
              Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");//去除空格、制表符、回车、换行
              Matcher matcher2 = pattern.matcher(fileText);
              strippedText = matcher2.replaceAll("");
            }
            if (!TextUtils.isEmpty(strippedText)) {
              //过滤文本中的所有标点符号
              String fileTemp = fileText.replaceAll("\\p{P}", "");
              if (fileTemp.length() != 0) {//剔除标点符号以后，文本不为空
                hasContainStr = true;
              }
            }
            if (hasContainStr) {
              ContentModel model = new ContentModel(fileText, delayTime, false, "");
              contentModels.add(model);
              delayTime = 0;
            }
          }

          // Progress counts segments: totalSegments is the number of kept segments, and
          // doneSegments starts at 0.
          totalSegments = contentModels.size();
          doneSegments = 0;
          if (circleDialog != null && !circleDialog.isShowing()) {
            circleDialog.title = "正在合成";
            circleDialog.show();
            circleDialog.setProgress(0);
          }

          // Each segment file is named by the digest of its trimmed text with the same settings,
          // which concatSegments recomputes. The loop requests only the first segment not yet
          // downloaded and then stops; downloaded segments before it are counted.
          int completeCount = 0;
          for (ContentModel cm : contentModels) {
            String fileText = cm.getFileText();
            fileText = fileText.trim();
            String mdFileName = new DataHelper().digest(fileText + speakerZbid + speed + pitch + volume + emotionCode);
            if (TextUtils.isEmpty(cm.getFileName())) {
              cm.setFileName(mdFileName);
            }
            if (!cm.isDownload()) {   // 文件未下载成功
              synthesizeSegment(speakerZbid, fileText, mdFileName);
              break;
            } else {
              completeCount++;
            }
          }
          doneSegments = completeCount;
          uiHandler.sendEmptyMessage(200);
          // When every segment is already downloaded, the join starts here. This includes the case
          // of no kept segments, where concatSegments finds nothing and closes the dialogs.
          if (completeCount == contentModels.size()) {
            concatSegmentsInBackground();
          }
        }
      }
    }
  }

  /**
   * contentModels holds the kept segments from synthesizeText; concatModels is rebuilt by
   * concatSegments from the segment files found on disk.
   */
  public ArrayList<ConcatMusicModel> concatModels = new ArrayList<>();
  public ArrayList<ContentModel> contentModels = new ArrayList<>();
  /**
   * Read by message 200 to compute the progress percentage.
   */
  public int totalSegments = 0;
  public int doneSegments = 0;

  /**
   * Requests one segment and downloads its audio to dubbingDir/<fileName>.mp3, passing type "fd"
   * and the name to DownloadResultConsumer. A non-zero rc or a missing model closes the dialogs
   * with a toast. An error closes them and deletes the file at outputFilePath in the background.
   */
  public final void synthesizeSegment(String zbid, String content, final String fileName) {
    String filePath = StoragePaths.dubbingDir + "/" + fileName + ".mp3";
    Observable observable = ApiClient.getInstance().syncTts(
      content, zbid, volume + "", speed + "", pitch + "", sampleRate,
      encodeType, "1", emotionCode, volume + "");
    Consumer consumer = new Consumer() {
      @Override
      public void accept(Object o) throws Exception {
        ResultV2 syncTtsResponseResultV2 = (ResultV2) o;
        int rc = syncTtsResponseResultV2.getRc();
        SyncTtsResponse model = (SyncTtsResponse) syncTtsResponseResultV2.getModel();
        if (rc == 0 && model != null) {
          //查询音频成功，下载文件
          String audioUrl = model.getAudiourl();
          startDownload(MakeFragment.this, audioUrl, filePath, "fd", fileName);
        } else {
          dismissLoadingDialog();
          AppUtil.showToast("合成失败，请重试！");
        }
      }
    };
    Consumer errorConsumer = new Consumer() {
      @Override
      public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        dismissLoadingDialog();
        deleteFileInBackground(MakeFragment.this, outputFilePath);//删除不完整的音频文件
        throwable.getMessage();
      }
    };
    Disposable observer = observable.subscribe(consumer, errorConsumer);
    requestDisposable = observer;
  }

  // 整段文本合成音频
  public final void synthesizeWholeText(final String zbid, String content) {
    // Text that is empty after trimming stops here with a toast, before any dialog opens.
    if (TextUtils.isEmpty(content)) {
      AppUtil.showToast("请先输入文本内容");
      return;
    }
    // The progress denominator starts at 1 and is replaced by the reply's ttstime.
    totalSegments = 1;
    doneSegments = 0;
    if (circleDialog != null && !circleDialog.isShowing()) {
      circleDialog.title = "正在合成";
      circleDialog.show();
      circleDialog.setProgress(0);
    }
    Observable observable = ApiClient.getInstance().syncTts(
      content, zbid, volume + "", speed + "", pitch + "", sampleRate,
      encodeType, "1", emotionCode, volume + "");
    Consumer consumer = new Consumer() {
      @Override
      public void accept(Object o) throws Exception {
        ResultV2 syncTtsResponseResultV2 = (ResultV2) o;
        int rc = syncTtsResponseResultV2.getRc();
        SyncTtsResponse model = (SyncTtsResponse) syncTtsResponseResultV2.getModel();
        if (rc == 0 && model != null) {
          // totalSegments now holds ttstime, and MakeProgressTimerTask runs on synthExecutor
          // during the download. Message 200 then divides doneSegments by that value.
          totalSegments = model.getTtstime();

          Thread runnable = new Thread(new MakeProgressTimerTask(MakeFragment.this));
          if (synthExecutor == null ||
            synthExecutor.isShutdown()) {
            synthExecutor = Executors.newSingleThreadExecutor();
          }
          synthExecutor.execute(runnable);

          //查询音频成功，下载文件
          audioUrl = model.getAudiourl();
          // The whole-text result goes to outputFilePath with type "zt", where the cache test
          // finds it; segments use their own files with type "fd".
          startDownload(MakeFragment.this, audioUrl, outputFilePath, "zt", "");
        } else {
          dismissLoadingDialog();
          AppUtil.showToast("合成失败，请重试！");
        }
      }
    };
    Consumer errorConsumer = new Consumer() {
      @Override
      public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        dismissLoadingDialog();
        deleteFileInBackground(MakeFragment.this, outputFilePath);//删除不完整的音频文件
        throwable.getMessage();
      }
    };
    Disposable observer = observable.subscribe(consumer, errorConsumer);
    requestDisposable = observer;
  }

  /**
   * Runs concatSegments off the main thread: its per-segment FFmpeg runs are synchronous. Its
   * results reach the screen through uiHandler and MakeFFmpegSubscriber.
   */
  public final void concatSegmentsInBackground() {
    new Thread(this::concatSegments, "make-concat").start();
  }

  /**
   * Collects the segment files in order and stops at the first missing one, so only an unbroken
   * run from the start is joined. One file is delayed straight into outputFilePath and message 400
   * is sent. Several files are each delayed into numbered files and joined by FFmpeg, whose
   * outcome goes to MakeFFmpegSubscriber. No files just closes the dialogs.
   */
  public final void concatSegments() {
    concatModels.clear();
    String fileNamex;
    String filePathx;
    for (int i = 0; i < contentModels.size(); i++) {
      // Must match the digest used when the segment was requested, trimmed text plus the same
      // settings, or the file counts as missing.
      fileNamex = new DataHelper().digest(
        ((ContentModel) contentModels.get(i)).getFileText().trim() +
          speakerZbid + speed + pitch + volume + emotionCode);
      filePathx = StoragePaths.dubbingDir + "/" + fileNamex + ".mp3";
      boolean fx = StoragePaths.pathExists(filePathx);
      if (fx) {
        ConcatMusicModel cm = new ConcatMusicModel(filePathx, ((ContentModel) contentModels.get(i)).getDelayTime());
        concatModels.add(cm);
      } else {
        break;
      }
    }

    if (concatModels.size() > 0 && concatModels.size() == 1) {

      String srcPath = ((ConcatMusicModel) concatModels.get(0)).getFilePath();
      String newPath = outputFilePath;
      addDelayToAudio(srcPath, newPath, ((ConcatMusicModel) concatModels.get(0)).getDelayTime());

      dismissLoadingDialog();

      //通知开始播放
      Message message = Message.obtain();
      message.what = 400;
      uiHandler.sendMessage(message);
    } else if (concatModels.size() > 0) {//  合并音频文件，使用FFmpeg命令
      String srcPath;
      String newPath;
      for (int i = 0; i < concatModels.size(); i++) {
        srcPath = ((ConcatMusicModel) concatModels.get(i)).getFilePath();
        // Temporary inputs are named by index, 0.mp3, 1.mp3 and so on, in dubbingDir. -y lets each
        // run overwrite the files from the previous run.
        newPath = StoragePaths.dubbingDir + "/" + i + ".mp3";
        addDelayToAudio(srcPath, newPath, ((ConcatMusicModel) concatModels.get(i)).getDelayTime());
      }

      // 合成后文件路径
      String filePath = outputFilePath;
      // n equals the number of inputs, so three segments give concat=n=3; v=0 asks for no video
      // stream and a=1 for one audio stream.
      int songNum = concatModels.size();
      String songsInfo = "[0:0] [1:0] concat=n=" + songNum + ":v=0:a=1 [a]";
      String[] songsInfoX = new String[songNum];
      for (int i = 0; i < songNum; i++) {
        songsInfoX[i] = StoragePaths.dubbingDir + "/" + i + ".mp3";
      }
      String[] cmds;

      RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
      // -y 覆盖已存在文件
      cmdList.append("-y");
      //输入文件
      for (String s : songsInfoX) {
        cmdList.append("-i");
        cmdList.append(s);
      }
      //导入滤镜
      cmdList.append("-filter_complex");
      cmdList.append(songsInfo);
      cmdList.append("-map");
      cmdList.append("[a]");
      //文件输出位置
      cmdList.append(filePath);
      //生成cmd
      cmds = cmdList.build();

      // runCommandRxJava delivers the join's progress and outcome to MakeFFmpegSubscriber, not
      // back to this method.
      RxFFmpegInvoke.getInstance()
        .runCommandRxJava(cmds)
        .subscribe(new MakeFFmpegSubscriber(this));
    } else {//没有可合并的音频，关闭加载框
      dismissLoadingDialog();
    }
  }

  // 在音频开头插入毫秒无声音信号
  public final void addDelayToAudio(String originPath, String newPath, int delayTime) {
    RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
    cmdList.append("-y");
    cmdList.append("-i");
    cmdList.append(originPath);
    cmdList.append("-filter_complex");
    // adelay takes milliseconds per channel, and the same value is given twice for two channels:
    // 1500 gives "adelay=1500|1500". A delay of 0 still writes a new file to newPath.
    cmdList.append("adelay=" + delayTime + "|" + delayTime);
    cmdList.append(newPath);
    //生成cmd
    String[] cmds = cmdList.build();
    RxFFmpegInvoke.getInstance().runCommand(cmds, null);
  }

  // 背景音乐在目录中的文件路径，名称只能落在该目录之内
  private static String bgMusicFilePath(String rootPath, String name) {
    String path = rootPath + "/" + name + ".mp3";
    try {
      // Compares canonical paths against the directory plus a trailing separator, so a sibling
      // directory that shares the prefix does not match. A name such as "../x" resolves outside
      // and falls back to the bare file name, giving <root>/x.mp3. An IOException falls back the
      // same way.
      String base = new File(rootPath + "/").getCanonicalPath();
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      if (new File(path).getCanonicalPath().startsWith(prefix)) {
        return path;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return rootPath + "/" + new File(name + ".mp3").getName();
  }

  // 去掉“秒”后判断是否含有汉字
  private boolean isContainChinese(String str) {
    String fileText = str.contains("秒") ? str.replace("秒", "") : str;
    for (char c : fileText.toCharArray()) {
      if (c >= '\u4e00' && c <= '\u9fa5') {
        return true;
      }
    }
    return false;
  }

  /**
   * Single-thread executor shared by file copies, deletions, cache clearing and the playback
   * watchdog. It is recreated on demand after any shutdown.
   */
  public ExecutorService downloadExecutor;

  public String audioUrl;//云端返回的音频文件下载链接

  /**
   * Static, so callers pass the fragment explicitly. It makes sure dubbingDir exists and rejects
   * an empty URL or path with a toast and closed dialogs. Otherwise it hands the result to
   * DownloadResultConsumer with the type ("zt" for whole text, "fd" for a segment), the file name
   * and the path.
   */
  public static void startDownload(MakeFragment fragment, String url, String filePath, String type, String fileName) {
    String rootPath = StoragePaths.dubbingDir;
    boolean exist = StoragePaths.pathExists(rootPath);
    if (!exist) {
      StoragePaths.makeDirs(rootPath);
    }
    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
      AppUtil.showToast("音频开小差了，合成失败");
      fragment.dismissLoadingDialog();
      return;
    }

    Observable observable = ApiClient.getInstance().downloadFile(url, filePath);
    DownloadResultConsumer consumer = new DownloadResultConsumer(fragment, type, fileName, filePath);
    MakeErrorConsumer errorConsumer = new MakeErrorConsumer(fragment);
    Disposable observer = observable.subscribe(consumer, errorConsumer);
    fragment.requestDisposable = observer;
  }

  /**
   * Deletes on downloadExecutor, so the file I/O leaves the calling thread.
   */
  public static void deleteFileInBackground(MakeFragment fragment, String path) {
    if (fragment.downloadExecutor == null || fragment.downloadExecutor.isShutdown()) {
      fragment.downloadExecutor = Executors.newSingleThreadExecutor();
    }
    fragment.downloadExecutor.execute(new Thread(new DeleteFileTask(path)));
  }

  /**
   * Closes both dialogs, used for failures and for finished synthesis. dismissProgressDialog below
   * leaves circleDialog open.
   */
  public final void dismissLoadingDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // synthesis shows its progress in circleDialog (message 200)
    if (circleDialog != null) {
      circleDialog.dismiss();
    }
  }

  public final void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  public CountdownTextTimer timer;
  public CustomProgressDialog progressDialog;
  public CircleDialog circleDialog;

  /**
   * Loads a saved work for editing: its text, speed, pitch, mix settings, background music and
   * speaker. Its id is kept in oldWorkId so that submitWork sends it.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void editWorksEventBus(EditWorksBean bean) {
    if (bean == null) {
      return;
    }
    String content = bean.getContent();
    String target_speakerHead = bean.getSpeakerHead();
    String target_speakerName = bean.getSpeakerName();
    String target_speakerCode = bean.getSpeakerCode();
    String target_speed = bean.getSpeechRate();
    String target_bgMusic = bean.getBgMusicName();
    String target_bgMusicUrl = bean.getBgMusicUrl();
    double target_textVolume = bean.getTextVolume();
    double target_bgVolume = bean.getBgVolume();
    int target_textDelayTime = bean.getTextDelayTime();
    int target_bgDelayTime = bean.getBgDelayTime();
    oldWorkId = bean.getOldwkid();
    textVolume = target_textVolume;
    bgVolume = target_bgVolume;
    textDelayTime = target_textDelayTime;
    bgDelayTime = target_bgDelayTime;

    if (!TextUtils.isEmpty(content)) {
      if (etInput != null) {
        etInput.setText(content);
      }
    }
    // A speed string containing "X" or "Y" is not parsed and becomes 0. Any other value is
    // truncated and clamped to -100..100, so "35.8" gives 35.
    if (target_speed.contains("X") || target_speed.contains("Y")) {
      speed = 0;
    } else {
      speed = (int) Float.parseFloat(target_speed);
      if (speed < -100 || speed > 100) {
        speed = 0;
      }
    }
    tvSpeed.setText(speed + "");
    // onClick re-reads speed and pitch from the bars, so the bars take the work's values too
    seekbarSpeed.setProgress(speed + 100);
    pitch = (int) bean.getSpeakerIntonation();
    if (pitch < -100 || pitch > 100) {
      pitch = 0;
    }
    tvIntonation.setText(pitch + "");
    seekbarIntonation.setProgress(pitch + 100);
    bgMusicName = target_bgMusic;
    bgMusicUrl = target_bgMusicUrl;
    if (tvBgMusicName != null) {
      if (!TextUtils.isEmpty(target_bgMusic)) {
        tvBgMusicName.setText(target_bgMusic);
      } else {
        tvBgMusicName.setText("背景音乐");
      }
    }
    String rootPath = StoragePaths.bgMusicDir;
    boolean exist = StoragePaths.pathExists(rootPath);
    if (!exist) {
      StoragePaths.makeDirs(rootPath);
    }
    // The music is looked up locally by name and downloaded only when the file is missing and a
    // URL is given.
    bgMusicPath = bgMusicFilePath(rootPath, target_bgMusic);
    boolean exist2 = StoragePaths.pathExists(bgMusicPath);

    if (!exist2 && !TextUtils.isEmpty(target_bgMusicUrl)) {
      showProgress("正在下载");
      Observable observable = ApiClient.getInstance().downloadFile(target_bgMusicUrl, bgMusicPath);
      Consumer consumer = new Consumer() {
        @Override
        public void accept(Object o) throws Exception {
          Boolean aBoolean = (Boolean) o;
          dismissProgressDialog();
          if (!aBoolean) {
            AppUtil.showToast("下载失败，请稍后再试");
          }
        }
      };
      Consumer errorConsumer = new Consumer() {
        @Override
        public void accept(Object o) throws Exception {
          ((Throwable) o).printStackTrace();
          AppUtil.showToast("下载失败，请稍后再试");
          dismissProgressDialog();
        }
      };
      Disposable observer = observable.subscribe(consumer, errorConsumer);
      requestDisposable = observer;
    }

    speakerHead = target_speakerHead;
    speakerName = target_speakerName;
    speakerCode = target_speakerCode;
    QryTtsZhuboResponse.DefaultTtszhuboListBean bean1 = new QryTtsZhuboResponse.DefaultTtszhuboListBean();
    // The speaker is looked up by code in the cached full list under speakerAllList to recover its
    // id, emotion, feature, pause and defaults. Unlike a click, a non-empty emotion list resets
    // the emotion to its first entry.
    String allSpeaker = PrefsUtil.getString2(BaseApplication.appContext, "speakerAllList", "");
    if (!TextUtils.isEmpty(allSpeaker)) {
      List<QryTtsZhuboResponse.TtsZhuboAllListBean> dataList = new Gson().fromJson(allSpeaker, new ZhuboListTypeToken().getType());
      if (dataList.size() > 0) {
        for (QryTtsZhuboResponse.TtsZhuboAllListBean sb : dataList) {
          List<QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean> speakerList2 = sb.getZhuboList();
          if (speakerList2.size() > 0) {
            for (QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean sb2 : speakerList2) {
              if (target_speakerCode.equals(sb2.getSpeakercode())) {
                speakerZbid = sb2.getZbid();
                emotionJson = sb2.getEmotion();
                feature = sb2.getFeature();

                if (!TextUtils.isEmpty(sb2.getSpeed())) {
                  defaultSpeed = (int) Double.parseDouble(sb2.getSpeed());
                }
                if (!TextUtils.isEmpty(sb2.getPitch())) {
                  defaultPitch = (int) Double.parseDouble(sb2.getPitch());
                }
                pause = sb2.getPause();

                if (!TextUtils.isEmpty(emotionJson)) {
                  List<EmotionListBean> list = new Gson().fromJson(emotionJson, new EmotionListTypeToken().getType());
                  if (list != null && list.size() > 0) {
                    isEmotion = "1";
                    emotionCode = list.get(0).getCode();
                    emotionTitle = list.get(0).getTitle();
                  }
                } else {
                  isEmotion = "";
                }

                bean1.setSelect(true);
                bean1.setSpeakercode(target_speakerCode);
                bean1.setSpeakername(target_speakerName);
                bean1.setZbcover(target_speakerHead);
                bean1.setZbdesp(sb2.getZbdesp());
                bean1.setIspitch(sb2.getIspitch());
                bean1.setPause(sb2.getPause());
                bean1.setZbid(sb2.getZbid());
                bean1.setEmotion(sb2.getEmotion());
                bean1.setFeature(sb2.getFeature());
                bean1.setIsemotion(sb2.getIsemotion());
                bean1.setSpeed(sb2.getSpeed());
                bean1.setEmotionTitle(emotionTitle);
                bean1.setEmotionCode(emotionCode);
                bean1.setZbmusicurl(sb2.getZbmusicurl());

                bean1.setSpeed(defaultSpeed + "");
                bean1.setPitch(defaultPitch + "");

                updateIntonationVisibility(pause, sb2.getIspitch(), feature);
              }
            }
          }
        }
      }
    }

    // The same strip rebuild as after the speaker picker: the work's speaker first, then up to
    // three others, saved back to PrefsUtil.
    ArrayList<QryTtsZhuboResponse.DefaultTtszhuboListBean> listx = new ArrayList<>();
    listx.clear();
    listx.add(bean1);
    for (int j = 0; j < speakerList.size(); j++) {
      //保持所选择发言人在最上面，而剩下的为上次默认展示的发言人
      if (listx.size() < 4) {
        if (!target_speakerCode.equals(speakerList.get(j).getSpeakercode())) {
          speakerList.get(j).setSelect(false);
          listx.add(speakerList.get(j));
        }
      }
    }
    speakerList.clear();
    speakerList.addAll(listx);
    speakerAdapter.notifyDataSetChanged();
    PrefsUtil.putString2(BaseApplication.appContext, "speakerDefaultList", new Gson().toJson(speakerList));
  }
}
