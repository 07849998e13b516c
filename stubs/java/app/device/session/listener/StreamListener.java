// Stand-in for the camera SDK's stream listener: receives every frame of a device stream.
package app.device.session.listener;

import app.device.session.bean.StreamData;

public interface StreamListener {
    void onStreamData(String devId, StreamData data);
}
