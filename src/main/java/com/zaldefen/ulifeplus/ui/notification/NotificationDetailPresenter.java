/*
 * Drives the alarm notification detail screen. showAlarmMessage fills in the message header,
 * checks whether the alarm's device is known, and may raise a screen-waking, vibrating, ringing
 * alert. The presenter, posted as a Runnable, tears that alert down ten seconds later. When no
 * user is loaded or the device is missing from the local list, an asynchronous platform chain runs
 * through OnPlatformEvent before the snapshot appears: server address, stored-credential login,
 * then device list. The uid field is set only once the device is confirmed, and onPlayClicked
 * relies on it to pick a playback screen.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import com.obravia.platform.api.result.GetDeviceListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.push.PushModule;
import com.zaldefen.ulifeplus.util.AesUtils;
import com.zaldefen.ulifeplus.util.AlarmUtils;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.util.ToastUtil;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.platform.session.entity.DeviceEntity;

public class NotificationDetailPresenter extends BasePresenter<NotificationDetailViewContract> implements
        NotificationDetailPresenterContract, Runnable {
    /**
     * Alarm resources are created lazily in startAlarm, then released and nulled in releaseAlarm
     * so the next alarm builds them afresh.
     */
    PowerManager.WakeLock wakeLock;
    KeyguardManager.KeyguardLock keyguardLock;
    Vibrator vibrator;

    /**
     * Bound to the looper of the thread that builds the presenter, and used only to schedule and
     * cancel this presenter's run() for the alarm timeout.
     */
    Handler mHandler = new Handler();
    MediaPlayer mediaPlayer;
    /**
     * Held so the device-list callback and onPlayClicked can still reach the message after the
     * asynchronous login completes.
     */
    private PushMessage pushMessage;
    /**
     * Stays null until checkDeviceAndShow confirms the device, so an empty value tells
     * onPlayClicked the device was not found.
     */
    private String uid;

    private void startAlarm(int slackAlarmMsg, int alarmType) {

        // Cancels any pending release so a repeated alarm restarts the ten-second window; an alarm
        // at 0 s and another at 6 s end at 16 s, not 10 s.
        mHandler.removeCallbacks(this);
        // wake the screen, vibrate and ring for 10 seconds
        if (22 == alarmType
                && 11 == slackAlarmMsg) {

            // 唤醒屏幕
            if (null == keyguardLock) {
                PowerManager pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
                // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and the dim
                // screen lock keeps it on until releaseAlarm.
                wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
            }
            // Wake locks are reference-counted by default, so this guard stops a repeated alarm
            // from stacking an acquire that one release would not undo.
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
            // 屏幕解锁
            if (null == keyguardLock) {
                KeyguardManager keyguardManager = (KeyguardManager) mActivity
                        .getSystemService(Context.KEYGUARD_SERVICE);
                keyguardLock = keyguardManager.newKeyguardLock("unLock");
            }
            // Keeps the keyguard dismissed until reenableKeyguard runs in releaseAlarm.
            keyguardLock.disableKeyguard();

            // 震动，需要震动权限
            long[] pattern = {1000, 1000, 1000, 1000}; // 停止 开启 停止 开启
            if (null == vibrator) {
                vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                // Repeat index 0 loops the pattern with no end, and only vibrator.cancel() in
                // releaseAlarm stops it.
                vibrator.vibrate(pattern, 0);
            } else {
                // 无限震动
                if (!vibrator.hasVibrator()) {
                    vibrator.vibrate(pattern, 0);
                }
            }

            // 声音，报警音
            try {
                // The player is built once per alarm cycle and loops the default ringtone on the
                // ring stream until stopped.
                if (null == mediaPlayer) {
                    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(mActivity, uri);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                    mediaPlayer.setLooping(true);
                }
                if (!mediaPlayer.isPlaying()) {
                    // prepare runs synchronously on this thread; any setup or playback failure is
                    // caught so the release timer below is still posted.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.postDelayed(this, 10 * 1000);
        } else {
            // Any other pair, such as alarmType 22 with slackAlarmMsg 0, stops an alert that is
            // still running.
            releaseAlarm();
        }
    }

    private void checkDeviceAndShow(PushMessage pushData) {
        ulife.zaldefen.com.loglib.LogUtils.log("NotificationDetailPresenter", "checkDeviceIsExist >>> dismissLoading");
        // Called from both the direct path and the device-list callback, so it ends the loading
        // started by showAlarmMessage in either case.
        dismissLoading();
        PushModule pushModule = PushModule.getModule();
        if (isDeviceExist(pushData.uid)) {
            // A message is marked read and persisted once; an already-read message is not saved
            // again.
            if (!pushData.isRead) {
                pushData.isRead = true;
                if (pushModule != null) {
                    pushModule.savePushWithFlag(pushData, false);
                }
            }

            // Recording uid here is what lets onPlayClicked proceed later.
            uid = pushData.uid;
            Device device = DeviceManager.getInstance().findDevice(pushData.uid);

            if (device.deviceType == 2) {
                // Type 2 looks up a snapshot named by the uid plus a literal 0, so uid "ABC" gives
                // "ABC0"; types 3 and 4 use the bare uid.
                mView.showFilePath(PathUtils.getFilePath(UserInfo.getUserName(), device.deviceUid + "" + 0));
            } else if (device.deviceType == 4
                    || device.deviceType == 3
                    || device.deviceType == 3) {
                mView.showFilePath(PathUtils.getFilePath(UserInfo.getUserName(), device.deviceUid));
            } else if (pushData.url.contains("aliyun") || pushData.url.contains("oss")) {
                mView.showPicture(Uri.parse(pushData.url), false, 0);
            } else {
                File localFile = new File(PathUtils.getFilePath(UserInfo.getUserName(), uid));
                if (localFile.exists()) {
                    mView.showPicture(Uri.fromFile(localFile), true, localFile.lastModified());
                }
            }

        } else {
            // A message whose device is not in the account is deleted, and uid stays null so
            // playback is refused.
            if (pushModule != null) {
                pushModule.deletePush(pushData);
            }
            showToast(mActivity.getString(R.string.this_device_is_not_detected) + pushData.name);
        }
    }

    @Override
    public void onDevEvent(String uid, DevResult result) {
        //do nothing
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {
        // Three-step chain: a successful address fetch triggers login, a successful login fetches
        // the device list, and a successful list syncs devices and shows the pending message.
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int errorCode = result.getResponseCode();
        if (PlatResult.PlatCmd.appGetBSAddress == cmd) {
            if (errorCode == 0) {
                loginWithSavedCredentials();
                return;
            }
        } else if (PlatResult.PlatCmd.login == cmd) {
            if (errorCode == 0) {
                mPlatModule.fetchDeviceList();
                return;
            }
        } else if (PlatResult.PlatCmd.getDeviceList == cmd) {
            if (errorCode == 0) {
                GetDeviceListResult getDeviceListResult = (GetDeviceListResult) result;
                final List<DeviceEntity> deviceEntityList = getDeviceListResult.getDeviceEntityList();
                DeviceManager.getInstance().syncDevices(AppUtils.toDevices(deviceEntityList));
                checkDeviceAndShow(pushMessage);
                return;
            }
        } else {
            // Other commands are ignored and leave the chain untouched.
            return;
        }

        // Reached only when one of the three chain steps returns a non-zero code; that code's
        // message is shown and readyGoFinish gets the login activity.
        dismissLoading();
        showToast(ErrorMessages.getErrorMessage(errorCode));
        readyGoFinish(LoginActivityCM.class);
    }

    public void showAlarmMessage(int slackAlarmMsg, PushMessage pushData) {
        // Clears state from any earlier message so a stale uid cannot reach onPlayClicked.
        pushMessage = null;
        uid = null;
        if (pushData != null) {
            showLoading(false);
            pushMessage = pushData;

            String alarmTypeName = AlarmUtils.getAlarmTypeName(mActivity, pushData.alarmType);
            // tsDisplay is in epoch milliseconds and is formatted in the device's default time
            // zone; 0 becomes 1970-01-01 00:00:00 under UTC.
            String msgTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(pushData
                    .tsDisplay));

            Device device = DeviceManager.getInstance().findDevice(pushData.uid);
            // Uses the name carried in the message when the device is not in the local list.
            String deviceName = device == null ? pushData.name : device.deviceName;
            String msgFrom = String.format(mActivity.getString(R.string.come_from), deviceName);

            mView.showMessageInfo(alarmTypeName, msgTime, msgFrom);
            mView.setHumitureValue(pushData.humitureValue,pushData.alarmType);
            // checkUserLoggedIn starts the address fetch itself when no user is loaded; a known
            // device shows at once, otherwise the chain ends in checkDeviceAndShow or a return to
            // login.
            boolean isLoggedIn = checkUserLoggedIn();
            if (isLoggedIn && isDeviceExist(pushData.uid)) {
                //device exists
                checkDeviceAndShow(pushData);
            } else if (isLoggedIn) {
                mPlatModule.getBsAddress();
            }
        }
        // The alert starts even while the device check is still pending.
        if (pushData != null) {
            startAlarm(slackAlarmMsg, pushData.alarmType);
        }
    }


    public void onPlayClicked(boolean isFrontCameraRequired) {
        // An empty uid means checkDeviceAndShow never confirmed the device, for example while the
        // list fetch is still running.
        if (TextUtils.isEmpty(uid)) {
            showToast(mActivity.getString(R.string.this_device_is_not_detected) + pushMessage.name);
            return;
        }

        Device device = DeviceManager.getInstance().findDevice(uid);
        if(null == device){
            ToastUtil.showToast(mActivity,mActivity.getString(R.string.error_code_10093), Toast.LENGTH_SHORT);
            return;
        }

        if(isFrontCameraRequired){
            mView.openDevice(device);
        }else {

            switch (device.deviceType) {
                case 2:
                    break;
                // Types 3 and 4 open the main screen under the VR player and differ only in the
                // mode argument, 1 or 0.
                case 3:
                    mActivity.startActivity(new Intent(mActivity, MainActivityCM.class));
                    VrPlayActivity.start(mActivity, device.deviceUid, device.deviceName, 1,
                            device.isPlatDevOnline());
                    break;
                case 4:
                    mActivity.startActivity(new Intent(mActivity, MainActivityCM.class));
                    VrPlayActivity.start(mActivity, device.deviceUid, device.deviceName, 0,
                            device.isPlatDevOnline());
                    break;
                default:
                    // For alarmType 22 the live player opens; other alarms go to recorded playback
                    // at the alarm time when cloud or TF storage exists.
                    if (pushMessage.alarmType != 22) {
                        mActivity.startActivity(new Intent(mActivity, MainActivityCM.class));
                        if (device.isSuportCloud || device.isSupportTF) {
                            // Cloud only gives isCloudDevice 1, isCloudOfSD 0 and switching true
                            // (1 != 0); cloud plus TF gives 1, 0 and false; TF only gives 0, 1 and
                            // true; tsDisplay / 1000 turns milliseconds into seconds.
                            int isCloudDevice = device.isSuportCloud ? 1 : 0;
                            int isCloudOfSD = isCloudDevice ^ 1;
                            boolean isSwitchPlaybackMedia = (isCloudDevice != (device
                                    .isSupportTF ? 1 : 0));
                            CloudPlayActivity.start(mActivity, pushMessage.uid, pushMessage
                                            .channel, 2, isCloudOfSD,
                                    false, isSwitchPlaybackMedia, pushMessage.tsDisplay /
                                            1000);
                        } else {
                            PlayActivity.start(mActivity, device.deviceUid, 0);
                        }
                    } else {
                        PlayActivity.start(mActivity, device.deviceUid, 0);
                    }
                    break;
            }

        }
        // Each path past the two early returns closes this screen, including type 2, which
        // launches nothing.
        mActivity.finish();
    }


    /**
     * Matches deviceUid in a linear scan; a null or empty list gives false, and pushUid must be
     * non-null whenever the list has entries.
     */
    public boolean isDeviceExist(String pushUid) {
        List<Device> devices = DeviceManager.getInstance().getDevices();
        if (devices != null && devices.size() > 0) {
            for (Device device : devices) {
                if (pushUid.equals(device.deviceUid)) {
                    return true;
                }
            }
        }
        return false;
    }
    public void loginWithSavedCredentials() {
        String encryptedPassword = SharedPrefs.getString(SharedPrefs.PrefKey.ENCRYPTED_PASSWORD, "");
        String username = SharedPrefs.getString(SharedPrefs.PrefKey.USER_NAME, "");
        String key = SharedPrefs.getString(SharedPrefs.PrefKey.KEY_TIMESTAMP, "");
        String serverHost = SharedPrefs.getString(SharedPrefs.PrefKey.SERVER_URL, "");
        // The logged-out flag defaults to true, so a missing entry counts as logged out and leads
        // to the login screen.
        boolean hasLoggedOut = SharedPrefs.getBoolean(SharedPrefs.PrefKey.LOGGED_OUT, true);
        if (!hasLoggedOut && !TextUtils.isEmpty(encryptedPassword) && !TextUtils.isEmpty(username) && !TextUtils
                .isEmpty(key)) {
            // The stored key must be numeric or parseLong throws, and its zero-padded form serves
            // as the decryption key for the saved password.
            long timestamp = Long.parseLong(key);
            String decryptedPassword = AesUtils.decryptQuietly(encryptedPassword, AesUtils
                    .formatZeroPadded(timestamp));
            mPlatModule.connectDevice(username, decryptedPassword, serverHost, false);
        } else {
            readyGoFinish(LoginActivityCM.class);
        }
    }

    public boolean checkUserLoggedIn() {
        // With no user loaded this starts the address fetch that begins the login chain, then
        // returns false.
        boolean isLoggedIn = false;
        if (UlifeplusApp.instance.userInfo == null) {
            mPlatModule.getBsAddress();
        } else {
            isLoggedIn = true;
        }
        return isLoggedIn;
    }
    /*
        release alarm resource
     */
    @Override
    public void run() {
        // Runs on the handler ten seconds after an alarm starts.
        releaseAlarm();
        if (null != mActivity && !mActivity.isFinishing()) {
        }
    }

    public void releaseAlarm() {
        // Each resource is released in its own try and its field nulled even on failure, so one
        // error cannot leave the others held, and a repeat call does nothing.
        if (null != keyguardLock) {
            try {
                keyguardLock.reenableKeyguard();
                keyguardLock = null;
            } catch (Exception e) {
                e.printStackTrace();
                keyguardLock = null;
            }
        }
        if (null != wakeLock) {
            try {
                wakeLock.release();
                wakeLock = null;
            } catch (Exception e) {
                e.printStackTrace();
                wakeLock = null;
            }
        }
        if (null != vibrator) {
            try {
                vibrator.cancel();
                vibrator = null;
            } catch (Exception e) {
                e.printStackTrace();
                vibrator = null;
            }
        }
        try {
            if (null != mediaPlayer) {
                // stop is called only while playing, and release then frees the player in either
                // case.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer = null;
        }
    }
}
