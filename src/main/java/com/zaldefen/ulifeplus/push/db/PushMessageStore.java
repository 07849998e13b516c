/*
 * Maps PushMessage objects to rows of the push_msg table through a PushDbHelper opened for one
 * database name. Every public method is synchronized on the store, so one instance runs its reads
 * and writes one at a time. values builds the column set that save and update share, and loadAll
 * reads those columns back with the newest timestamp first. release closes the helper.
 */
package com.zaldefen.ulifeplus.push.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes a user's push messages (newest first); called from a background thread.
 */
public class PushMessageStore {

    private final PushDbHelper helper;

    private PushMessageStore(PushDbHelper helper) {
        this.helper = helper;
    }

    public static PushMessageStore create(Context context, String dbName) {
        return new PushMessageStore(PushDbHelper.create(context, dbName));
    }

    /** Adds the message and gives it its row id. */
    public synchronized void save(PushMessage message) {
        // insert returns the new row id, or -1 on failure, and that value becomes the message id;
        // the cast to int assumes ids stay within int range.
        message.id = (int) helper.getWritableDatabase().insert(PushDbHelper.TABLE, null, values(message));
    }

    /** Rewrites a saved message, e.g. once it has been read. */
    public synchronized void update(PushMessage message) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // An id of 0 means this object was never given its row id. The lookup matches uid,
        // timestamp and alarm type and takes the highest id if several rows match. If none
        // matches, id stays 0 and the update below changes no rows, because AUTOINCREMENT ids
        // start at 1.
        if (message.id == 0) {
            // a notification carries its message from before the row was written: find the row
            Cursor c = db.query(PushDbHelper.TABLE, new String[]{"id"}, "uid = ? AND ts = ? AND alarm_type = ?",
                    new String[]{message.uid, String.valueOf(message.tsDisplay), String.valueOf(message.alarmType)},
                    null, null, "id DESC", "1");
            try {
                if (c.moveToFirst()) {
                    message.id = c.getInt(0);
                }
            } finally {
                c.close();
            }
        }
        db.update(PushDbHelper.TABLE, values(message), "id = ?", new String[]{String.valueOf(message.id)});
    }

    public synchronized void delete(PushMessage message) {
        helper.getWritableDatabase().delete(PushDbHelper.TABLE, "id = ?", new String[]{String.valueOf(message.id)});
    }

    public synchronized void deleteMessages(List<PushMessage> messages) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction makes the deletes all-or-nothing: if any delete throws, endTransaction
        // runs without setTransactionSuccessful and the earlier deletes roll back.
        db.beginTransaction();
        try {
            for (PushMessage message : messages) {
                db.delete(PushDbHelper.TABLE, "id = ?", new String[]{String.valueOf(message.id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes every message of one device, read or not, by matching its uid.
     */
    public synchronized void deleteByDevice(String deviceUid) {
        helper.getWritableDatabase().delete(PushDbHelper.TABLE, "uid = ?", new String[]{deviceUid});
    }

    public synchronized List<PushMessage> loadAll() {
        List<PushMessage> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().query(PushDbHelper.TABLE, null, null, null, null, null,
                "ts DESC, id DESC");
        try {
            while (c.moveToNext()) {
                PushMessage m = new PushMessage();
                m.id = c.getInt(c.getColumnIndexOrThrow("id"));
                m.uid = c.getString(c.getColumnIndexOrThrow("uid"));
                m.subId = c.getString(c.getColumnIndexOrThrow("sub_id"));
                m.name = c.getString(c.getColumnIndexOrThrow("name"));
                m.channel = c.getInt(c.getColumnIndexOrThrow("channel"));
                m.alarmType = c.getInt(c.getColumnIndexOrThrow("alarm_type"));
                m.url = c.getString(c.getColumnIndexOrThrow("url"));
                m.detail = c.getString(c.getColumnIndexOrThrow("detail"));
                m.humitureValue = c.getDouble(c.getColumnIndexOrThrow("humiture"));
                m.tsDisplay = c.getLong(c.getColumnIndexOrThrow("ts"));
                m.isRead = c.getInt(c.getColumnIndexOrThrow("is_read")) != 0;
                list.add(m);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public synchronized void release() {
        helper.close();
    }

    private static ContentValues values(PushMessage m) {
        ContentValues v = new ContentValues();
        v.put("uid", m.uid);
        v.put("sub_id", m.subId);
        v.put("name", m.name);
        v.put("channel", m.channel);
        v.put("alarm_type", m.alarmType);
        v.put("url", m.url);
        v.put("detail", m.detail);
        v.put("humiture", m.humitureValue);
        v.put("ts", m.tsDisplay);
        v.put("is_read", m.isRead ? 1 : 0);
        return v;
    }
}
