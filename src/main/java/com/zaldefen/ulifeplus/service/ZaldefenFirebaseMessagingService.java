/*
 * Turns an FCM data message into an AlarmInfo and rebroadcasts it to UlifePushMsgBroadReceiver,
 * marked with PushSource.FCM. The data key "Body" must hold JSON whose "Type" string names a
 * nested object carrying devid, type, msg, time and an optional channel. A message with no data or
 * an empty Body is ignored, and malformed JSON is printed and dropped.
 */
package com.zaldefen.ulifeplus.service;

import app.sdk.session.device.alarm.AlarmInfo;
import app.sdk.session.platform.source.PushSource;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import ulife.zaldefen.com.loglib.Logger;

public class ZaldefenFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.info("ZaldefenMessagingService", "From: " + remoteMessage.getFrom());
        Logger.info("ZaldefenMessagingService", "getCollapseKey: " + remoteMessage.getCollapseKey());
        Logger.info("ZaldefenMessagingService", "getMessageId: " + remoteMessage.getMessageId());
        Logger.info("ZaldefenMessagingService", "getMessageType: " + remoteMessage.getMessageType());
        Logger.info("ZaldefenMessagingService", "getTo: " + remoteMessage.getTo());
        Logger.info("ZaldefenMessagingService", "getNotification: " + remoteMessage.getNotification());
        Logger.info("ZaldefenMessagingService", "getSentTime: " + remoteMessage.getSentTime());
        Logger.info("ZaldefenMessagingService", "getTtl: " + remoteMessage.getTtl());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Logger.info("ZaldefenMessagingService", "Message data = " + remoteMessage.getData());

            // Example: Body {"Type":"A","A":{"devid":"X1","type":6,"time":"1600"}} gives uid X1,
            // alarmType 6, time "1600" and channel 0.
            String content = remoteMessage.getData().get("Body");
            if (TextUtils.isEmpty(content)) {
                return;
            }
            try {
                JSONObject body = new JSONObject(content);
                String type = body.getString("Type");
                // A missing "Type" or a missing nested object of that name throws JSONException,
                // which ends in the catch below.
                JSONObject msgJson = body.getJSONObject(type);
                Intent intent = new Intent("com.zaldefen.pushmsg.action");
                AlarmInfo pushMsg = new AlarmInfo();
                // Absent fields keep AlarmInfo's defaults. msg goes into url, which the receiver
                // reads as a fallback timestamp or as the IoT payload.
                if (msgJson.has("devid")) {
                    pushMsg.uid = msgJson.getString("devid");
                }
                if (msgJson.has("type")) {
                    pushMsg.alarmType = msgJson.getInt("type");
                }
                if (msgJson.has("msg")) {
                    pushMsg.url = msgJson.getString("msg");
                }
                if (msgJson.has("time")) {
                    pushMsg.time = msgJson.getString("time");
                }

                if (msgJson.has("channel")) {
                    pushMsg.channel = msgJson.getInt("channel");
                } else {
                    pushMsg.channel = 0;
                }
                // Marking the source as FCM makes the receiver drop this alarm unless
                // isFeatureDisabled() is true.
                pushMsg.source = PushSource.FCM;

                intent.putExtra("EXTRA_PUSH_MSG", pushMsg);

                String appPkgName = getPackageName();
                // The explicit component sends the broadcast to this app's receiver class in this
                // package.
                intent.setComponent(new ComponentName(appPkgName,
                        "com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver"));
                sendBroadcast(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
