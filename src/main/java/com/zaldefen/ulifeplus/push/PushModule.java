/*
 * Holds one push-message store per user and a list of listeners; getModule builds it lazily from
 * login values in SharedPrefs, and releaseInstance tears it down. Each save, update, delete or
 * load wraps a store call in a source object, runs it on an RxJava IO thread, and delivers the
 * resulting event on the Android main thread to a consumer. The consumer calls dispatchEvent,
 * which tells each registered listener.
 */
package com.zaldefen.ulifeplus.push;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.util.AesUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.push.db.PushDbHelper;
import com.zaldefen.ulifeplus.push.db.PushMessageStore;
import com.zaldefen.ulifeplus.push.event.PushMsgEvent;
import com.zaldefen.ulifeplus.push.event.PushMsgListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PushModule {
    private static PushModule instance;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * add, remove and dispatch all lock this object, so another thread cannot change the list
     * while it is being iterated.
     */
    private List<PushMsgListener> listeners = new ArrayList<>();

    private PushDbHelper pushDb;
    /**
     * Package-private so the source classes can call it from their IO threads.
     */
    PushMessageStore messageStore;

    private PushModule(String userName, String userId) {
        // One database per account: userName "u" and userId "42" give "u_42.db", and both the
        // helper and the store receive that name.
        String dbName = userName + "_" + userId + ".db";
        ulife.zaldefen.com.loglib.Logger.d("DATA", "DataModule ---- :" + dbName);
        pushDb = PushDbHelper.create(UlifeplusApp.instance, dbName);
        messageStore = PushMessageStore.create(UlifeplusApp.instance, dbName);
    }

    /**
     * Does nothing when no module exists; after it runs, the next getModule builds a fresh one.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.releaseResources();
        }
    }

    /**
     * Runs on the caller's thread, which for the consumers is the main thread, and calls listeners
     * in registration order.
     */
    void dispatchEvent(final PushMsgEvent event) {
        synchronized (this) {
            for (PushMsgListener listener : listeners) {
                listener.onDataEvent(event);
            }
        }
    }

    /**
     * Returns null while any of the four preferences is empty, so callers must handle a missing
     * module.
     */
    public static synchronized PushModule getModule() {
        ulife.zaldefen.com.loglib.Logger.d("DATA", "getModule ---- :" + instance);
        if (instance == null) {
                String encryptedUser = SharedPrefs.get(SharedPrefs.PrefKey.encryptedUser, (String) null);
                String userName = SharedPrefs.get(SharedPrefs.PrefKey.userName, (String) null);
                String interval = SharedPrefs.get(SharedPrefs.PrefKey.timestamp, (String) null);
                String userId = SharedPrefs.get(SharedPrefs.PrefKey.userId, (String) null);

                ulife.zaldefen.com.loglib.Logger.d("DATA_MODULE", encryptedUser + "::" + userName + "::" + interval + "::" + userId);

            if ( !TextUtils.isEmpty(userId) &&
                        !TextUtils.isEmpty(encryptedUser) &&
                        !TextUtils.isEmpty(userName) &&
                        !TextUtils.isEmpty(interval)) {
                    // The stored userName is only checked for presence; the name actually used is
                    // decrypted from encryptedUser with a key formatted from the timestamp, and a
                    // non-numeric timestamp makes Long.parseLong throw.
                    userName = AesUtils.decryptQuietly(encryptedUser, AesUtils.formatZeroPadded(Long.parseLong(interval)));

                    instance = new PushModule(userName, userId);
                }
        }
        return instance;
    }

    /**
     * Releases the store before closing the helper, clears the static instance and drops all
     * listeners, so listeners must register again with the next module.
     */
    private void releaseResources() {
        ulife.zaldefen.com.loglib.Logger.d("DATA", "DataModule ---- release");

        if (messageStore != null) {
            messageStore.release();
            messageStore = null;
        }

        if (pushDb != null) {
            pushDb.close();
            pushDb = null;
        }
        instance = null;
        listeners.clear();
    }

    /**
     * Adding the same listener twice has no effect, since contains compares with equals.
     */
    public synchronized void addListener(PushMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(PushMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * The order of observeOn and subscribeOn does not matter here: the source runs on an IO thread
     * and the consumer on the main thread.
     */
    public void savePush(final PushMessage message) {
        Observable.create(new SavePushSource(this, message))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new SavePushConsumer(this));
    }

    public void savePushWithFlag(final PushMessage message, final boolean showNotification) {
        Observable.create(new SavePushWithFlagSource(this, message, showNotification))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new SavePushWithFlagConsumer(this));
    }

    public void deleteDevicePushMsg(final String deviceUid) {
        Observable.create(new DeleteDevicePushSource(this, deviceUid))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new DeleteDevicePushConsumer(this));
    }

    public void deletePush(final PushMessage message) {
        Observable.create(new DeletePushSource(this, message))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new DeletePushConsumer(this));
    }

    /**
     * This and the next two methods are aliases for deletePush, savePushWithFlag and
     * deleteDevicePushMsg.
     */
    public void deletePushMsg(PushMessage message) {
        deletePush(message);
    }

    public void savePushMsg(PushMessage message, boolean showNotification) {
        savePushWithFlag(message, showNotification);
    }

    public void removeLocalData(String deviceUid) {
        deleteDevicePushMsg(deviceUid);
    }

    public void deletePushMsgList(final List<PushMessage> messages) {
        Observable.create(new DeletePushListSource(this, messages))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new DeletePushListConsumer(this));
    }

    public void queryForAllPushMsg() {
        Observable.create(new LoadPushListSource(this))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new LoadPushListConsumer(this));
    }

}
