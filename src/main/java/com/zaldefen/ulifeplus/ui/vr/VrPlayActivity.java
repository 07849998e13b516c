/*
 * Shows a live panoramic camera stream and its controls. The presenter connects to the device and
 * feeds stream data into showPicture, which passes it to the AvCodec decoder. The decoder's
 * decCallBack sends YUV420 frames to VrVideoView and audio frames to an AudioPlayer. Touches on
 * popup icons choose an install type (hoist or side) and a view mode, which become the mode number
 * handed to the renderer. Shared flags (soundOn, talking, paused, destroyed, recording) gate audio
 * playback and the recording UI across these callbacks. initEventAndData must run before any
 * handler, since it creates the popups, player and sounds that the handlers use.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.goscam.weights.CustomPopWindow;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.gl.VrVideoView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.pager.ListPagerAdapter;
import com.zaldefen.ulifeplus.ui.backplay.date.BackPlayDatesActivity;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.util.ScreenUtils;
import com.zaldefen.ulifeplus.util.SystemBarHelper;
import com.zaldefen.ulifeplus.views.LSwitchButton;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;

import app.device.session.listener.EventListener;
import app.core.player.AvCodec;
import app.core.player.audio.AudioPlayer;
import app.core.player.type.CacheType;
import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class VrPlayActivity extends BaseActivity<VrPresenter> implements AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack, VrView, View.OnClickListener, View.OnTouchListener, EventListener {

  TextView textTitle;


  /**
   * Drawn from two places: decoded frames in decCallBack and redraws in onTouch when a mode icon
   * is pressed or released.
   */
  VrVideoView mVideoView;

  //传给渲染器的模式，触摸结束时为 -1
  public int currentMode = -1;

  /*默认显示 展开显示*/
  private int displayMode, screenMode = 5;

  //设备名
  private String deviceName, deviceId;

  //设备类型
  private int deviceType;

  RelativeLayout mMidLayout;

  Toolbar mToolBar; //工具栏

  LinearLayout mBottomLayout; //底部控制界面

  ViewPager mViewpager;

  TextView voiceTv, cruiseTv;
  private TextView modeTv, showTv, playbackTv, definitionTv;

  /*安装显示方式切换*/
  private ImageView modeOneImg, modeTwoImg, modeThreeImg, modeFourImg, hoistImg, sideImg;
  /*显示模式弹窗（吊装）*/
  private CustomPopWindow modePopWindow;
  /*显示模式弹窗（侧装）、安装方式弹窗*/
  private CustomPopWindow sidePopWindow, hoistPopWindow;
  private ImageView showOneImg, showTwoImg;

  /*播放器*/
  private AvCodec player;

  /*屏幕旋转*/
  private Configuration configuration;

  ImageView mCusorImg;


  /**
   * Flipped between 0 and 1 by the quality button; nothing else in this class reads it.
   */
  private int definitionState = 0;

  ImageView mRightImg;

  /**
   * Read from the launch intent. When false, the player, sounds and device connection are never
   * created, and the picture and record callbacks return early.
   */
  boolean platDevOnline;

  FrameLayout mFlLoading; //loading

  //录像显示
  TextView mRecordTips;

  TextView mRecordTv;
  TextView mSpeakTv;
  TextView mPhoneTv;
  TalkSendStatusView mTalkStatusView;
  TextView mTvCameraStatus;
  RelativeLayout mRlDevSwitch;
  LSwitchButton mLSwitchButton;

  //提示音
  private SoundPool soundPool;
  /**
   * SoundPool IDs for the cue sounds; they exist only after initSounds, which runs only for an
   * online device.
   */
  private int shotSoundId, recordSoundId, talkStartSoundId, talkStopSoundId;

  private ListPagerAdapter pageAdapter;

  /**
   * Holds the two inflated control pages in order; it is the list behind the ViewPager adapter.
   */
  private List<View> pageViews = new ArrayList<>();

  private void switchAudio(boolean on) {
    if (on) {
      mPresenter.startAudio();
    } else {
      mPresenter.stopAudio();
    }
  }

  //开始/结束对讲
  final void handleTalk(boolean start) {
    // Plays the start cue, then shows "sending" if startTalk reports success and "preparing"
    // otherwise. In talk mode 31 the talking flag stays false, so decCallBack keeps playing device
    // audio during the talk.
    if (start) {
      soundPool.play(talkStartSoundId, 1, 1, 0, 0, 1);
      if (mPresenter.startTalk()) {
        mTalkStatusView.showSending();
      } else {
        mTalkStatusView.showPreparing();
      }
      if (mPresenter.getTalkMode() != 31) {
        talking = true;
      }
    } else {
      // On stop in mode 31, device audio is restarted through the presenter; in any other mode,
      // clearing talking lets decCallBack play audio again.
      soundPool.play(talkStopSoundId, 1, 1, 0, 0, 1);
      mTalkStatusView.hideStatus();
      mPresenter.stopTalk();
      if (mPresenter.getTalkMode() == 31) {
        switchAudio(true);
      } else {
        talking = false;
      }
    }
  }

  @Override
  public void onDevEvent(String s, DevResult devResult) {

  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (v.getId()) {
      case R.id.mode_one:
        updateDisplayMode(1);
        currentMode = 0;
        break;
      case R.id.show_one:
        screenMode = 5;
        updateDisplayMode(1);
        currentMode = 5;
        break;
      case R.id.mode_two:
        updateDisplayMode(2);
        currentMode = 1;
        break;
      case R.id.mode_three:
        updateDisplayMode(3);
        currentMode = 3;
        break;
      case R.id.mode_four:
        updateDisplayMode(4);
        currentMode = 4;
        break;
      case R.id.show_two:
        screenMode = 6;
        updateDisplayMode(5);
        if (displayMode == 1) {
          currentMode = 6;
        } else {
          currentMode = 2;
        }
        break;
      // displayMode later decides which popup show_tv opens and which mode show_two produces.
      case R.id.side_img:
        updateInstallMode(1);
        displayMode = 1;
        break;
      case R.id.hoist_img:
        updateInstallMode(0);
        displayMode = 0;
        break;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        break;
      case MotionEvent.ACTION_UP:
        // Releasing the finger resets the renderer mode to -1, so the redraw below uses the "no
        // touch" value.
        currentMode = -1;
        break;
      default:
        return true;
    }
    // A fresh buffer sized for one YUV420 frame at the last decoded size, e.g. 1920x1080 gives
    // 1920*1080*3/2 = 3,110,400 bytes. It is rendered with a trailing true, unlike the false used
    // for decoded frames, so the new mode is applied before the next frame arrives.
    ByteBuffer y = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
    mVideoView.render(y, VrVideoView.frameWidth, VrVideoView.frameHeight,
        currentMode, rendering, true);
    return true;
  }

  /*初始化弹窗*/
  private void initPopWindows() {
    /*显示模式弹窗初始化*/
    View contentView = getLayoutInflater().inflate(R.layout.show_pop, null);
    //处理弹窗
    modePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
        .setTouchable(true)
        .setView(contentView)
        .create();
    // These icons get this activity as their touch listener in initTouchListeners, so this method
    // must run first.
    modeOneImg = ButterKnife.findById(contentView, R.id.mode_one);
    modeTwoImg = ButterKnife.findById(contentView, R.id.mode_two);
    modeThreeImg = ButterKnife.findById(contentView, R.id.mode_three);
    modeFourImg = ButterKnife.findById(contentView, R.id.mode_four);

    /*侧装显示模式弹窗初始化*/
    View sideView = getLayoutInflater().inflate(R.layout.side_pop, null);
    //处理弹窗
    sidePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
        .setView(sideView)
        .create();
    showOneImg = ButterKnife.findById(sideView, R.id.show_one);
    showTwoImg = ButterKnife.findById(sideView, R.id.show_two);

    /*安装方式弹窗初始化*/
    View hoistView = getLayoutInflater().inflate(R.layout.mode_pop, null);
    //处理弹窗
    hoistPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
        .setView(hoistView)
        .create();
    hoistImg = ButterKnife.findById(hoistView, R.id.hoist_img);
    sideImg = ButterKnife.findById(hoistView, R.id.side_img);
  }

  private void initSounds() {
    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
    // SoundPool.load is asynchronous, so a play call made before loading finishes produces no
    // sound.
    shotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
    recordSoundId = soundPool.load(this, R.raw.record, 1);
    talkStartSoundId = soundPool.load(this, R.raw.fw, 1);
    talkStopSoundId = soundPool.load(this, R.raw.gj, 1);
  }

  public static void start(Context context, String deviceId, String deviceName, int deviceType,
      boolean platDevOnline) {
    // Starts VrPlayActivityCM, not this class; the extra keys must match those read in
    // getIntentExtras.
    Intent starter = new Intent(context, VrPlayActivityCM.class);
    starter.putExtra("EXTRA_DEVICE_ID", deviceId);
    starter.putExtra("deviceName", deviceName);
    starter.putExtra("type", deviceType);
    starter.putExtra("isPlatDevOnline", platDevOnline);
    context.startActivity(starter);
  }

  private void initPages() {
    View pageOne = getLayoutInflater().inflate(R.layout.vr_page_one, null);
    View pageTwo = getLayoutInflater().inflate(R.layout.vr_page_two, null);

    pageViews.add(pageOne);
    pageViews.add(pageTwo);
    // Binds each page before its views are looked up. cruiseTv gets its touch listener later, in
    // initTouchListeners.
    ButterKnife.bind(pageOne);
    ButterKnife.bind(pageTwo);
    voiceTv = ButterKnife.findById(pageOne, R.id.voice_tv);
    cruiseTv = ButterKnife.findById(pageOne, R.id.cruise_tv);
    modeTv = ButterKnife.findById(pageOne, R.id.mode_tv);
    showTv = ButterKnife.findById(pageOne, R.id.show_tv);
    playbackTv = ButterKnife.findById(pageTwo, R.id.playback_tv);
    definitionTv = ButterKnife.findById(pageTwo, R.id.definition_tv);
    voiceTv.setOnClickListener(this);
    showTv.setOnClickListener(this);
    modeTv.setOnClickListener(this);
    playbackTv.setOnClickListener(this);
    definitionTv.setOnClickListener(this);
    pageAdapter = new ListPagerAdapter(pageViews);
    mViewpager.setAdapter(pageAdapter);
    mViewpager.addOnPageChangeListener(new VrPageChangeListener(this));
  }

  private void initTouchListeners() {
    cruiseTv.setOnTouchListener(new CruiseToggleTouchListener(VrPlayActivity.this));
    mSpeakTv.setOnTouchListener(new TalkTouchListener(this));
    modeOneImg.setOnTouchListener(this);
    modeTwoImg.setOnTouchListener(this);
    modeThreeImg.setOnTouchListener(this);
    modeFourImg.setOnTouchListener(this);
    hoistImg.setOnTouchListener(this);
    sideImg.setOnTouchListener(this);
    showOneImg.setOnTouchListener(this);
    showTwoImg.setOnTouchListener(this);
  }

  /*处理音频数据*/
  private AudioPlayer audioCodec = null;

  public void initPlayer() {
    // The decoder outputs YUV420, buffers the stream with the given cache settings (size in
    // bytes), and calls back into this activity for decoded frames and recording progress.
    player = new AvCodec();
    player.init();
    player.setFrameType(FrameType.YUV420);
    player.setBufferMode(CacheType.StreamCache, 10, 100 * 1024);//单位byte
    player.setOnDecCallBack(this);
    player.setOnRecCallBack(this);
    player.setMaxLatency(100);
  }

  @Override
  public void showPicture(byte[] pic) {
    // player is null for an offline device, so incoming data is dropped.
    if (player != null) {
      player.feedData(pic, pic.length, 1);
    }
  }

  @Override
  public void setSwitchStatus(boolean bShow, boolean status) {
    // status true hides the overlay layout. bShow false hides the switch, and nothing here shows
    // it again. The checked state always mirrors status.
    mRlDevSwitch.setVisibility(status ? View.GONE : View.VISIBLE);
    if (!bShow) {
      mLSwitchButton.setVisibility(View.GONE);
    }
    mLSwitchButton.setChecked(status);
  }

  @Override
  public void setTalking(boolean status) {
    if (status) {
      // The status view switches to "sending" only when the presenter's talk state is 51.
      if (null != mPresenter && mPresenter.talkState == 51) {
        if (null != mTalkStatusView) {
          mTalkStatusView.showSending();
        }
      }
    }
  }

  @Override
  public void showSavedPicture(String filePath) {
    // Counterpart of showPendingPicturePath: it stops the blinking tip, finishes the recording,
    // resets the counters and restores the idle icon.
    mRecordTips.clearAnimation();
    mRecordTips.setVisibility(View.GONE);
    player.finishRecord();
    soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
    showToast(getString(R.string.save_video_path) + filePath);
    recordTime = 0;
    recording = false;
    mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_video_normal, 0, 0);
  }

  /**
   * True while showTalking has paused the audio player for a talk; hideTalking resumes it and
   * clears the flag.
   */
  private boolean audioPlaying = false;
  boolean soundOn = true;
  private boolean talking = false;
  /**
   * Set in onDestroy before the audio player is released, so later callbacks skip audioCodec.
   */
  private boolean destroyed = false;

  @Override
  public void decCallBack(FrameType type, byte[] buf, int size, int width, int height, int time, int fps, int lost, int offset, String tag) {
    // Audio is played only while the sound toggle is on and no talk, pause or teardown is in
    // progress.
    if (FrameType.AUDIO == type) {
      // soundOn false is the sound-on state of voice_tv.
      if (!soundOn && !talking && !destroyed && !paused) {
        audioCodec.playData(buf, buf.length);
      }
    } else if (FrameType.YUV420 == type) {
      // Stores the frame size in static fields that onTouch reads when it sizes its redraw buffer.
      VrVideoView.frameWidth = width;
      VrVideoView.frameHeight = height;
      ByteBuffer y = ByteBuffer.wrap(buf);
      // Hiding the loading view is posted through mHandler instead of done directly here; the
      // renderer is then called with the current touch mode.
      mHandler.post(new HideLoadingRunnable(this));
      mVideoView.render(y, width, height, currentMode, rendering, false);
    }
  }

  @Override
  public void showPicturePath(String filePath) {
    if (!platDevOnline) {
      return;
    }
    soundPool.play(shotSoundId, 1, 1, 0, 0, 1);
    // The player saves the current frame to filePath, and the media refresh lets galleries list
    // the new file.
    player.savePicture(filePath);
    PathUtils.refreshMedia(this, filePath);
    showToast(getString(R.string.save_pic_path) + filePath);
  }

  @Override
  public void showPendingPicturePath(String filePath) {
    if (!platDevOnline) {
      return;
    }
    // The tip fades between alpha 1.0 and 0.1 over 1.5 s each way, indefinitely, until
    // showSavedPicture clears the animation.
    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.1f);
    animation.setDuration(1500);//设置动画持续时间
    animation.setRepeatCount(Animation.INFINITE);
    animation.setRepeatMode(Animation.REVERSE);
    mRecordTips.startAnimation(animation);
    mRecordTips.setVisibility(View.VISIBLE);
    soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
    player.startRecord(filePath, 101);
    recordTime = 0;
    recording = true;
    mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_video_pressed, 0, 0);
  }

  /**
   * Updated by recCallBack with the recorder's time; reset to 0 when recording starts and when it
   * finishes.
   */
  private long recordTime;
  private boolean recording; //开启录像

  @Override
  protected void getIntentExtras(Intent intent) {
    deviceName = intent.getStringExtra("deviceName");
    deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
    // Type 1, also the default, selects the portrait, hoist-install path in initEventAndData.
    deviceType = intent.getIntExtra("type", 1);
    platDevOnline = intent.getBooleanExtra("isPlatDevOnline", false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_vr_play;
  }

  @Override
  public void hideTalking() {
    if (audioPlaying && !destroyed) {
      audioPlaying = false;
      audioCodec.resume();
    }
  }

  @Override
  protected void initEventAndData(Bundle savedInstanceState) {
    configuration = getResources().getConfiguration();
    audioCodec = new AudioPlayer();
    textTitle.setText(deviceName);
    mRightImg.setVisibility(View.GONE);
    if (platDevOnline) {
      initPlayer();
      mPresenter.connect();
      initSounds();
      mPresenter.startPlay(11);
    } else {
      showToast(getString(R.string.dev_off_line));
    }
    initPages();
    initPopWindows();

    // Type 1 locks portrait, uses correction mode 0 and starts with hoist install (0). Other types
    // follow the current orientation, use view size 5 and start with side install (1).
    if (deviceType == 1) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      mVideoView.setCorrectMode(0);
      mVideoView.setViewSize(-1, ScreenUtils.getScreenWidth(this));
      displayMode = 0;
    } else {
      if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        setScreenLayout(1);
      } else {
        setScreenLayout(0);
      }
      mVideoView.setViewSize(5, ScreenUtils.getScreenWidth(this));
      displayMode = 1;
    }
    updateDisplayMode(0);
    updateInstallMode(displayMode);
    initTouchListeners();
    mLSwitchButton.setOnCheckedChangeListener(new VrModeSwitchListener(VrPlayActivity.this));
  }

  @Override
  public void showTalking() {
    if (!audioPlaying && !destroyed) {
      audioCodec.pause();
      audioPlaying = true;
    }
  }

  @Override
  public void onBackPressed() {
    int ori = configuration.orientation;
    if (ori == Configuration.ORIENTATION_LANDSCAPE) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.voice_tv:

        //切换 声音
        if (soundOn && !destroyed) {
          audioCodec.resume();
        } else if (!soundOn && !destroyed) {
          audioCodec.pause();
        }
        mPresenter.switchSound(soundOn);
        soundOn = !soundOn;
        if (soundOn) {
          mPresenter.stopAudio();
          voiceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_sound_off, 0, 0);
        } else {
          mPresenter.startAudio();
          voiceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_sound_on, 0, 0);
        }
        break;
      case R.id.show_tv:
        if (displayMode == 0) {
          // A negative y offset lifts the popup above the button by button height plus popup
          // height, plus 10 dp for the hoist popup. Hoist install (0) opens the four-mode popup;
          // side install opens the two-option popup.
          modePopWindow.showAsDropDown(showTv, 0,
              -(showTv.getHeight() + modePopWindow.getHeight() + AppUtils.dpToPx(this, 10)));
        } else {
          sidePopWindow.showAsDropDown(showTv, 0, -(showTv.getHeight() + sidePopWindow.getHeight()));
        }
        break;
      case R.id.mode_tv:

        hoistPopWindow.showAsDropDown(modeTv, 0,
            -(modeTv.getHeight() + hoistPopWindow.getHeight() + AppUtils.dpToPx(this, 10)));

        break;
      case R.id.definition_tv:
        if (definitionState == 0) {
          definitionState = 1;
        } else {
          definitionState = 0;
        }
        break;
      case R.id.playback_tv:
        BackPlayDatesActivity.start(this,mPresenter.mDeviceId);
        break;
    }
  }

  /*设备设置界面点击事件*/
  public void rightClick(View v) {
    DevSettingActivity.start(this, deviceId);
  }

  //更新 显示模式 平铺,扇形,圆柱,四区,双区
  private void updateDisplayMode(int mode) {
    modeOneImg.setImageResource(R.drawable.icon_display_selected1);
    modeTwoImg.setImageResource(R.drawable.icon_cylinder_normal);
    modeThreeImg.setImageResource(R.drawable.icon_double_screens_normal);
    modeFourImg.setImageResource(R.drawable.icon_four_screens_normal);
    showOneImg.setImageResource(R.drawable.icon_display_selected1);
    showTwoImg.setImageResource(R.drawable.icon_sector_normal);
    int resIcon = 0;
    float padding = 5;
    switch (mode) {
      case 1:
        resIcon = R.drawable.icon_display_selected;
        modeOneImg.setImageResource(resIcon);
        showOneImg.setImageResource(resIcon);
        break;
      case 2:
        resIcon = R.drawable.icon_cylinder_selected;
        modeTwoImg.setImageResource(resIcon);
        break;
      case 3:
        resIcon = R.drawable.icon_double_screens_selected;
        modeThreeImg.setImageResource(resIcon);
        padding = 11;
        break;
      case 4:
        resIcon = R.drawable.icon_four_screens_selected;
        modeFourImg.setImageResource(resIcon);
        padding = 11;
        break;
      case 5:
        resIcon = R.drawable.icon_sector_selected;
        showTwoImg.setImageResource(resIcon);
        padding = 11;
        break;
      default:
        return;
    }
    showTv.setCompoundDrawablesWithIntrinsicBounds(0, resIcon, 0, 0);
    showTv.setCompoundDrawablePadding(AppUtils.dpToPx(this, padding));
  }

  //更新安装方式
  private void updateInstallMode(int mode) {
    // Mode 0 gives the hoist icon with 9 dp padding, and mode 1 the side icon with 5 dp. Any other
    // value only resets the popup icons.
    hoistImg.setImageResource(R.drawable.icon_install_down);
    sideImg.setImageResource(R.drawable.icon_install_side);
    switch (mode) {
      case 0:
        hoistImg.setImageResource(R.drawable.icon_install_down);
        modeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_install_down, 0, 0);
        modeTv.setCompoundDrawablePadding(AppUtils.dpToPx(this,9));
        break;
      case 1:
        sideImg.setImageResource(R.drawable.icon_install_side);
        modeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_install_side, 0, 0);
        modeTv.setCompoundDrawablePadding(AppUtils.dpToPx(this,5));
        break;
    }
  }

  //0:竖屏布局 其他:全屏
  private void setScreenLayout(int orientation) {
    // 0 shows the toolbar and panels and leaves full screen. Any other value hides them, switches
    // the view to screen mode 1, closes the side popup and reapplies the stored screenMode size.
    boolean bFullScreen = true;
    if (orientation == 0) {
      bFullScreen = false;
      mMidLayout.setVisibility(View.VISIBLE);
      mToolBar.setVisibility(View.VISIBLE);
      mBottomLayout.setVisibility(View.VISIBLE);
      mVideoView.setScreenMode(0);
    } else {
      mMidLayout.setVisibility(View.GONE);
      mToolBar.setVisibility(View.GONE);
      mBottomLayout.setVisibility(View.GONE);
      mVideoView.setScreenMode(1);
      sidePopWindow.dissmiss();
      //更新屏幕形态
      mVideoView.setViewSize(screenMode, ScreenUtils.getScreenWidth(this));
    }
    SystemBarHelper.setFullScreen(bFullScreen, this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Any orientation other than portrait is treated as full screen.
    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      setScreenLayout(0);
    } else {
      setScreenLayout(1);
    }
  }

  @Override
  protected void onDestroy() {
    // Offline devices never created the player or sounds, so only an online device saves, stops
    // and releases them; "acmecam" is the fallback user name when there is no user info.
    if (platDevOnline) {
      UserInfo userInfo = UlifeplusApp.instance.userInfo;
      String path = PathUtils.buildRecordPath(userInfo == null ? "acmecam" : userInfo.userName,
          deviceId);
      player.savePicture(path);
      player.stopRecord();
      player.release();
      soundPool.release();
    }
    if (null != audioCodec) {
      audioCodec.stop();
      // The flag is set before release so that decCallBack and the talk callbacks stop calling
      // into the player.
      destroyed = true;
      audioCodec.release();
    }
    if (null != mVideoView) {
      mVideoView.release();
    }
    mPresenter.destroy();
    super.onDestroy();
  }

  private boolean paused = false;
  /**
   * Passed with every render call; nothing in this class changes it.
   */
  public boolean rendering = true; //区分圆柱模式不同平铺矩阵

  @Override
  protected void onPause() {
    super.onPause();
    // While recording, passes the recording flag to the presenter through the same call the record
    // button uses.
    if (recording) {
      mPresenter.switchRecord(recording);
    }
    mVideoView.pause();
    // paused blocks audio playback in decCallBack until onResume clears it.
    paused = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    mVideoView.resume();
    paused = false;
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * Wired by the view binding through debounced click listeners on the record and photo buttons.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.record_tv:
        mPresenter.switchRecord(recording);
        break;
      case R.id.phone_tv:
        mPresenter.takePicture();
        break;
    }
  }

  @Override
  public void recCallBack(RecordInfo recordInfo, long time, long size) {
    recordTime = time;
  }
}
