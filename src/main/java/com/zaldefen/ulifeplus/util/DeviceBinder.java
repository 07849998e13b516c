package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.goscam.net.LanScan;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zaldefen.lan.LanDevice;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;

/**
 * Finds the camera being added on the LAN (polling LanScan on a background thread, answering
 * on the main thread) and keeps the device password the add flow learns.
 */
public class DeviceBinder {

    /** Answers of a LAN search; each add screen takes the ones it needs. */
    public interface LanSearchCallback {
        /** QR flow: state 1 when the camera is bound to an account already, else 0. */
        default void onDeviceFound(boolean found, String srcIp, String devUid, String activeCode, int state) {
        }

        default void onSearchTimeout() {
        }

        /** LAN flow: the camera answered. */
        default void onLanScanMatched(boolean matched, String label, String deviceId, String deviceData, int deviceType) {
        }

        default void onLanScanTimeout() {
        }

        default void onConfigResult(boolean isSuccess, String reason, String uid, String devicePwd, int isOnline) {
        }

        default void onCancel() {
        }
    }

    private static final long SEARCH_TIMEOUT_MS = 120 * 1000L;
    private static final long SEARCH_INTERVAL_MS = 1000L;

    private static DeviceBinder instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Thread searchThread;

    public static synchronized DeviceBinder getInstance() {
        if (instance == null) {
            instance = new DeviceBinder();
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance();
    }

    /** Stops any search and forgets the binder. */
    public static synchronized void release() {
        if (instance != null) {
            instance.stopScan();
            instance = null;
        }
    }

    /** One LAN look-up of the camera; null when it does not answer. */
    public static LanDevice searchDevice(String devUid, int timeout) {
        return LanScan.getInstance().search(devUid);
    }

    /** Keeps the password the camera gave for the app's later stream sessions. */
    public static void saveDevicePassword(String devUid, String password) {
        new Device(devUid).setStreamPsw(password == null ? "" : password);
    }

    public static void bind(String devUid, String password) {
        saveDevicePassword(devUid, password);
    }

    public static void matchDevice(String devUid, String activeCode) {
        saveDevicePassword(devUid, activeCode);
    }

    public void startSearch(String devUid, LanSearchCallback callback) {
        search(devUid, callback, false);
    }

    public void startScanLan(String devUid, LanSearchCallback callback) {
        search(devUid, callback, true);
    }

    public void stopSearch() {
        stopScan();
    }

    public void stopScanLan() {
        stopScan();
    }

    public void stopScan() {
        Thread thread = searchThread;
        searchThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void search(final String devUid, final LanSearchCallback callback, final boolean lanFlow) {
        stopScan();
        Thread thread = new Thread("DeviceBinder-search") {
            @Override
            public void run() {
                long end = SystemClock.elapsedRealtime() + SEARCH_TIMEOUT_MS;
                while (searchThread == this && SystemClock.elapsedRealtime() < end) {
                    final LanDevice device = searchDevice(devUid, 0);
                    if (device != null) {
                        post(this, new Runnable() {
                            @Override
                            public void run() {
                                if (lanFlow) {
                                    callback.onLanScanMatched(true, device.szDevID, device.szDevID, "",
                                            AddDeviceInfo.getInfo().devType);
                                } else {
                                    callback.onDeviceFound(true, null, device.szDevID, "",
                                            device.ybindFlag == 0 ? 1 : 0);
                                }
                            }
                        });
                        return;
                    }
                    try {
                        Thread.sleep(SEARCH_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                post(this, new Runnable() {
                    @Override
                    public void run() {
                        if (lanFlow) {
                            callback.onLanScanTimeout();
                        } else {
                            callback.onSearchTimeout();
                        }
                    }
                });
            }
        };
        searchThread = thread;
        thread.start();
    }

    /** Delivers on the main thread unless the search was stopped meanwhile. */
    private void post(final Thread owner, final Runnable answer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (searchThread == owner) {
                    searchThread = null;
                    answer.run();
                }
            }
        });
    }
}
