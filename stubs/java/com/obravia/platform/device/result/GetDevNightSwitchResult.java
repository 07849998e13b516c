// Stand-in for the camera SDK's night vision reply: auto 1 follows the light, dayNight 1 forces night vision.
package com.obravia.platform.device.result;

public class GetDevNightSwitchResult extends DevResult {
    int auto;
    int dayNight;

    public int getAuto() {
        return auto;
    }

    public int getDayNight() {
        return dayNight;
    }
}
