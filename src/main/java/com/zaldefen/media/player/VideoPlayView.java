/*
 * Shows one device channel on a GL surface. setSource binds a device, its connection and a new
 * player. startVideo and stopVideo open and close the live or TF-record stream, and start/stop
 * pairs move audio, recording and talk through integer status fields. Device replies reach
 * onDevEvent, which updates those statuses and the overlay controller, and a platform offline
 * notice becomes a synthetic connect event on that same path. Capability data starts
 * self-repeating handler polls that release cancels. setChannel and setSource must run before
 * setPlayerType and startVideo, which read the channel, connection and device.
 */
package com.zaldefen.media.player;

import app.platform.session.listener.PlatformEventListener;
import app.sdk.device.session.connection.BaseDevice;
import app.device.session.listener.EventListener;
import app.device.session.core.model.DeviceTempInfo;
import app.device.session.type.ConnType;
import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obravia.avplayer.surface.FrameRenderer;
import com.obravia.avplayer.surface.GLFrameSurface;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DevResult.DevCmd;
import com.obravia.platform.device.result.GetBatteryLevelResult;
import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.obravia.platform.device.result.GetDevSwitchResult;
import com.obravia.platform.device.result.GetNetlinkSignalResult;
import com.obravia.platform.device.result.GetTempResult;
import com.zaldefen.media.player.overlay.PlayerOverlay;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.util.DevCapConverter;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;

import ulife.zaldefen.com.loglib.Logger;

import java.io.File;
import java.util.Date;
import java.util.TimeZone;

/**
 * EN: VideoPlayView.
 * TW: 視頻播放界面
 */
public abstract class VideoPlayView extends RelativeLayout implements EventListener, PlatformEventListener, PlayerHandler.PlayerListener {
    /**
     * The three negative what codes here name the polling messages that handleMessage switches on;
     * being constant ints they can serve as case labels.
     */
    private final int soundLightMessage = -1002;
    /**
     * Created anew by each setSource call, and passed to connection.startVideo and stopStream as
     * the stream receiver.
     */
    BaseMediaPlayer videoPlayer;
    /**
     * Set only after startVideo has asked the connection for a stream; while it is false,
     * stopVideo sends no close request and onDevEvent ignores startVideo replies.
     */
    boolean videoStarted = false;
    public FrameRenderer renderer;
    private final int soundLightDelay = 5 * 1000;
    private boolean soundLightPolling;
    /**
     * EN: Status of the video streaming transfer thread.
     * CN: 视频流传输线程的状态
     */
    int videoStatus = 23;
    /**
     * EN: Status of the audio streaming transfer thread.
     * CN: 音频流传输线程的状态
     */
    private int audioStatus = 31;
    /**
     * EN: Status of the video recording thread.
     * CN: 视频录制线程的状态
     */
    private int recordStatus = 41;
    /**
     * EN: Status of the talk thread.
     * CN: 视频对讲线程的状态
     */
    private int talkStatus = 53;
    /**
     * screenType 为 11 时使用的码流质量，-1 表示不切换
     */
    int savedQuality = -1;
    int pendingQuality = -1;
    // 当前显示模式
    int screenType;
    /**
     * 捕获点击的手势
     */
    private GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * foreground, running and resumed are set together by resume and cleared together by pause.
     * Each gates one poll in handleMessage (signal, sound-light and temperature), so a paused view
     * keeps rescheduling its polls but sends no queries.
     */
    private boolean foreground = true;
    /**
     * Built by setPlayerType from the channel, connection and stream source held at that moment;
     * startTalk and stopTalk call into it.
     */
    com.zaldefen.media.player.talk.TalkPlayer talkPlay;
    private final int signalDelay = 60 * 1000;
    public DevCap devCap;
    /**
     * Last requested or reported camera switch state; the setDevSwitch reply handler flips it back
     * when the device rejects a change.
     */
    private boolean camSwitchOn;
    private final int retryDelay = 3 * 1000;
    private boolean running = true;
    Device device;
    private final int signalMessage = -1000;
    private boolean resumed = true;
    private final int tempDelay = 15 * 1000;
    private boolean tempPolling;
    /**
     * Set by startRecord and cleared by every stopRecord call.
     */
    private String preRecordPath;
    private int playerType;
    private GLFrameSurface surfaceView;
    private final int tempMessage = -1001;
    /**
     * Zeroed by both startRecord and stopRecord and passed to the overlay's record blink.
     */
    long recordTime;
    BaseDevice connection;
    PlayerOverlay streamController;
    /**
     * Looked up only for multi-split devices; its subId extends the record path and is passed to
     * playTfRecord, with an empty string used when it is null.
     */
    private Device.SubDevice subDevice;
    private Context context;
    /**
     * Built with this view as its listener, so messages posted here come back to the handleMessage
     * override below.
     */
    PlayerHandler messageHandler = new PlayerHandler(this);
    /**
     * EN: Current channel.
     * CN: 当前通道
     */
    int channel = 0;
    /**
     * Handed to each talk player that setPlayerType creates.
     */
    private int streamSource;
    StreamType streamType = StreamType.LiveStream;
    /**
     * Defaults to -1; startVideo requests TF-record playback only when this is above 0.
     */
    private long tfRecStreamTimeStamp = -1;
    /**
     * While true, onDevEvent and OnPlatformEvent drop every event.
     */
    private boolean cloudPlaying = false;
    /**
     * When false, startVideo opens the TF-record stream type with frames disallowed whatever
     * streamType says, and temperature, signal and battery replies are dropped.
     */
    private boolean openLiveStream = true;

    /**
     * initialize must run before setupSurface, which uses the stored context and the gesture
     * listener it creates.
     */
    public VideoPlayView(Context context) {
        super(context);
        initialize(context);
        setupSurface();
    }

    /**
     * Same order as the one-argument constructor, for inflation with XML attributes.
     */
    public VideoPlayView(Context context, AttributeSet attr) {
        super(context, attr);
        initialize(context);
        setupSurface();
    }

    private void initialize(Context context) {
        this.context = context;
        this.setBackgroundColor(Color.BLACK);
        gestureListener = new GestureListener(this);
        streamController = new ControlCallback(this, context, this, messageHandler);
    }

    /**
     * Failed replies are ignored. Unit 0 picks the Celsius sign and any other unit the Fahrenheit
     * sign, and the cast truncates toward zero: 36.7 with unit 0 shows "36℃". The second title
     * argument comes from AppUtils.isOutOfRange.
     */
    private void showTemperature(GetTempResult result) {
        if (result.getResponseCode() == 0) {
            DeviceTempInfo info = result.getTempInfo();
            String suffix = info.unit == 0 ? "\u2103" : "\u2109";
            streamController.setTitle(String.valueOf((int) info.temperature + suffix), AppUtils.isOutOfRange(info));
        }
    }

    private void showToast(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a device-status notice for a device the platform now reports offline matters: the
     * device is marked offline and a ConnectResult with status 11 for the current channel goes to
     * onDevEvent, which then closes the stream just as for a real disconnect.
     */
    @Override
    public void OnPlatformEvent(PlatResult r) {
        if (device == null || cloudPlaying) {
            return;
        }
        if (r.getPlatCmd() == PlatResult.PlatCmd.NotifyDeviceStatus && !device.isPlatDevOnline()) {
            device.setOnline(false);
            ConnectResult dr = new ConnectResult(channel, 11, 0, ConnType.UNKNOW.getValue(), null);
            onDevEvent(device.deviceUid, dr);
        }
    }

    /**
     * Runs once; later calls return at once. The surface goes in at index 0 so it is drawn beneath
     * later children, gets an OpenGL ES 2 context before its renderer is attached, and sends
     * gestures to the listener from initialize.
     */
    public void setupSurface() {
        if (surfaceView != null) {
            return;
        }
        surfaceView = new GLFrameSurface(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(lp);
        addView(surfaceView, 0);
        surfaceView.setEGLContextClientVersion(2);
        renderer = new FrameRenderer(surfaceView);
        surfaceView.setRenderer(renderer);
        surfaceView.setEnableZoom(true);
        surfaceView.setOnGestureListener(gestureListener);
    }

    /**
     * 设置是否播放视频对讲线程
     */
    public void setPlayerType(int playerType) {
        // An unchanged type does nothing. Otherwise the current talk player is stopped and
        // released first, then 11 builds a ResultCallback and 10 a StreamPlayer. Both capture
        // channel, connection and streamSource now, and type 11 reads device.productType, so
        // setSource must come first.
        if (playerType != this.playerType) {
            if (null != talkPlay) {
                talkPlay.stop();
                talkPlay.release();
            }
            if (11 == playerType) {
                talkPlay = new ResultCallback(this, channel, connection, streamSource);
                int type = device.productType;
                // Product types 2 and 3 get parameter 21 set to 8000; a user_type resource of 16
                // also sets parameter 20 to 0.
                if (type == 2 || type == 3) {
                    talkPlay.setParam(21, 8000);
                }
                if (16 == UlifeplusApp.instance.getResources().getInteger(R.integer.user_type)) {
                    talkPlay.setParam(20, 0);
                }
            } else if (10 == playerType) {
                talkPlay = new StreamPlayer(this, channel, connection, streamSource);
            }
            this.playerType = playerType;
        }
    }

    /**
     * EN:  Share camera stream（音视频总开关）
     * CN: 是否打开视频流
     *
     * @param open    1 :touming 0 :heiping
     */
    public void setAudioEnabled(int channel, boolean open) {
        // Does nothing without a connection. The requested state is stored in camSwitchOn before
        // the device switch request, so the setDevSwitch reply in onDevEvent can confirm or revert
        // it; the request uses the channel field.
        if (connection == null) {
            return;
        }
        camSwitchOn = open;
        connection.setDevSwitch(this.channel, camSwitchOn ? 1 : 0);
    }

    public abstract void onPlayerData(VideoPlayView player, FrameType type, byte[] result, String param);

    public abstract void onPlaybackProgress(VideoPlayView player, RecordInfo type, long position, long duration);

    public abstract void onDeviceResult(VideoPlayView player, DevResult result);

    public abstract void onCapabilityLoaded(VideoPlayView player, DevCap cap);

    public abstract void onAudioSwitched(VideoPlayView player, boolean switched);

    /**
     * EN: Set the devices and parameters need to display the video.
     * CN: 设置要显示视频的设备和参数
     */
    public void setSource(Device dev, int streamSource) {
        // subDevice is found with the current channel, so setChannel has to come first. The two
        // listener registrations here are undone in release. devCap is cleared so queryDevCap
        // rereads the device's copy, a fresh player is built for the product type, and video and
        // audio return to 23 and 31, the values stopVideo also leaves.
        device = dev;
        if (device.isMultiSplit) {
            subDevice = device.findSubDeviceByChannel(channel);
        }
        connection = device.getConnection();
        this.streamSource = streamSource;
        connection.addEventListener(this);
        devCap = null;
        PlatModule.getInstance().addCallback(this);

        Logger.log("setSource", "----::" + device.getCamSwitchStatus());

        videoPlayer = new ViewPlayerCallback(this, device.productType);
        videoStatus = 23;
        audioStatus = 31;
    }

    /**
     * 发送录像指令
     */
    public void sendRecordCommand(String path, int param) {
        // Passes path and mode straight to the player; startVideo calls it with an empty path and
        // mode 2 before asking for TF-record playback.
        BaseMediaPlayer player = videoPlayer;
        player.setFilePath(path, param);
    }

    /**
     * 播放指定录像
     */
    public boolean playRecordFile(String path) {
        // Acts only while videoStatus is 22; stopVideo calls it with the user's record directory
        // before closing a live stream.
        if (videoStatus == 22) {
            videoPlayer.addPath(path);
            return true;
        }
        return false;
    }

    /**
     * Pending handler messages are kept, so after resume the polls send queries again on their
     * next tick without reposting.
     */
    public void pause() {
        resumed = false;
        foreground = false;
        running = false;
        videoPlayer.pause();
    }

    public void setDisplayMode(int mode) {
        streamController.setStatus(mode);
    }

    /**
     * 开始录像
     */
    public boolean startRecord(String path) {
        // recordTime is zeroed even when the call is refused. Recording starts only when
        // recordStatus is 41 and videoStatus is 22; it then becomes 40, the value stopRecord
        // checks.
        recordTime = 0;
        if (recordStatus == 41 && videoStatus == 22) {
            recordStatus = 40;

            preRecordPath = path;
            videoPlayer.startRecording(path);

            streamController.setRecordBlink(recordTime, true);
            return true;
        }
        return false;
    }

    /**
     * EN: Release all used resources.
     * CN: 发布所有使用过的资源
     *
     */
    public void release() {
        // Polls are disabled and queued messages dropped first, so no tick reaches the connection
        // after it is nulled below. Without a connection the method returns after the overlay
        // reset and platform unregistration.
        signalPolling = tempPolling = soundLightPolling = false;
        messageHandler.removeCallbacksAndMessages(null);
        PlatModule.getInstance().removeCallback(this);
        if (streamController != null) {
            streamController.showAddDevice();
        }
        if (null == connection) {
            return;
        }
        connection.removeEventListener(this);
        // Recording, video and audio are stopped while connection and player are still set, since
        // each stop uses them; only afterwards are the player and talk player released.
        stopRecord();
        stopVideo();
        connection.removeStreamListener(videoPlayer);
        stopAudio();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (null != talkPlay) {
            talkPlay.release();
        }
        onDetached();
        if (null != renderer) {
            renderer.clearFrame();
        }
        devCap = null;
        device = null;
        connection = null;
        context = null;
        System.gc();
    }

    public void setVideoMode(int videoMode) {
        streamController.updateStatus(videoMode);
    }

    /**
     * Empty hook that release calls after the players are released and before the last frame is
     * cleared.
     */
    public void onDetached() {

    }

    public abstract void onStatusChanged(VideoPlayView player, int status);

    /**
     * 查询设备能力集
     */
    public void queryDevCap() {
        // With a capability cached on the device, each supported poll is enabled, any queued copy
        // removed and a first tick posted 500 ms later, then subclasses are told. Without one it
        // only asks the device; the getDevCapability reply in onDevEvent does the same setup at
        // once and saves the result. A user_type resource of 7 skips temperature, and signal
        // polling needs both network-signal and battery support.
        devCap = device.getDevCap();
        if (null != devCap) {
            if (devCap.hasTemp && 7 != getResources().getInteger(R.integer.user_type)) {
                tempPolling = true;
                messageHandler.removeMessages(tempMessage);
                messageHandler.sendEmptyMessageDelayed(tempMessage, 500L);
            }
            if (devCap.isSupportNetlinkSignal && devCap.isSupportBatteryLevel) {
                signalPolling = true;
                messageHandler.removeMessages(signalMessage);
                messageHandler.sendEmptyMessageDelayed(signalMessage, 500L);
            }
            if (devCap.isSupportSoundLight) {
                soundLightPolling = true;
                messageHandler.removeMessages(soundLightMessage);
                messageHandler.sendEmptyMessageDelayed(soundLightMessage, 500L);
            }
            onCapabilityLoaded(this, devCap);
        } else {
            connection.getDevCapability(channel);
        }
    }

    public abstract void onRecordStatus(VideoPlayView player, int status);

    /**
     * Reopens all three poll gates; unlike pause it checks for a missing player.
     */
    public void resume() {
        resumed = true;
        foreground = true;
        running = true;
        if (videoPlayer != null) {
            videoPlayer.resumeVideo();
        }
    }

    /**
     * EN: Open the voice connection.
     * CN: 打开语音连接
     */
    public void startAudio() {
        if (null == connection) {
            return;
        }
        // Starts only from 31, passes through 32 while connection and player start, and ends at
        // 30, which stopAudio requires.
        if (audioStatus == 31) {
            audioStatus = 32;
            connection.startAudio(channel);
            videoPlayer.startAudio();
            audioStatus = 30;
        }
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    public Device getDevice() {
        return device;
    }

    public String getPreRecordPath() {
        return preRecordPath;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public StreamType getStreamType() {
        return this.streamType;
    }

    public long getTFRecStreamTimeStamp() {
        return tfRecStreamTimeStamp;
    }

    public com.zaldefen.media.player.talk.TalkPlayer getTalkPlay() {
        return talkPlay;
    }

    public int getTalkStatus() {
        return talkStatus;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    /**
     * 开始对讲
     */
    public boolean startTalk() {
        // Needs a talk player from setPlayerType. talkStatus moves from 53 to 51 before the call
        // and stays there whatever it returns, so stopTalk can still reset it.
        if (talkStatus == 53) {
            talkStatus = 51;
            return talkPlay.startTalk();
        }
        return false;
    }

    private boolean signalPolling;

    @Override
    public void handleMessage(Message msg) {
        // Each poll queries only when its flag, its pause gate and a connection are all present,
        // but reposts whenever its flag is set: every 5 s for sound-light, 15 s for temperature
        // and 60 s for battery and network signal, until release clears the flags.
        int type = msg.what;
        Logger.log("DevCmd", type + ":" + tempPolling + ":" + resumed + "||" + signalPolling + ":" + foreground + "||" + this.soundLightPolling + ":" + running);
        switch (type) {
            case soundLightMessage:
                if (this.soundLightPolling && running) {
                    if (connection != null) {
                        connection.getSoundLightStatus(channel);
                    }
                }
                if (this.soundLightPolling) {
                    messageHandler.sendEmptyMessageDelayed(soundLightMessage, soundLightDelay);
                }
                break;
            case tempMessage:
                if (tempPolling && resumed && connection != null) {
                    connection.getDevTemperature(channel);
                }
                if (tempPolling) {
                    messageHandler.sendEmptyMessageDelayed(tempMessage, tempDelay);
                }
                break;
            case signalMessage:
                if (signalPolling && foreground && connection != null) {
                    connection.getBatteryLevel(channel);
                    connection.getNetlinkSignal(channel);
                }
                if (signalPolling) {
                    messageHandler.sendEmptyMessageDelayed(signalMessage, signalDelay);
                }
                break;
        }
    }

    /**
     * 开始播放视频
     */
    public synchronized void startVideo() {
        // Synchronized with stopVideo. Acts only from 23 or 24 and switches to 20 first, so a
        // second call while a start is pending does nothing.
        Logger.log("retry", "startVideo >>> --------111--------  ::  " + "mOpenLiveStream=" + openLiveStream);

        if (connection == null || videoPlayer == null) {
            return;
        }

        Logger.log("retry", "startVideo >>> --------222--------" + "::" + videoStatus);
        if (videoStatus == 23 || videoStatus == 24) {
            videoStatus = 20;
            videoPlayer.setRenderer(renderer);

            videoPlayer.resetFirstFrame();
            if (streamController != null) {
                // The overlay shows 20 for a live stream or for a TF-record request with a
                // positive timestamp; otherwise it is told 22 at once.
                if (openLiveStream || streamType == StreamType.TFRecStream && tfRecStreamTimeStamp > 0) {
                    streamController.setStatus(videoStatus);
                } else {
                    streamController.setStatus(22);
                }
            }
            if (connection.isConnected()) {
                Logger.log("retry", "startVideo >>> --------333--------" + "::" + videoStatus);

                // Seconds since the epoch, truncated to int.
                int currentTime = (int) (System.currentTimeMillis() / 1000);
                // Whole hours of the raw offset plus 24, plus 1 in daylight time: UTC+8 gives 32,
                // UTC-5 in summer gives -5 + 24 + 1 = 20, and UTC+5:30 truncates to 5 and gives
                // 29.
                int timeZone = TimeZone.getDefault().getRawOffset() / 3600000 + 24;
                if (TimeZone.getDefault().inDaylightTime(new Date())) {
                    timeZone = timeZone + 1;    //Add 1 hour for day light saving.
                }

                videoPlayer.startStream();

                Logger.log("retry", "startVideo >>> --------3-11--------" + "::" + videoStatus + ",timezone=" + timeZone + ",TimeZone=" + TimeZone.getDefault().getRawOffset() / 3600000);
                Logger.log("retry", "startVideo >>> mChannel=" + channel + " >>> mStreamType=" + streamType + " " +
                        ">>> mTFRecStreamTimeStamp=" + tfRecStreamTimeStamp);
                videoStarted = true;
                if (openLiveStream) {
                    // With openLiveStream false, the player stops accepting frames and the
                    // TF-record type is opened; stopVideo closes the same type.
                    connection.startVideo(channel, streamType.getValue(), device.getStreamPsw(), currentTime, timeZone, videoPlayer);
                } else {
                    videoPlayer.setAllowFrames(false);
                    connection.startVideo(channel, StreamType.TFRecStream.getValue(), device.getStreamPsw(), currentTime, timeZone, videoPlayer);
                }

                // Playback starts from tfRecStreamTimeStamp cast to int.
                if (streamType == StreamType.TFRecStream && tfRecStreamTimeStamp > 0) {
                    sendRecordCommand("", 2);
                    connection.playTfRecord(channel,
                            (int) this.tfRecStreamTimeStamp,
                            1,
                            0,
                            null == subDevice ? "" : subDevice.subId);
                }

                Logger.log("retry", "startVideo >>> --------3-22--------" + "::" + videoStatus);
                // 获取设备能力集
                queryDevCap();

                // Product type 2 asks the device for its switch state, and that reply clears the
                // frame when the camera is off; other types use the cached status and clear at
                // once when it is 0.
                if (2 != device.productType) {
                    if (streamController != null) {
                        if (device.getCamSwitchStatus() == 0) {
                            renderer.clearFrame();
                        }
                    }
                } else {
                    this.connection.getDevSwitch(channel);
                }
                // 流切换
                if (screenType == 10) {
                    setStreamQuality(1);
                }
            } else {
                Logger.log("retry", "startVideo >>> --------4-11--------" + "::" + videoStatus);
                // Without a connection the status stays 20; a later connect reply with status 0
                // resets it to 23 and calls this again, but only if the player reports it is
                // playing.
                connection.reconnect(channel);
                Logger.log("retry", "startVideo >>> --------4-22--------" + "::" + videoStatus);
            }
        }
    }

    /**
     * EN: Close the voice connection.
     * CN: 關閉語音鏈接
     *
     */
    public void stopAudio() {
        if (null == connection) {
            return;
        }
        // Acts only from 30, the state startAudio ends in.
        if (audioStatus == 30) {
            audioStatus = 31;
            connection.stopAudio(channel);
            videoPlayer.stopAudio();
        }
    }

    /**
     * recordTime and preRecordPath are cleared on every call; the player is stopped and the status
     * returned to 41 only while recording (40).
     */
    public boolean stopRecord() {
        recordTime = 0;
        preRecordPath = null;
        if (recordStatus == 40) {
            streamController.setRecordBlink(recordTime, false);

            videoPlayer.stopRecording();
            recordStatus = 41;
            return true;
        }
        return false;
    }

    public abstract void onVideoStarted(VideoPlayView player);

    public abstract void onVideoStopped(VideoPlayView player);

    public boolean stopTalk() {
        // Accepts 51 or 52 and returns to 53.
        if (talkStatus == 51 || talkStatus == 52) {
            talkStatus = 53;
            talkPlay.stopTalk();
            return true;
        }
        return false;
    }

    /**
     * 暂停视频播放
     *
     * @return stop是否成功
     */
    public synchronized boolean stopVideo() {
        // Returns false only without a connection, otherwise true whether or not a stream was
        // open. No close request is sent when the status is already 23 or no start was requested,
        // but the player's stopStream always runs.
        if (null == connection) {
            return false;
        }
        Logger.log("retry", "stopVideo >>> videoStatus=" + videoStatus + " ::  " + "mOpenLiveStream=" + openLiveStream);
        if (videoStatus != 23 && videoStarted) {
            // Before a live stream at status 22 closes, a record directory is built from the user
            // name (a fixed name when it is empty) plus the device id and any sub id, and
            // playRecordFile gives it to the player.
            if (videoStatus == 22 && streamType != StreamType.TFRecStream) {
                String userId;
                if (TextUtils.isEmpty(UserInfo.getUserName())) {
                    userId = "acmevision";
                } else {
                    userId = UserInfo.getUserName();
                }
                String path = PathUtils.buildPath(userId,
                        connection.getDeviceId() + (subDevice == null ? "" : File.separator + subDevice.subId));
                playRecordFile(path);
            }
            if (streamType == StreamType.TFRecStream) {
                connection.stopTfRecPlay(channel);
            }
            Logger.log("retry", "stopVideo >>> mStreamType=" + streamType);
            // Closes the same stream type startVideo opened for this openLiveStream setting.
            if (openLiveStream) {
                connection.stopStream(channel, streamType.getValue(), videoPlayer);
            } else {
                connection.stopStream(channel, StreamType.TFRecStream.getValue(), videoPlayer);
            }
            // Audio returns to 31 along with video, so startAudio can run after the next start.
            videoStatus = 23;
            audioStatus = 31;
            videoStarted = false;
        }

        videoPlayer.stopStream();
        // Only views with openLiveStream off clear the last frame here.
        if (!openLiveStream) {
            if (null != renderer) {
                renderer.clearFrame();
            }
        }
        return true;
    }

    public abstract void onTalkStarted(VideoPlayView player);

    public abstract void onViewReleased(VideoPlayView player);

    // 屏幕旋转时正在播放的监听
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int param;
        // Bottom margin for the signal indicator: 30 in portrait, 60 in any other orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            param = 30;
        } else {
            param = 60;
        }
        streamController.setSignalMarginBottom(param);
    }

    /**
     * 设备事件监听
     */
    @Override
    public void onDevEvent(String deviceUID, DevResult r) {
        // Events for another device, or any while cloud playback is on, are dropped first. Every
        // other event ends at onDeviceResult, except temperature, signal and battery replies,
        // whose branches return early when openLiveStream is false.
        if (null == connection || !TextUtils.equals(connection.getDeviceId(), deviceUID) || cloudPlaying) {
            return;
        }
        DevCmd type = r.getDevCmd();
        Logger.log("VIEO_PLAY", "onDevEvent::" + type + ",videoStatus=" + videoStatus);
        if (DevCmd.connect == type) {
            ConnectResult cr = (ConnectResult) r;
            int status = cr.getConnectStatus();
            Logger.log("VIEO_PLAY", "-----1111-----," + status);
            // Status 1 or 11 (11 also comes from OnPlatformEvent) closes the stream, and the
            // overlay shows 24 only if a live stream was at 21 or 22. Status 0 restarts only if
            // the player reports it is playing, forcing 23 so the startVideo guard passes.
            if (status == 1 || status == 11) {
                if (streamController != null && openLiveStream) {
                    if (videoStatus == 21 || videoStatus == 22) {
                        streamController.setStatus(24);
                    }
                }
                stopVideo();
                Logger.log("VIEO_PLAY", "-----2222-----," + status);
            } else if (status == 0) {
                if (videoPlayer.isPlaying()) {
                    videoStatus = 23;
                    startVideo();
                }
            }
            if (videoPlayer != null) {
                videoPlayer.resetFirstFrame();
            }
        } else if (DevCmd.startVideo == type) {
            // Start replies that arrive after stopVideo cleared videoStarted are ignored.
            if (!videoStarted) {
                return;
            }
            if (videoPlayer != null) {
                videoPlayer.resetFirstFrame();
            }
            int code = r.getResponseCode();
            // Success moves 20 to 21 but never lowers 22; failure sets 24, which lets startVideo
            // run again, and every code except -1029 shows the failure toast.
            if (code == 0) {
                // 开流成功
                if (videoStatus != 22) videoStatus = 21;
            } else {
                // 开流失败
                videoStatus = 24;
                if (streamController != null && openLiveStream) {
                    streamController.setStatus(24);
                }

                // 默认错误返回为开流失败
                if (code != -1029) {
                    showToast(context.getString(R.string.stream_open_failed));
                }
            }
        } else if (DevCmd.stopVideo == type) {
            if (videoPlayer != null) {
                videoPlayer.resetFirstFrame();
            }
        } else if (DevCmd.getDevCapability == type) {
            Logger.log("DevCmd", type + "::" + r.getResponseCode());
            if (r.getResponseCode() == 0) {
                GetDevCapabilityResult result = (GetDevCapabilityResult) r;
                Logger.log("DevCmd", type + "::getCapabilityType=" + result.getCapabilityType());
                // 当前设备的能力集
                DevCap cap = DevCapConverter.convert(deviceUID, result);
                // A null conversion leaves polling, devCap and listeners untouched. Unlike the
                // cached path in queryDevCap, first ticks are sent at once rather than after 500
                // ms.
                if (null != cap) {
                    Logger.log("DevCmd", "onDevEvent::" + cap.toString());
                    if (cap.hasTemp && 7 != getResources().getInteger(R.integer.user_type)) {
                        tempPolling = true;
                        messageHandler.removeMessages(tempMessage);
                        messageHandler.sendEmptyMessage(tempMessage);
                    }
                    // 是否需要轮询信号
                    if (cap.isSupportNetlinkSignal && cap.isSupportBatteryLevel) {
                        signalPolling = true;
                        messageHandler.removeMessages(signalMessage);
                        messageHandler.sendEmptyMessage(signalMessage);
                    }
                    if (cap.isSupportSoundLight) {
                        soundLightPolling = true;
                        messageHandler.removeMessages(soundLightMessage);
                        messageHandler.sendEmptyMessage(soundLightMessage);
                    }
                    devCap = cap;
                    // 保存能力集
                    device.saveDevCap(cap);
                    // 通知View来更新UI
                    onCapabilityLoaded(this, cap);
                }
            }
        } else if (DevCmd.getDevTemperature == type) {
            if (!openLiveStream) {
                return;
            }
            GetTempResult result = (GetTempResult) r;
            showTemperature(result);
        } else if (DevCmd.getNetlinkSignal == type) {
            if (!openLiveStream) {
                return;
            }
            GetNetlinkSignalResult result = (GetNetlinkSignalResult) r;
            Logger.log("DevCmd", "DevCmd=" + type + ",level=" + result.getLevel() + ",code=" + result.getResponseCode());
            // A failed network-signal or battery reply replaces the pending signal tick with one 3
            // s away; a successful battery reply changes nothing here.
            if (result.getResponseCode() == 0) {
                streamController.setSignalLevel(result.getLevel());
            } else {
                // retry the get network signal
                messageHandler.removeMessages(signalMessage);
                messageHandler.sendEmptyMessageDelayed(signalMessage, 3000);
            }
        } else if (DevCmd.getBatteryLevel == type) {
            if (!openLiveStream) {
                return;
            }
            GetBatteryLevelResult result = (GetBatteryLevelResult) r;
            Logger.log("DevCmd", "DevCmd=" + type + ",level=" + result.getLevel() + ",code=" + result.getResponseCode());
            if (result.getResponseCode() != 0) {
                // retry get battery level too
                messageHandler.removeMessages(signalMessage);
                messageHandler.sendEmptyMessageDelayed(signalMessage, 3000);
            }
        } else if (DevCmd.setDevSwitch == type) {
            // On failure the request is undone everywhere: a rejected request to open leaves
            // device status 0, the overlay closed and camSwitchOn false. On success the device and
            // overlay take the requested state, and closing clears the last frame.
            if (r.getResponseCode() != 0) {
                // 设置失败还原上一个值
                device.setCamSwitchStatus(!camSwitchOn ? 1 : 0);
                streamController.setCameraOpen(!camSwitchOn);
                camSwitchOn = !camSwitchOn;
            } else {
                // 设置成功
                device.setCamSwitchStatus(camSwitchOn ? 1 : 0);
                streamController.setCameraOpen(camSwitchOn);
                // 如果关闭视频，主要清楚上一帧图片,否则不及时的关闭视频会看到黑屏前上一帧的图片
                if (!camSwitchOn) {
                    renderer.clearFrame();
                }
            }
        } else if (DevCmd.getDevSwitch == type) {
            // A reported value of 1 sets camSwitchOn; the overlay also receives the negated isOwn
            // flag of the device.
            if (r.getResponseCode() == 0) {
                GetDevSwitchResult result = (GetDevSwitchResult) r;
                camSwitchOn = result.getDevSwitch() == 1;
                device.setCamSwitchStatus(result.getDevSwitch());
                streamController.applyCameraOpen(camSwitchOn, !device.isOwn);
                if (device.getCamSwitchStatus() == 0) {
                    renderer.clearFrame();
                }
            }
        }
        onDeviceResult(this, r);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Copies the measured spec sizes onto the surface's layout params, skipping a zero size so
        // the earlier value stays.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (surfaceView != null) {
            LayoutParams params = (LayoutParams) surfaceView.getLayoutParams();
            if (width > 0) {
                params.width = width;
            }
            if (height > 0) {
                params.height = height;
            }
            surfaceView.setLayoutParams(params);
        }
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setOpenLiveStream(boolean openLiveStream) {
        this.openLiveStream = openLiveStream;
    }

    public void setPlayingCloudVideoStatus(boolean status) {
        cloudPlaying = status;
    }

    /**
     * 设置显示模式
     */
    public void setScreenType(int screenType) {
        // Stored even without a device, so startVideo can apply type 10 later. 10 requests quality
        // 1, 11 restores savedQuality unless it is -1, and other values change nothing.
        this.screenType = screenType;

        if (null == device) {
            return;
        }
        if (screenType == 10) {
            setStreamQuality(1);
        } else if (screenType == 11) {
            if (savedQuality != -1) {
                setStreamQuality(savedQuality);
            }
        }
    }

    /**
     * 设置码流质量
     */
    public void setStreamQuality(int quality) {
        // Does nothing before setSource has set a connection.
        if (null != connection) {
            connection.setStreamQuality(channel, quality);
        }
    }

    public void setStreamType(StreamType streamType) {
        Logger.log("VideoPlayView", "setStreamType=" + streamType);
        // Also forwarded to the current player, if one exists.
        this.streamType = streamType;
        if (videoPlayer != null) {
            videoPlayer.setStreamType(this.streamType);
        }
    }

    public void setTFRecStreamTimeStamp(long mTFRecStreamTimeStamp) {
        // Only values above 0 make startVideo request TF-record playback.
        this.tfRecStreamTimeStamp = mTFRecStreamTimeStamp;
    }

    /**
     * Stream type.
     */
    public enum StreamType {
        /**
         * These numbers are the stream type that connection.startVideo and stopStream receive.
         */
        LiveStream(2),
        TFRecStream(4);
        private int value;

        StreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
