// Stand-in for the camera SDK's sound detection settings reply.
package com.obravia.platform.device.result;

public class GetAudioDetectResult extends DevResult {
    int audioSwitch;
    int audioLevel;

    public int getAudioSwitch() {
        return audioSwitch;
    }

    public int getAudioLevel() {
        return audioLevel;
    }
}
