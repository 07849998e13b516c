/*
 * Observable source that tears down the logged-in session and then completes, so an observer can
 * react afterwards. When withDelay is false it first records the logout in preferences,
 * unregisters push and pauses briefly. In both cases it then disconnects and clears the known
 * devices, releases push and notifications, stops the platform heartbeat and connection, and
 * resets user and first-login state.
 */
package com.zaldefen.ulifeplus.push;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.util.NotificationHelper;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.device.DeviceManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.platform.session.PlatformSessionManager;

class LogoutSubscriber implements ObservableOnSubscribe<Object> {

    final PlatModule owner;
    final boolean withDelay;

    LogoutSubscriber(PlatModule owner, boolean withDelay) {
        this.owner = owner;
        this.withDelay = withDelay;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        if (!withDelay) {
            SharedPrefs.putBoolean(SharedPrefs.PrefKey.LOGGED_OUT, true);
            SharedPrefs.putBoolean(SharedPrefs.PrefKey.AUTO_LOGIN, false);

            owner.unregisterPush();
            try {
                // A fixed 200 ms pause comes after push unregistration and before connections
                // close; an interrupt is only printed and teardown continues.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        // 断开所有设备连接
        UpdateInfo.clear();
        for (Device device : DeviceManager.getInstance().getDevices()) {
            device.getConnection().disconnect();
        }
        DeviceManager.getInstance().clear();
        PushModule.releaseInstance();
        NotificationHelper.getInstance().cancelAll();
        PlatformSessionManager.getInstance().stopHeartBeat();
        PlatformSessionManager.getInstance().netClose(3);
        UlifeplusApp.instance.userInfo = null;
        AddDeviceInfo.isAddByAp = false;
        PlatModule.firstLogin = true;
        // Completion is the only signal emitted; a throw in any earlier step stops teardown, and
        // no completion follows.
        emitter.onComplete();
    }
}
