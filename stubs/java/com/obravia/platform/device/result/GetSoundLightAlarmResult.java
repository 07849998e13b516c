// Stand-in for the camera SDK's siren and light alarm settings reply.
package com.obravia.platform.device.result;

public class GetSoundLightAlarmResult extends DevResult {
    public int soundSwitch;
    public int lightSwitch;
    public int alarmTime;
}
