/*
 * A synchronized singleton that posts alarm notifications using the device uid as tag. It
 * remembers each uid's notification id so that updateCount can cancel it. All notifications use
 * one channel, which manager creates lazily on Android O and later. The unread count goes into the
 * receiver's shared unreadCounts map, which this class writes but never reads.
 */
package com.zaldefen.ulifeplus.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * Alarm notifications, one per device (tagged with its uid); a tap is sent back to
 * UlifePushMsgBroadReceiver as "com.zaldefen.pushmsg.notify.clicked", a dismissal as "...notify.deleted".
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "push_msg";
    private static NotificationHelper instance;

    /**
     * Maps each device uid to the last notification id used for it. A later showNotification for
     * the same uid overwrites the entry.
     */
    private final Map<String, Integer> notifyIds = new HashMap<>();

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    private NotificationManager manager(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creates the channel once, when it is first needed, on API 26 and above. Older releases
        // have no channels, and NotificationCompat ignores the channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.string_message), NotificationManager.IMPORTANCE_HIGH));
        }
        return nm;
    }

    /** Shows (or replaces) the device's notification; count is the number of unread alarms. */
    public synchronized void showNotification(Context context, PushMessage msg, int count, int notifyId) {
        Intent click = new Intent("com.zaldefen.pushmsg.notify.clicked");
        click.setClass(context, UlifePushMsgBroadReceiver.class);
        click.putExtra("EXTRA_PUSH_MSG", msg);
        click.putExtra("NOTIFY_TAG", msg.uid);
        // The click and delete intents both use notifyId as their request code, but their actions
        // differ, so neither PendingIntent overwrites the other. FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing PendingIntent so it does not keep stale message data.
        PendingIntent pending = PendingIntent.getBroadcast(context, notifyId, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent delete = new Intent("com.zaldefen.pushmsg.notify.deleted");
        delete.setClass(context, UlifePushMsgBroadReceiver.class);
        delete.putExtra("NOTIFY_TAG", msg.uid);
        // Falls back to a system info icon when the app reports no icon, because a notification
        // needs a small icon.
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(msg.name)
                .setContentText(AlarmUtils.getAlarmTypeName(context, msg.alarmType))
                .setNumber(count)
                .setWhen(msg.tsDisplay)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .setDeleteIntent(PendingIntent.getBroadcast(context, notifyId, delete,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notifyIds.put(msg.uid, notifyId);
        // The tag and the id together identify a notification, so a repeat call with the same uid
        // and notifyId replaces it in place instead of adding another.
        manager(context).notify(msg.uid, notifyId, builder.build());
    }

    /** Sets the device's unread count; 0 also removes its notification. */
    public synchronized void updateCount(String uid, int count) {
        UlifePushMsgBroadReceiver.unreadCounts.put(uid, count);
        Integer id = notifyIds.get(uid);
        // A count above 0 is only recorded, and the number on the visible notification stays the
        // same until the next showNotification. A count of 0 with no known id records 0 but
        // cancels nothing.
        if (count == 0 && id != null) {
            notifyIds.remove(uid);
            manager(UlifeplusApp.instance).cancel(uid, id);
        }
    }

    public synchronized void cancelAll() {
        // Clearing the map as well means later updateCount calls find no id and cancel nothing.
        notifyIds.clear();
        manager(UlifeplusApp.instance).cancelAll();
    }
}
