/*
 * Turns device alarms into saved push messages and system notifications, and opens the matching
 * screen when a notification is tapped. handleDeviceAlarm checks the global and per-device push
 * settings, the push source and the alarm type, then builds a PushMessage from the AlarmInfo. It
 * raises the per-uid count in the static unreadCounts map, saves the message through PushModule
 * and shows a notification. onReceive handles the notification clicked and deleted actions, and
 * each of them removes the unreadCounts entry for the notification tag. It passes every other
 * action to BasePushReceiver.
 */
package com.zaldefen.ulifeplus.receiver;

import app.sdk.session.device.alarm.AlarmInfo;
import app.sdk.session.device.receiver.BasePushReceiver;
import app.sdk.session.platform.source.PushSource;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.push.PushModule;
import com.zaldefen.ulifeplus.ui.FaceRecognition.FaceDetailActivity;
import com.zaldefen.ulifeplus.ui.FaceRecognition.PushMessageFaceParser;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.notification.IotPushActivity;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailActivityCM;
import com.zaldefen.ulifeplus.util.AppManager;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.NotificationHelper;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.util.SharedPrefs.PrefKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import ulife.zaldefen.com.loglib.Logger;

public class UlifePushMsgBroadReceiver extends BasePushReceiver {
    /** push未读消息计数[设备标识, 计数] */
    public static Map<String, Integer> unreadCounts = new HashMap<>();

    @Override
    public void handleDeviceAlarm(Context context, AlarmInfo devAlarmInfo) {
        Logger.info("devAlarmInfo", "devAlarmInfo=" + devAlarmInfo.toString());

        // Push counts as enabled when the preference has never been written.
        boolean isPushEnabled = SharedPrefs.getBoolean(PrefKey.PUSH_ENABLED, true);
        boolean isDevPushOpen = DeviceManager.isPushOpen(devAlarmInfo.uid);
        SharedPrefs.getString(PrefKey.LAST_PUSH_TOKEN, null);
        if (isPushEnabled && isDevPushOpen) {
            // Once an FCM token exists, exactly one source gets through: FCM alarms when
            // isFeatureDisabled() is true, local socket alarms when it is false.
            if (devAlarmInfo.source == PushSource.FCM
                    && !AppUtils.isFeatureDisabled()) { // 当前FCM源
                return;
            }
            if (devAlarmInfo.source == PushSource.LOCAL
                    && AppUtils.isFeatureDisabled()
                    && !TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) { // fcm注册成功后，再收到Socket推送要拦截掉
                return;
            }
            // A uid that DeviceManager does not know still goes on, with a Device built from the
            // uid alone, so the later steps never see a null device.
            Device device = DeviceManager.getInstance().findDevice(devAlarmInfo.uid);
            if (device == null) {
                device = new Device(devAlarmInfo.uid);
            }
            // Type 30 never produces a notification; it only passes uid and ownership to
            // PlatModule. Only types 4, 6 and 7, the order (1000, 1001), face (1002) and IoT sensor
            // types go past the next check.
            if (devAlarmInfo.alarmType == 30) {
                PlatModule.getInstance().setUserOption(device.deviceUid, device.isOwn);
                return;
            }
            if (devAlarmInfo.alarmType != 6
                    && devAlarmInfo.alarmType != 7
                    && devAlarmInfo.alarmType != 4
                    && devAlarmInfo.alarmType != 1000
                    && devAlarmInfo.alarmType != 1001
                    && devAlarmInfo.alarmType != 1002
                    && !AppUtils.isSpecialDeviceType(devAlarmInfo.alarmType)) {
                return;
            }
            PushModule pushModule = PushModule.getModule();
            if (pushModule == null) {
                return;
            }

            PushMessage pushMsg = new PushMessage();
            pushMsg.alarmType = devAlarmInfo.alarmType;
            // time and url are read as seconds and scaled to milliseconds, so time "1600" gives
            // 1600000; a non-numeric value throws NumberFormatException, which the catch turns
            // into the current time.
            try {
                if (!TextUtils.isEmpty(devAlarmInfo.time)) {
                    pushMsg.tsDisplay = Long.parseLong(devAlarmInfo.time) * 1000L;
                } else if (!TextUtils.isEmpty(devAlarmInfo.url)) {
                    pushMsg.tsDisplay = Long.parseLong(devAlarmInfo.url) * 1000L;
                } else {
                    pushMsg.tsDisplay = System.currentTimeMillis();
                }
            } catch (Exception e) {
                pushMsg.tsDisplay = System.currentTimeMillis();
            }
            pushMsg.url = devAlarmInfo.url;
            pushMsg.uid = devAlarmInfo.uid;
            pushMsg.humitureValue = devAlarmInfo.humitureValue;
            // When the device has no name, the fallback is the preference stored under the bare
            // uid as key, or "" if that is missing.
            String deviceName = TextUtils.isEmpty(device.deviceName) ? SharedPrefs.getString(device.deviceUid, "") : device.deviceName;
            pushMsg.name = deviceName;

            boolean isMultiSplit = SharedPrefs.getBoolean(devAlarmInfo.uid + "_isMultiSplit", false);
            Logger.info("push_msg", "receiveMsg >>> isMultiSplit=" + isMultiSplit);
            if (isMultiSplit) {
                // With the per-uid multi-split flag set, the channel's sub-device name replaces
                // the device name, read from DeviceManager or else from the preference
                // "<uid>_subDevChn=<channel>_subDevName".
                Device.SubDevice subDevice = DeviceManager.getInstance().findSubDevice(devAlarmInfo.uid, devAlarmInfo.channel);
                String subDeviceName = (subDevice == null) ?
                        SharedPrefs
                                .getString(devAlarmInfo.uid + "_subDevChn=" + devAlarmInfo.channel + "_subDevName", "") :
                        subDevice.subDevName;
                pushMsg.name = subDeviceName;
                pushMsg.channel = devAlarmInfo.channel;
                // subId stays empty when no sub-device matches the channel.
                pushMsg.subId = (subDevice == null) ? "" : subDevice.subId;
            } else {
                pushMsg.channel = 0;
            }

            Logger.info("push_msg", "receiveMsg >>> pushMsg=" + pushMsg);
            // A missing entry counts as 0 and is increased before storing, so the first alarm for
            // a uid gives 1. The count goes up even when the IoT branch below returns without
            // saving.
            int count = unreadCounts.get(pushMsg.uid) == null ? 0 : unreadCounts.get(pushMsg.uid);
            unreadCounts.put(pushMsg.uid, ++count);

            // iot push消息解析
            if (AppUtils.isSpecialDeviceType(pushMsg.alarmType)) {
                // The IoT url must have at least six characters: the last six are the sensor token
                // and the rest is a yyyyMMddHHmmss stamp, so a 20-character url splits 14 + 6.
                String tsDateStr = pushMsg.url.substring(0, pushMsg.url.length() - 6);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                try {
                    // If the stamp does not parse, tsDisplay keeps the value worked out earlier.
                    pushMsg.tsDisplay = format.parse(tsDateStr).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String connerToken = pushMsg.url.substring(pushMsg.url.length() - 6);
                // Sensor details come from the per-device preferences file "<uid>iot", under the
                // keys "<token>:type" and "<token>:name".
                SharedPreferences prefs = context.getSharedPreferences(pushMsg.uid + "iot", Context.MODE_PRIVATE);
                int type = prefs.getInt(connerToken + ":type", -1);
                String peripheralName = prefs.getString(connerToken + ":name", null);
                pushMsg.detail = peripheralName;
                pushMsg.subId = connerToken;
                // For an unknown sensor, the device's sensor list is requested and the message is
                // dropped without being saved or shown.
                if (type == -1) {
                    PlatModule.getInstance().getDevSensorList(pushMsg.uid);
                    return;
                }
                // From here on, url holds the sensor type as a decimal string instead of the raw
                // payload.
                pushMsg.url = type + "";
            }

            pushModule.savePush(pushMsg);

            Logger.debug("push_msg", "uid = " + pushMsg.uid + ",id_code=" + device.hashCode() + ",count=" + count);
            int alarmType = pushMsg.alarmType;
            NotificationHelper.getInstance()
                    .showNotification(context, pushMsg,
                            count, device.hashCode());

            // 门铃呼叫
            if (pushMsg.alarmType == 22) {
                device.getPushDoorCallingEnable();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Three branches: notification clicked, notification deleted, and every other action.
        String action = intent.getAction();
        Logger.debug("push_msg", "action = " + action + "," + TextUtils.equals(action, "com.zaldefen.pushmsg.notify.clicked"));
        if (TextUtils.equals(action, "com.zaldefen.pushmsg.notify.clicked")) {
            Logger.debug("push_msg", "111");
            // A missing message skips navigation, but the count for the tag is still removed.
            final PushMessage pushMsg = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
            Logger.debug("push_msg", "222," + pushMsg);
            String notifyTag = intent.getStringExtra("NOTIFY_TAG");
            Logger.debug("push_msg", "notifyTag = " + notifyTag);
            if (!TextUtils.isEmpty(notifyTag)) {
                Logger.debug("push_msg", "333");
                unreadCounts.remove(notifyTag);
                Logger.debug("push_msg", "444");
            }
            Logger.debug("push_msg", "555");
            if (pushMsg != null) {
                Logger.debug("push_msg", "555");

                Intent intentShow = null;
                // When the user_type resource is 12, MainActivityCM opens whatever the alarm type
                // is.
                if (context.getResources().getInteger(R.integer.user_type) == 12) {
                    intentShow = new Intent(context, MainActivityCM.class);
                } else {
                    Logger.debug("push_msg", "666");
                    // Order and IoT messages open their own screens with the device id and the
                    // message. Face alarms (1002) start FaceDetailActivity directly and return,
                    // which skips the shared startActivity.
                    if (pushMsg.alarmType == 1000 || pushMsg.alarmType == 1001) {
                        intentShow = new Intent(context, PackageOrderActivityCM.class);
                        intentShow.putExtra("EXTRA_DEVICE_ID", pushMsg.uid);
                        intentShow.putExtra("EXTRA_PUSH_MSG", pushMsg);
                        intentShow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else if (AppUtils.isSpecialDeviceType(pushMsg.alarmType)) {
                        intentShow = new Intent(context, IotPushActivity.class);
                        intentShow.putExtra("EXTRA_PUSH_MSG", pushMsg);
                        intentShow.putExtra("EXTRA_DEVICE_ID", pushMsg.uid);
                        intentShow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else if (pushMsg.alarmType == 1002) {
                        FaceDetailActivity.start(context, PushMessageFaceParser.parse(pushMsg), pushMsg.uid);
                        return;
                    } else {
                        Logger.debug("push_msg", "777");
                        intentShow = new Intent();
                        intentShow.putExtra("EXTRA_PUSH_MSG", pushMsg);
                        // productType comes from a Device built from the uid alone; the value 2
                        // adds EXTRA_JUMP_TO_BACK_PLAY_PAGE and keeps only NEW_TASK.
                        int productType = new Device(pushMsg.uid, null, null).productType;

                        Logger.debug("push_msg", "101010," + AppUtils.isPackageRunningTask(context, "com.zaldefen.ulife.smart.en.goscom") + ","
                                + AppUtils.isAppForeground(context, "com.zaldefen.ulife.smart.en.goscom") + "," + UlifeplusApp.instance.userInfo + ",status=" + AppManager.getInstance().getMode()
                                + "," + context + "," + AppManager.activityStack);

                        if (productType == 2) {
                            intentShow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentShow.putExtra("EXTRA_JUMP_TO_BACK_PLAY_PAGE", true);
                        } else {
                            // With no app instance, no user info, or mode -1, CLEAR_TASK is added,
                            // so the detail screen starts in a fresh task.
                            if (UlifeplusApp.instance == null
                                    || UlifeplusApp.instance.userInfo == null
                                    || AppManager.getInstance().getMode() == -1) {
                                Logger.debug("push_msg", "888");
                                intentShow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            } else {
                                Logger.debug("push_msg", "999");
                                intentShow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                        }
                        // The target class is set last because the intent was created empty so
                        // that its flags could be chosen first.
                        intentShow.setClass(context, NotificationDetailActivityCM.class);
                    }
                }
                context.startActivity(intentShow);
            }
        } else if (TextUtils.equals(action, "com.zaldefen.pushmsg.notify.deleted")) {
            String notifyTag = intent.getStringExtra("NOTIFY_TAG");
            Logger.debug("push_msg", "notifyTag = " + notifyTag);
            if (!TextUtils.isEmpty(notifyTag)) {
                unreadCounts.remove(notifyTag);
            }
        } else {
            // The "com.zaldefen.pushmsg.action" broadcast from the FCM messaging service reaches
            // this branch.
            super.onReceive(context, intent);
        }
    }
}
