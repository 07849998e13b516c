/*
 * A plain set of capability flags, each false until set, and Serializable so it can be written out
 * whole.
 */
package com.zaldefen.ulifeplus.entity;

import java.io.Serializable;

/**
 * What a camera can do, as read from its capability reply.
 */
public class DevCap implements Serializable {
    public boolean hasPtz;
    public boolean hasMic;
    public boolean hasSpeaker;
    public boolean hasSdCard;
    public boolean hasTemp;
    public boolean isSupportLullaby;
    public boolean isSupportBatteryLevel;
    public boolean isSupportNetlinkSignal;
    public boolean isSupportSoundLight;
    public boolean isSupportStreamPsw;
    public boolean isSupportAlexaSkills;
    public boolean isSupportGoogleHome;
    /**
     * Device.saveDevCap copies hasSdCard and isSupportCloudStorage into the device's own TF and
     * cloud flags.
     */
    public boolean isSupportCloudStorage;

    /**
     * Gives one line of name=value pairs for logging, where short keys such as sd and signal stand
     * for the fields above.
     */
    @Override
    public String toString() {
        return "DevCap{ptz=" + hasPtz + ", mic=" + hasMic + ", speaker=" + hasSpeaker + ", sd=" + hasSdCard
                + ", temp=" + hasTemp + ", lullaby=" + isSupportLullaby + ", battery=" + isSupportBatteryLevel
                + ", signal=" + isSupportNetlinkSignal + ", soundLight=" + isSupportSoundLight
                + ", streamPsw=" + isSupportStreamPsw + ", alexa=" + isSupportAlexaSkills
                + ", googleHome=" + isSupportGoogleHome + "}";
    }
}
