// Stand-in for the camera SDK's device event listener.
package app.device.session.listener;

import com.obravia.platform.device.result.DevResult;

public interface EventListener {
    void onDevEvent(String devId, DevResult result);
}
