// Stand-in for FCM's RemoteMessage: a holder over the message Bundle; its data is every other string entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String[] HEADER_KEYS = {"from", "to", "message_id", "message_type", "collapse_key", "sent_time", "ttl", "title", "body"};
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !java.util.Arrays.asList(HEADER_KEYS).contains(key)) data.put(key, (String) value);
        }
        return data;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getTo() {
        return bundle.getString("to");
    }

    public String getMessageId() {
        return bundle.getString("message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    public Notification getNotification() {
        String title = bundle.getString("title");
        String body = bundle.getString("body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public long getSentTime() {
        return bundle.getLong("sent_time");
    }

    public int getTtl() {
        return bundle.getInt("ttl");
    }
}
