/*
 * Wraps one private preferences file named ulifeplus behind typed getters and setters that all go
 * through get() and put(). The file opens lazily from the application instance when init() has not
 * run first. Key constants are plain strings, and several names are bound to the same string, so
 * they read and write one shared entry.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldefen.ulifeplus.UlifeplusApp;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class SharedPrefs {

    /** Keys of the stored settings; names that mean the same setting share one key. */
    public static class PrefKey {
        public static final String ACCOUNT = "account";
        /**
         * encryptedUser is the same string as ACCOUNT, as with the other aliases below, so writing
         * through any alias overwrites what the others read; for example CALL_CODE and
         * KEY_TIMESTAMP both address "timestamp".
         */
        public static final String encryptedUser = ACCOUNT;
        public static final String PASSWORD = "password";
        public static final String ENCRYPTED_PASSWORD = PASSWORD;
        public static final String TIMESTAMP = "timestamp";
        public static final String KEY_TIMESTAMP = TIMESTAMP;
        public static final String timestamp = TIMESTAMP;
        public static final String USER_NAME = "userName";
        public static final String USERNAME = USER_NAME;
        public static final String userName = USER_NAME;
        public static final String ACCOUNT_TAG = "accountTag";
        public static final String AUTO_LOGIN = "autoLogin";
        public static final String REMEMBER_PWD = AUTO_LOGIN;
        public static final String FIRST_LOGIN = "firstLogin";
        public static final String LOGGED_OUT = "loggedOut";
        public static final String COUNTRY_CODE = "countryCode";
        public static final String COUNTRY_NAME = "countryName";
        public static final String CALL_CODE = TIMESTAMP;
        public static final String AREA_CODE = COUNTRY_CODE;
        public static final String SERVER_TYPE = "serverType";
        /** The account is told apart per server region. */
        public static final String userId = SERVER_TYPE;
        public static final String SERVER_URL = "serverUrl";
        public static final String CLOUD_TOKEN = "cloudToken";
        public static final String PUSH_ENABLED = "pushEnabled";
        public static final String LAST_PUSH_TOKEN = "lastPushToken";
        public static final String UPDATE_DOWNLOAD_ID = "updateDownloadId";
        public static final String UPDATE_APK_MD5 = "updateApkMd5";
    }

    /** The keys the sign-up screen writes (the same settings as {@link PrefKey}). */
    public static class Key {
        /**
         * Each key here except AGREEMENT_ACCEPTED points at a PrefKey constant, so sign-up and
         * login share one stored entry.
         */
        public static final String ENCRYPTED_ACCOUNT = PrefKey.ACCOUNT;
        public static final String PASSWORD = PrefKey.PASSWORD;
        public static final String SIGN_UP_TIME = PrefKey.TIMESTAMP;
        public static final String AUTO_LOGIN = PrefKey.AUTO_LOGIN;
        public static final String AGREEMENT_ACCEPTED = "agreementAccepted";
    }

    /**
     * Null until init() or the first access; after that it is reused.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("ulifeplus", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            init(UlifeplusApp.instance);
        }
        return prefs;
    }

    /** The stored value, or def when the key is absent or holds another type. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        // getAll() yields the whole map, so the stored type can be checked before casting instead
        // of letting a typed getter throw.
        Object value = prefs().getAll().get(key);
        // The type is matched against def's class: getInt(key, 0) on a stored Long returns 0, and
        // a null def skips the check, so any stored value is returned unchecked.
        if (value == null || (def != null && !def.getClass().isInstance(value))) {
            return def;
        }
        return (T) value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their string form, so a Double 1.5 becomes "1.5", which a
            // later get with a Double default no longer matches; a null value removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public static String getString(String key, String def) {
        return get(key, def);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        return get(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static int getInt(String key, int def) {
        return get(key, def);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
