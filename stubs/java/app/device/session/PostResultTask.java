// Stand-in for the camera SDK's result delivery: hands one DevResult to the connection's event listeners on the main thread.
package app.device.session;

import android.os.Looper;

import com.obravia.platform.device.result.DevResult;

import java.lang.ref.WeakReference;

import app.device.session.base.PlatformSession;
import app.device.session.listener.EventListener;

class PostResultTask implements Runnable {
    private final DeviceConnection connection;
    private final DevResult result;

    PostResultTask(DeviceConnection connection, DevResult result) {
        this.connection = connection;
        this.result = result;
    }

    @Override
    public void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            PlatformSession.mainHandler.post(this);
            return;
        }
        for (WeakReference<EventListener> ref : connection.eventListeners) {
            EventListener listener = ref.get();
            if (listener != null) {
                listener.onDevEvent(connection.devId, result);
            }
        }
    }
}
