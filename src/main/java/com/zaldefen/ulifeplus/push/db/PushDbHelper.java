/*
 * Opens a SQLite database by the given name at schema version 1, and creates the push_msg table
 * when the file is first created. PushMessageStore reads and writes that table through this
 * helper.
 */
package com.zaldefen.ulifeplus.push.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens (and creates) a user's push-message database file.
 */
public class PushDbHelper extends SQLiteOpenHelper {

    static final String TABLE = "push_msg";

    private PushDbHelper(Context context, String dbName) {
        // A null cursor factory gives the default cursors; version 1 is the schema that onCreate
        // builds.
        super(context, dbName, null, 1);
    }

    public static PushDbHelper create(Context context, String dbName) {
        return new PushDbHelper(context, dbName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, sub_id TEXT,"
                + " name TEXT, channel INTEGER, alarm_type INTEGER, url TEXT, detail TEXT, humiture REAL,"
                + " ts INTEGER, is_read INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
