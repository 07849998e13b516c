/*
 * Shows live video from one device and hosts its controls: audio, talk, snapshot, recording,
 * stream quality switch, lullaby and direction commands. getIntentExtras resolves the Device and
 * the talk mode before initEventAndData builds the sounds, the headset receiver, the talk button
 * and the player. onResume passes the network type to setNetConnectState, which starts video.
 * onPause, onStop and an unapproved cellular network stop video, talk and recording and disable
 * the controls. Delayed work all goes through mHandler: run() hides buttons, TalkStopTask ends
 * talk, and other tasks hide the quality label or update stats.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetTempResult;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.media.player.BaseMediaPlayer;
import com.zaldefen.media.player.SingleVideoPlayView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.resetfactorypwd.ResetFactoryPwdActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.NetUtil;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.util.ToastUtil;
import com.zaldefen.ulifeplus.views.DirectionControlView;
import com.zaldefen.ulifeplus.views.ForceVisibleImageView;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import com.icare.echo.EchoCancel;
import com.icare.echo.EchoManager;
import com.icare.echo.HeadsetPlugReceiver;
import ulife.zaldefen.com.loglib.Logger;

/**
 * The activity is its own Runnable: run() is the hide-controls task, so removeCallbacks(this)
 * cancels only that timer and leaves the other posted tasks alone.
 */
public class PlayActivity extends BaseActivity<PlayPresenter>
        implements PlayView, Runnable, DirectionControlView.OnDirectionListener, View.OnTouchListener {

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.tv_device_status)
    TextView mTvDevStatus;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.single_video_player_view)
    SingleVideoPlayView mSingleVideoPlayView;
    @BindView(R.id.rl_play)
    RelativeLayout mRlPlay;

    @BindView(R.id.rl_play_ctrl)
    FrameLayout mRlContent;

    protected Device device;

    @BindView(R.id.ibtn_audio)
    ImageButton mIbtnAudio;

    @BindView(R.id.ibtn_capture)
    ImageButton mIbtnCapture;

    @BindView(R.id.ibtn_record)
    ImageButton mIbtnRecord;

    @BindView(R.id.ibtn_talk)
    ImageButton mIbtnTalk;

    @BindView(R.id.ibtn_quality)
    ImageButton mIbtnQuality;

    @BindView(R.id.iv_soothingMusic)
    ForceVisibleImageView mIvSoothingMusic;

    @BindView(R.id.ll_play_ctrl_atc)
    LinearLayout mRlPlayCtrlAtc;

    @BindView(R.id.tv_video_quality)
    TextView mTvVideoQuality;

    @BindView(R.id.view_direction_control)
    DirectionControlView mDirectionControlView;

    @BindView(R.id.talk_send_status)
    TalkSendStatusView mTalkStatusView;

    TextView tvVideoBps;

    TextView tvAudioBps;

    TextView tvFps;

    protected SoundPool soundPool;

    protected int camShotSoundId;

    protected int recordSoundId;

    protected int fwSoundId;

    protected int gjSoundId;

    protected HeadsetPlugReceiver headsetReceiver;

    /**
     * Chooses the talk mode: true makes the talk button a click listener with echo handling, false
     * makes it hold-to-talk through onTouch. getIntentExtras sets it before initTalkButton reads
     * it.
     */
    protected boolean fullDuplex = false;

    /**
     * Height-to-width ratio for the player in the framed layout; a 1080-pixel-wide screen gives a
     * 720-pixel-tall player.
     */
    protected final float screenRatio = 0.66666667f;

    /**
     * Delay before run() hides the audio and quality buttons; the timer is rearmed when controls
     * are enabled, when they are shown again, or when the lullaby is switched off.
     */
    protected final int hideControlsDelay = 10000; //ms

    protected Dialog notWifiDialog;

    long lastActionTime = 0;

    /**
     * Set when the user asks for a new quality, so onQualityChanged shows the done label only for
     * changes the user started; cleared there and in setControlsEnabled.
     */
    boolean qualityChanging = false;

    /**
     * The pending task that hides the quality label, kept so a newer change can cancel it before
     * posting its own.
     */
    Runnable qualityTask = null;

    /**
     * Launches PlayActivityCM rather than this class, passing the device id and decode channel as
     * extras.
     */
    public static void start(Activity activity, String deviceId, int decChn) {
        Intent intent = new Intent(activity, PlayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_DEC_CHN", decChn);
        activity.startActivity(intent);
    }

    /**
     * Posts one StatsUpdateTask a second later, and does nothing once the activity is finishing,
     * so no task is queued for a closing screen.
     */
    final void scheduleStatsUpdate() {
        if (!isFinishing()) {
            mHandler.postDelayed(new StatsUpdateTask(this), 1000);
        }
    }

    /**
     * With no device the screen cannot work, so it closes. Enabling makes the buttons usable,
     * gates the lullaby button by capability and starts the hide timer. Disabling greys the
     * buttons out, resets the audio icon and queues a talk stop through onPlayStateChanged.
     */
    protected void setControlsEnabled(boolean enabled) {
        if (null == device) {
            finish();
            return;
        }

        DevCap devCap = device.getDevCap();

        // Any pending quality change is dropped, so a later onQualityChanged updates the icon
        // without showing the done label.
        qualityChanging = false;

        if (enabled) {
            mTvDevStatus.setVisibility(View.INVISIBLE);
            mIbtnAudio.setEnabled(true);
            mIbtnTalk.setEnabled(true);
            mIbtnCapture.setEnabled(true);
            mIbtnRecord.setEnabled(true);
            mIbtnQuality.setEnabled(true);
            mDirectionControlView.setEnabled(true);

            // A missing DevCap counts as no lullaby support, both for enabling the button and for
            // forcing it gone.
            mIvSoothingMusic.setEnabled(null != devCap && devCap.isSupportLullaby);
            mIvSoothingMusic.setForceGone(null == devCap || !devCap.isSupportLullaby);
            mHandler.postDelayed(this, hideControlsDelay);
        } else {
            mIbtnAudio.setEnabled(false);
            mIbtnQuality.setEnabled(false);
            mIbtnAudio.setImageResource(R.drawable.slt_play_audio_off);
            mIbtnTalk.setEnabled(false);
            mIbtnCapture.setEnabled(false);
            mIbtnRecord.setEnabled(false);
            mIvSoothingMusic.setForceGone(null == devCap || !devCap.isSupportLullaby);

            mIvSoothingMusic.setEnabled(false);
            mDirectionControlView.setEnabled(false);
            onPlayStateChanged(false, false);
        }
    }

    /**
     * The audio button's visibility stands for both buttons. Hiding cancels the pending run();
     * showing brings the audio button above the video and rearms the timer.
     */
    protected void toggleControls() {
        if (mIbtnAudio.getVisibility() == View.VISIBLE) {
            mHandler.removeCallbacks(this);
            mIbtnAudio.setVisibility(View.INVISIBLE);
            mIbtnQuality.setVisibility(View.INVISIBLE);
        } else {
            mIbtnAudio.bringToFront();
            mIbtnAudio.setVisibility(View.VISIBLE);
            mIbtnQuality.setVisibility(View.VISIBLE);
            mHandler.postDelayed(this, hideControlsDelay);
        }
    }

    /**
     * Must run after getIntentExtras, which sets mPresenter.device and fullDuplex. Full duplex
     * uses a click listener; otherwise this activity's onTouch drives hold-to-talk, and a status
     * listener reacts to the talk view.
     */
    protected void initTalkButton() {
        EchoManager.init(UlifeplusApp.instance, mPresenter.device.deviceSfwVer);

        if (fullDuplex) {
            mIbtnTalk.setOnClickListener(new TalkButtonClickListener(this));
        } else {
            mIbtnTalk.setImageResource(R.drawable.slt_play_talk);
            mIbtnTalk.setOnTouchListener(this);
            mTalkStatusView.setOnTalkStatusListener(new TalkStatusListener(this));
        }
    }

    /**
     * Binds the player to the presenter's channel and to this device, and registers
     * PlayEventListener for its callbacks; the numeric source, player, screen and video modes are
     * passed as they stand.
     */
    protected void initVideoPlayer() {
        mSingleVideoPlayView.setChannel(mPresenter.mDevChn);
        mSingleVideoPlayView.setSource(device, 100);
        mSingleVideoPlayView.setPlayerType(10);
        mSingleVideoPlayView.setScreenType(11);
        mSingleVideoPlayView.setVideoMode(4);
        mSingleVideoPlayView.setSingleVideoEventBack(new PlayEventListener(this));
    }

    /**
     * Only a failed sendSpeakFile and a connect result with code -1036 reach the shared toast at
     * the end; every other path returns before it.
     */
    protected void onDevResultEvent(DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int resultCode = result.getResponseCode();
        int toastMsg;

        if (cmd == DevResult.DevCmd.startTalk) {
            // While the talk status is 53, the start-talk result is ignored.
            if (53 == mSingleVideoPlayView.getTalkStatus()) {
                return;
            }
            if (resultCode == BaseResult.ResultCode.SUCCESS) {
                // On success, hold-to-talk shows the talking state and full duplex resets the
                // status view. On failure, full duplex also resets the view and queues a talk
                // stop.
                if (!fullDuplex) {
                    mTalkStatusView.showTalking();
                } else {
                    mTalkStatusView.reset();
                }
                return;
            } else {
                ToastUtil.showToast(this, getString(R.string.talk_open_failed), 1);
                if (fullDuplex) {
                    mTalkStatusView.reset();
                    onPlayStateChanged(false, false);
                }
                return;
            }
        } else if (cmd == DevResult.DevCmd.sendSpeakFile) {
            if (resultCode == BaseResult.ResultCode.SUCCESS) {
                return;
            } else {
                toastMsg = R.string.send_talk_file_failed;
            }
        } else if (cmd == DevResult.DevCmd.getDevTemperature) {
            if (resultCode == BaseResult.ResultCode.SUCCESS) {
                // the temperature is read but not shown
                ((GetTempResult) result).getTempInfo();
            }
            return;
        } else if (cmd == DevResult.DevCmd.connect) {
            ConnectResult connectResult = (ConnectResult) result;
            // Connect status 1 or 11 disables the controls whatever the response code is. The code
            // is checked on its own to pick the DeviceConnectedMaxNumber message.
            if (connectResult.getConnectStatus() == 1 || connectResult.getConnectStatus() == 11) {
                setControlsEnabled(false);
            }
            if (resultCode == -1036) {
                toastMsg = R.string.DeviceConnectedMaxNumber;
            } else {
                return;
            }
        } else {
            return;
        }

        showToast(getString(toastMsg));
    }

    /**
     * The capture button's enabled state stands for "controls are on", so mic, speaker and lullaby
     * gate their buttons only then. The lullaby button's visibility follows the capability in both
     * states.
     */
    protected void updateCapabilities(DevCap devCap) {
        if (null == devCap) {
            return;
        }
        if (mIbtnCapture.isEnabled()) {
            mIbtnAudio.setEnabled(devCap.hasMic);
            mIbtnTalk.setEnabled(devCap.hasSpeaker);
            mIvSoothingMusic.setEnabled(devCap.isSupportLullaby);
        }
        mIvSoothingMusic.setForceGone(!devCap.isSupportLullaby);
    }

    /**
     * Locks the orientation to the current display shape; a square display leaves the requested
     * orientation unchanged.
     */
    protected void updateScreenOrientation() {
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        if (width > height) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (width < height) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * true starts talk at once, plays the fw sound and shows success or failure. false queues
     * TalkStopTask after one second, or at once when finishing, and passes the stoptalk flag to
     * that task.
     */
    protected void onPlayStateChanged(boolean videoPlay, boolean stoptalk) {
        if (videoPlay) {
            if (fullDuplex) {
                EchoManager.onTalkStart();
            }
            //开始通话
            boolean res = mSingleVideoPlayView.startTalk();
            // Only hold-to-talk locks the orientation when talk starts.
            if (!fullDuplex) {
                updateScreenOrientation();
            }
            if (res) {
                mTalkStatusView.showTalking();
            } else {
                mTalkStatusView.showFailed();
            }
            soundPool.play(fwSoundId, 1, 1, 0, 0, 1);
        } else {
            final boolean stopTalk = stoptalk;
            int delay = isFinishing() ? 0 : 1000;
            mHandler.postDelayed(new TalkStopTask(this, stopTalk), delay);
        }
    }

    @Override
    protected int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_play;
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        // Looks the device up by the presenter's id and finishes when none is found. finish() does
        // not end the current call, so initEventAndData repeats the null check before any setup.
        Device dev = DeviceManager.getInstance().findDevice(mPresenter.mDeviceId);
        if (dev != null) {
            fullDuplex = dev.isSupportFullDuplex() && dev.isOpenFullDuplex();
            fullDuplex = false;
            EchoManager.fullDuplex = fullDuplex;
            EchoManager.configure(fullDuplex, dev.deviceSfwVer);

            EchoCancel.init(UlifeplusApp.instance);

            mPresenter.device = dev;
            this.device = dev;

            // Split devices also get the sub-device that matches the decode channel.
            if (dev.isMultiSplit) {
                mPresenter.subDevice = dev.findSubDeviceByChannel(mPresenter.mDevChn);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        if(null==device){
            finish();
            return;
        }
        mTextTitle.setText(device.deviceName);
        mRlPlayCtrlAtc.setVisibility(View.VISIBLE);
        mDirectionControlView.setOnDirectionListener(this);

        // Controls start disabled. The false path of onPlayStateChanged only posts a task, so it
        // does not need soundPool, which is created on the next line.
        setControlsEnabled(false);
        // Loads the shutter, record and talk sounds that onClick, toggleRecord and
        // onPlayStateChanged later play by their returned ids.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        camShotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
        recordSoundId = soundPool.load(this, R.raw.record, 1);
        fwSoundId = soundPool.load(this, R.raw.fw, 1);
        gjSoundId = soundPool.load(this, R.raw.gj, 1);

        // Listens for Bluetooth headset connection, wired headset plug and audio-becoming-noisy
        // broadcasts. onDestroy unregisters the receiver only when it was created.
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(headsetReceiver, filter);

        initTalkButton();
        initVideoPlayer();

        // In debug builds the stats panel is shown, and the shared bitrate and frame counters are
        // zeroed before the first stats update is scheduled.
        if (Logger.isDebug) {
            findViewById(R.id.ll_debug).setVisibility(View.VISIBLE);
            tvAudioBps = (TextView) findViewById(R.id.tv_audio_bps);
            tvVideoBps = (TextView) findViewById(R.id.tv_video_bps);
            tvFps = (TextView) findViewById(R.id.tv_fps);

            BaseMediaPlayer.audioBitrate = 0;
            BaseMediaPlayer.videoBitrate = 0;
            BaseMediaPlayer.frameRate = 0;
            scheduleStatsUpdate();
        }
    }

    @Override
    public void onDirection(int direction) {
        switch (direction) {
            case 0:
            case 1:
            case 2:
            case 3:
                sendStreamCommand(direction);
                break;
            default:
                break;
        }
    }

    /**
     * true gives the framed layout: toolbar and controls are shown and the player height is set to
     * screenRatio of the screen width. false hides them and lets the player fill its parent. A
     * null mRlPlay returns only after the window mode has changed.
     */
    protected void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            AppUtils.setFullScreen(this, false);
            AppUtils.setImmersiveMode(this, true);

            Point point = AppUtils.getScreenSize(this);
            if (mRlPlay == null) return;
            mRlPlay.getLayoutParams().height = (int) (point.x * screenRatio);
            mToolBar.setVisibility(View.VISIBLE);
            mRlContent.setVisibility(View.VISIBLE);
        } else {
            AppUtils.setFullScreen(this, true);
            AppUtils.setImmersiveMode(this, false);

            if (mRlPlay == null) return;
            mRlPlay.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mToolBar.setVisibility(View.GONE);
            mRlContent.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_img, R.id.ibtn_audio, R.id.ibtn_capture, R.id.ibtn_record, R.id.ibtn_quality, R.id.iv_soothingMusic, R.id.tv_modify_psw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ibtn_audio:
                // Audio status 31 starts audio and shows the on icon; any other status stops
                // audio.
                if (31 == mSingleVideoPlayView.getAudioStatus()) {
                    mSingleVideoPlayView.startAudio();
                    mIbtnAudio.setImageResource(R.drawable.slt_play_audio_on);
                } else {
                    mSingleVideoPlayView.stopAudio();
                    mIbtnAudio.setImageResource(R.drawable.slt_play_audio_off);
                }
                break;
            case R.id.ibtn_capture://截图
                // Builds a per-user, per-device path, hands it to the player, plays the shutter
                // sound, shows the path and passes the file to PathUtils.scanFile.
                String capturePicPath = PathUtils.getCapturePath(UserInfo.getUserName(), device.deviceUid);

                mSingleVideoPlayView.playRecordFile(capturePicPath);
                soundPool.play(camShotSoundId, 1, 1, 0, 0, 1);
                showToast(getString(R.string.save_pic_path) + capturePicPath);
                PathUtils.scanFile(this, capturePicPath);
                break;
            case R.id.ibtn_quality:
                int status = mSingleVideoPlayView.getRecordStatus();
                // The quality cannot change while the record status is 40.
                if (40 == status) {
                    showToast(R.string.record_no_video_quality);
                    return;
                }

                qualityChanging = true;
                // The current quality is kept in the button's tag, and a missing tag counts as -1.
                // The next value turns 0 into 1 and anything else into 0, so the first press asks
                // for 1 and shows the SD icon.
                int oQuality = null == mIbtnQuality.getTag(R.id.TAG_QUALITY) ? -1 : (int) mIbtnQuality.getTag(R.id.TAG_QUALITY);
                int nQuality = oQuality == 0 ? 1 : 0;
                mSingleVideoPlayView.setStreamQuality(nQuality);

                mIbtnQuality.setImageResource(nQuality == 0 ? R.drawable.icon_hd : R.drawable.icon_sd);
                mIbtnQuality.setTag(R.id.TAG_QUALITY, nQuality);

                mTvVideoQuality.setText(R.string.change_video_quality_ing);
                mTvVideoQuality.bringToFront();
                mTvVideoQuality.setVisibility(View.VISIBLE);

                // Cancels any earlier hide task, so the label stays a full 3000 ms after the
                // latest press.
                mHandler.removeCallbacks(qualityTask);
                qualityTask = new HideVideoQualityTask(this);
                mHandler.postDelayed(qualityTask, 3000);
                break;
            case R.id.ibtn_record:
                toggleRecord(mSingleVideoPlayView.getRecordStatus());
                break;
            case R.id.iv_soothingMusic://儿歌
                // The selected state before the toggle picks the command: selected stops the
                // lullaby, unselected plays it. After the flip, switching off rearms the hide
                // timer.
                if (mIvSoothingMusic.isSelected()) {
                    mSingleVideoPlayView.getDevice().getConnection().stopLullaby(0);
                } else {
                    mSingleVideoPlayView.getDevice().getConnection().playLullaby(0, 0);
                }
                boolean toOn = mIvSoothingMusic.isSelected();
                mIvSoothingMusic.setSelected(!toOn);
                if (!mIvSoothingMusic.isSelected()) {
                    mHandler.removeCallbacks(this);
                    mHandler.postDelayed(this, hideControlsDelay);
                }
                break;
            case R.id.tv_modify_psw:
                ResetFactoryPwdActivity.start(this, mPresenter.mDeviceId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullscreen(false);
        } else if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullscreen(true);
        }
    }

    @Override
    protected void onDestroy() {
        ToastUtil.cancelToast();
        super.onDestroy();

        if (soundPool != null) {
            soundPool.release();
        }

        if (mSingleVideoPlayView != null) {
            mSingleVideoPlayView.release();
        }

        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
        EchoManager.release(this);
    }

    @Override
    protected void onPause() {
        // Leaving the screen pauses and stops video and queues a talk stop with the stop flag set.
        // When the record status is not 41 it is passed to toggleRecord, which ends a recording at
        // status 40.
        super.onPause();
        if (mSingleVideoPlayView != null) {
            mSingleVideoPlayView.pause();

            mSingleVideoPlayView.stopVideo();
            onPlayStateChanged(false, true);

            if (41 != mSingleVideoPlayView.getRecordStatus()) {
                toggleRecord(mSingleVideoPlayView.getRecordStatus());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shows the offline label when the device is missing or not online, then reapplies the
        // network state, which restarts video for status 1 or -1.
        boolean online = device != null && device.isPlatDevOnline();
        mTvDevStatus.setVisibility(online ? View.INVISIBLE : View.VISIBLE);
        setNetConnectState(NetUtil.getNetworkType(this));
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Disabling here also queues a talk stop through onPlayStateChanged.
        setControlsEnabled(false);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mHandler.postDelayed((talkTouchTask = new StopAudioTask(this)), 100);
                break;

            case MotionEvent.ACTION_UP:
                mHandler.removeCallbacks(talkTouchTask);

                if (53 == mSingleVideoPlayView.getTalkStatus()) {
                    break;
                }
                onPlayStateChanged(false, true);
                mSingleVideoPlayView.startAudio();
                mIbtnAudio.setImageResource(R.drawable.slt_play_audio_on);
                break;
        }
        return false;
    }


    //隐藏按钮
    @Override
    public void run() {
        mIbtnAudio.setVisibility(View.INVISIBLE);
        mIbtnQuality.setVisibility(View.INVISIBLE);
    }

    /**
     * The pending press task from onTouch, kept so ACTION_UP can cancel it.
     */
    Runnable talkTouchTask = null;

    Runnable hideControlsTask;

    @Override
    public void setNetConnectState(int connectState) {
        if (!(device != null && device.isPlatDevOnline())) {
            setControlsEnabled(false);
        }
        if (1 == connectState
                || -1 == connectState) {
            if (notWifiDialog != null && notWifiDialog.isShowing()) {
                notWifiDialog.dismiss();
            }
            if (mSingleVideoPlayView != null) {
                mSingleVideoPlayView.resume();
                mSingleVideoPlayView.startVideo();
            }
        } else {
            if (notWifiDialog == null) {
                notWifiDialog = new Dialog(this, R.style.loading_dialog);
                notWifiDialog.setContentView(R.layout.dialog_not_wifi_notice);
                notWifiDialog.setCanceledOnTouchOutside(false);
                notWifiDialog.setCancelable(false);
                notWifiDialog.findViewById(R.id.btn_confirm).setOnClickListener(new RetryPlayClickListener(this));
            }
            notWifiDialog.show();

            // The cellular setting is kept per device and defaults to false. When it is false,
            // playback, talk and recording are stopped.
            boolean allowUseCellularData = SharedPrefs.getBoolean("SP_CELLULAR_DATA" + mPresenter.mDeviceId, false);
            if (!allowUseCellularData) {
                if (mSingleVideoPlayView != null) {
                    mSingleVideoPlayView.pause();
                    mSingleVideoPlayView.stopVideo();
                    onPlayStateChanged(false, false);

                    if (41 != mSingleVideoPlayView.getRecordStatus()) {
                        toggleRecord(mSingleVideoPlayView.getRecordStatus());
                    }
                    setControlsEnabled(false);
                }
            }
        }
    }

    /**
     * Maps directions 0, 1, 2 and 3 to ptzControl codes 1, 2, 3 and 6, always with 0 as the first
     * argument.
     */
    protected void sendStreamCommand(int action) {
        switch (action) {
            case 0:
                device.getConnection().ptzControl(0, 1);
                break;
            case 1:
                device.getConnection().ptzControl(0, 2);
                break;
            case 2:
                device.getConnection().ptzControl(0, 3);
                break;
            case 3:
                device.getConnection().ptzControl(0, 6);
                break;
            default:
                break;
        }
    }

    /**
     * Quality 0 is HD. The icon and tag always follow the new value, and the label does only when
     * qualityChanging is set: for 1, the done template is filled with the SD string and hidden
     * again after 3000 ms.
     */
    protected void onQualityChanged(int newQuality) {
        boolean hd = newQuality == 0;
        mIbtnQuality.setImageResource(hd ? R.drawable.icon_hd : R.drawable.icon_sd);
        mIbtnQuality.setTag(R.id.TAG_QUALITY, newQuality);
        if (qualityChanging) {
            int qualityRes = hd ? R.string.video_quality_hd : R.string.video_quality_sd;
            String qualityTemplate = getResources().getString(R.string.change_video_quality_done);
            String quality = getResources().getString(qualityRes);
            String desc = String.format(qualityTemplate, quality);
            mTvVideoQuality.setText(desc);
            mTvVideoQuality.bringToFront();
            mTvVideoQuality.setVisibility(View.VISIBLE);

            mHandler.removeCallbacks(qualityTask);
            qualityTask = new HideVideoQualityDelayedTask(this);
            mHandler.postDelayed(qualityTask, 3000);
            qualityChanging = false;
        }
    }

    /**
     * Status 40 stops recording. The path and the length are read before stopRecord, and a
     * recording whose time is not above zero is deleted instead of saved. Any other status starts
     * a new recording at a per-user, per-device path.
     */
    protected void toggleRecord(int recordStatus) {
        if (40 == recordStatus) {
            mIbtnRecord.setSelected(false);
            boolean validRecord = mSingleVideoPlayView.getRecordTime() > 0;
            String file = mSingleVideoPlayView.getPreRecordPath();
            mSingleVideoPlayView.stopRecord();

            if (validRecord) {
                showToast(getString(R.string.save_video_path) + file);
                soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
                PathUtils.scanFile(this, file);
            } else {//录像时间太短，删除
                PathUtils.deleteFile(file);
            }
        } else {
            mIbtnRecord.setSelected(true);
            String path = PathUtils.getRecordPath(UserInfo.getUserName(), device.deviceUid);
            mSingleVideoPlayView.startRecord(path);
            soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
        }
    }
}
