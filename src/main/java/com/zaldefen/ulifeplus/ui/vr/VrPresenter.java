/*
 * Presenter for the VR playback screen: connect() attaches to the device's connection and starts
 * its video stream, either at once or after a reconnect reported to onDevEvent, and onStreamData
 * hands each frame to the VrView. Talk moves two counters together, state for the session and
 * talkState for the player's recording. connect() must run before anything that uses the
 * connection, startPlay before recording, and destroy() releases both.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevSwitchResult;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.media.player.core.TalkPlayer;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.PathUtils;
import app.sdk.device.session.connection.BaseDevice;
import app.device.session.bean.StreamData;
import app.device.session.listener.StreamListener;
import ulife.zaldefen.com.loglib.Logger;

import java.io.File;
import java.util.TimeZone;

public class VrPresenter extends BasePresenter<VrView> implements VrPresenterContract, StreamListener {

    /**
     * Set by connect() and cleared by destroy(); startAudio, stopAudio and switchSound use it
     * without a null check.
     */
    private BaseDevice connection;
    // talk state: 31 idle, 32 while starting, 30 talking
    private int state = 31;
    // 53 when idle, 51 or 52 while a recording is running
    public int talkState = 53;
    private String picturePath;
    private Device device;
    private int streamType;
    private TalkPlayer player;
    /**
     * Last mode given to startPlay; it starts at 0, so the first call with 10 or 11 always builds
     * a player.
     */
    private int mode;

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    @Override
    public void onDevEvent(String deviceId, DevResult result) {

        int respCode = result.getResponseCode();
        // A reconnect requested by connect() has succeeded, so the stream is started here instead.
        if (result.getDevCmd() == DevResult.DevCmd.connect && respCode == BaseResult.ResultCode.SUCCESS) {
            int time1 = (int) (System.currentTimeMillis() / 1000);
            TimeZone timeZone = TimeZone.getDefault();
            // Whole hours of the raw offset, truncated toward zero and without daylight saving,
            // plus 48: UTC+8 gives 56, UTC-5 gives 43, UTC+5:30 gives 53.
            int tzOffset = (timeZone.getRawOffset() / 3600000) + 24 + 24;
            connection.setStreamQuality(0, 0);
            connection.startStream(0, "ACME", time1, tzOffset, this);
            connection.setStreamQuality(0, 0);
            connection.requestStream(0);
        } else if (result.getDevCmd() == DevResult.DevCmd.startTalk) {
            if (respCode == BaseResult.ResultCode.SUCCESS)
                mView.setTalking(true);
        } else if (result.getDevCmd() == DevResult.DevCmd.getDevSwitch) {
            // A zero response stores the reported value on the device and shows the switch as on
            // only when it is 1.
            if (result.getResponseCode() == 0) {
                GetDevSwitchResult res = (GetDevSwitchResult) result;
                int state = res.getDevSwitch();
                device.setCamSwitchStatus(state);
                mView.setSwitchStatus(device.isOwn, state == 1);
            }
        } else if (result.getDevCmd() == DevResult.DevCmd.setDevSwitch) {
            if (result.getResponseCode() == 0) {
                device.setCamSwitchStatus(1);
                mView.setSwitchStatus(device.isOwn, true);
            }
        }

    }

    /**
     * Releases the current player and creates a new one for the given mode.
     *
     * @param mode 11 or 10
     */
    public void startPlay(int mode) {
        // The same mode again keeps the running player; otherwise the old one is stopped and
        // released, then 11 builds a VrLivePlayer and 10 a VrSinglePlayer.
        if (mode != this.mode) {
            if (null != player) {
                player.stop();
                player.release();
            }
            if (11 == mode) {
                player = new VrLivePlayer(this, connection, streamType, 20);
            } else if (10 == mode) {
                player = new VrSinglePlayer(this, connection, streamType);
            }
            this.mode = mode;
        }
    }

    @Override
    public void onStreamData(String channelID, StreamData data) {

        if (null != data) {
            // The view receives its own copy of the frame bytes, not the stream's array.
            byte[] newData = new byte[data.data.length];
            System.arraycopy(data.data, 0, newData, 0, data.data.length);
            if (null != mView) {
                mView.showPicture(newData);
            }
        }
        System.gc();

    }

    public void switchSound(boolean enabled) {
        if (enabled) {
            connection.startTalk(0);
        } else {
            connection.stopTalk(0);
        }
    }

    /**
     * false reserves a new picture path and reports it as pending; true shows that stored path as
     * saved and adds it to the gallery, so a false call must come first.
     */
    public void switchRecord(boolean save) {
        if (save) {
            File file = new File(picturePath);
            mView.showSavedPicture(picturePath);
            PathUtils.addToGallery(mActivity, picturePath);
        } else {
            picturePath = PathUtils.getPicturePath(UserInfo.getUserName(), mDeviceId);
            mView.showPendingPicturePath(picturePath);
        }
    }

    public boolean hasStream(int type) {
        if (null != connection) {
            return connection.hasStream(0, type);
        } else {
            return false;
        }
    }

    public int getTalkMode() {
        return state;
    }

    /**
     * With the connection already up the stream starts here; otherwise a reconnect is requested
     * and onDevEvent starts the stream on its result. A null connection returns before
     * refreshStatus.
     */
    public void connect() {
        mDevModule.prepare(0);
        device = DeviceManager.getInstance().findDevice(mDeviceId);
        connection = device.getConnection();
        if (null == connection) {
            return;
        }
        if (connection.isConnected()) {
            int time1 = (int) (System.currentTimeMillis() / 1000);
            TimeZone timeZone = TimeZone.getDefault();
            int tzOffset = (timeZone.getRawOffset() / 3600000) + 24 + 24;
            Logger.log("jdoe", "--------3-11--------::");
            connection.startStream(0, "ACME", time1, tzOffset, this);

            connection.setStreamQuality(0, 0);
            connection.requestStream(0);
        } else {
            Logger.log("jdoe", "--------4-11--------::");
            connection.reconnect(0);
        }
        connection.refreshStatus(0);

    }

    /**
     * The player is released first, then the connection is stopped, detached as both event and
     * stream listener, and dropped.
     */
    public void destroy() {
        if (null != player) {
            player.stop();
            player.release();
            player = null;
        }
        if (null == connection) {
            return;
        }
        connection.stopVideo(0, this);
        connection.stopTalk(0);
        connection.removeEventListener(this);
        connection.removeStreamListener((StreamListener) this);
        connection = null;
    }

    public boolean startTalk() {
        if (null == connection) {
            return false;
        }
        // Only an idle session (31) starts; it passes through 32 during the call and ends at 30
        // whatever startRecording returns, so further calls return false until stopTalk.
        if (state == 31) {
            state = 32;
            // The talk player opens the talk channel and sends the microphone.
            startRecording();
            mView.showTalking();
            state = 30;
            return true;
        }
        return false;
    }

    public void startAudio() {
        connection.startAudio(0);
    }

    public void stopAudio() {
        connection.stopAudio(0);
    }

    public boolean startRecording() {
        // Needs a player from startPlay; a recording already marked 51 or 52 returns false without
        // touching the player.
        if (talkState == 53) {
            talkState = 51;
            return player.startRecord();
        }
        return false;
    }

    public void stopTalk() {
        if (null == connection) {
            return;
        }
        // Only a running session (30) returns to idle, stops recording and hides the talking view;
        // from 31 or 32 nothing happens.
        if (state == 30) {
            state = 31;
            stopRecording();
            mView.hideTalking();
        }
    }

    public boolean stopRecording() {
        if (talkState == 51 || talkState == 52) {
            talkState = 53;
            player.stopRecord();
        }
        // Returns false in every case, so callers cannot learn from it whether a recording
        // stopped.
        return false;
    }

    public void takePicture() {
        // Captures nothing itself; it only hands the picture directory to the view.
        String path = PathUtils.getPictureDir(UserInfo.getUserName(), mDeviceId);
        mView.showPicturePath(path);
    }
}
