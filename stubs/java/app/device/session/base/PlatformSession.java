// Stand-in for the camera SDK's device session base: identity and state of one device link, and its command queue.
package app.device.session.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.device.session.cmd.DevCommand;
import app.device.session.type.ConnType;
import app.device.session.util.DevLog;
import app.device.session.util.FileLogger;
import app.sdk.device.session.connection.BaseDevice;

public abstract class PlatformSession implements BaseDevice {
    public static FileLogger fileLogger;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String devId;
    public ConnType connType;
    public int devHandle;
    public volatile boolean platDevOnline;
    public volatile boolean isStartVideo;
    /** One thread per device, so its commands run in the order they were submitted. */
    private final ExecutorService commandQueue = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "dev-cmd");
        t.setDaemon(true);
        return t;
    });

    public static void log(String tag, String msg) {
        DevLog.log("DEV_SESSION" + tag, msg);
    }

    /** The in-process devices need nothing renewed after a platform login. */
    public static void onLoginSuccess() {
    }

    protected void submit(DevCommand cmd) {
        if (!commandQueue.isShutdown()) {
            commandQueue.execute(cmd::execute);
        }
    }

    /** Commands already queued still run; nothing new is accepted. */
    @Override
    public void release() {
        commandQueue.shutdown();
    }

    /** Subclasses compare the new type with connType, so it is not stored here. */
    @Override
    public void setConnType(ConnType connType) {
        log("", devId + "::setConnType=" + connType);
    }

    @Override
    public String getDeviceId() {
        return devId;
    }

    @Override
    public void setPlatDevOnline(boolean online) {
        this.platDevOnline = online;
    }
}
