// Stand-in for the camera SDK's Wi-Fi smart config (no native code): the stand-in camera (standin.StandInDevice) with the wanted UID hears the settings after a short delay; if it can join that Wi-Fi and is then found on the phone's network it reports a match, else the search times out.
package android.goscam.smartconn;

import android.app.Activity;

import android.goscam.net.LanScan;

import com.google.gson.Gson;
import com.zaldefen.lan.LanDevice;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import standin.StandInCameras;
import standin.StandInDevice;

public class SmartConnection {
    private static final long MATCH_DELAY_MS = 1500;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "smart-config");
            t.setDaemon(true);
            return t;
        }
    });
    private SmartConfig config;
    private ScheduledFuture<?> pending;

    public interface SmartConnectionCallback {
        void onSmartConnectionMatched(String uid, String pwd, boolean matched, long costInMill, int ybind);

        void onSmartConnectionTimeout(String uid);
    }

    /** One implementation serves every smart Wi-Fi module. */
    public static SmartConnection select(int module) {
        return new SmartConnection();
    }

    public SmartConfig getConfig() {
        return config;
    }

    public void config(SmartConfig config) {
        this.config = config;
    }

    public synchronized void start(Activity activity, final String uid, final int timeoutSec, final SmartConnectionCallback callback) {
        stop();
        final long begin = System.currentTimeMillis();
        final SmartConfig conf = config;
        pending = timer.schedule(new Runnable() {
            @Override
            public void run() {
                StandInDevice device = StandInDevice.get(uid);
                LanDevice found = device != null && conf != null && device.handle(null, 0, "setWifiInfo",
                        new Gson().toJson(new String[]{conf.ssid, conf.pwd})).code == 0 ? LanScan.getInstance().search(uid) : null;
                if (found != null) {
                    String pwd = StandInCameras.find(uid).get("streamPsw");
                    callback.onSmartConnectionMatched(uid, pwd == null ? "" : pwd, true,
                            System.currentTimeMillis() - begin, found.ybindFlag == 0 ? 1 : 0);
                } else {
                    timeout(uid, timeoutSec * 1000L - MATCH_DELAY_MS, callback);
                }
            }
        }, MATCH_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private synchronized void timeout(final String uid, long delayMs, final SmartConnectionCallback callback) {
        pending = timer.schedule(new Runnable() {
            @Override
            public void run() {
                callback.onSmartConnectionTimeout(uid);
            }
        }, Math.max(0, delayMs), TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }

    public void release() {
        stop();
        timer.shutdownNow();
    }
}
