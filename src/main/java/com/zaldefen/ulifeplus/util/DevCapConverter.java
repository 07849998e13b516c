/*
 * Builds a DevCap from a capability reply. Each boolean is true only when its flag equals exactly
 * 1, so 0, 2 or any other value reads as unsupported.
 */
package com.zaldefen.ulifeplus.util;

import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.obravia.platform.device.ulife.response.GetDevCapabilityResponse;
import com.zaldefen.ulifeplus.entity.DevCap;

/**
 * Turns a camera's capability flags into the app's DevCap; null when the reply has none.
 */
public class DevCapConverter {

    public static DevCap convert(String devId, GetDevCapabilityResult result) {
        // A null result and a result that carries no capability both lead to the same null return,
        // so callers need only one check.
        GetDevCapabilityResponse.Param p = result == null ? null : result.getCapability();
        if (p == null) {
            return null;
        }
        DevCap cap = new DevCap();
        cap.hasPtz = p.c_ptz_flag == 1;
        cap.hasMic = p.c_mic_flag == 1;
        cap.hasSpeaker = p.c_speaker_flag == 1;
        cap.hasSdCard = p.c_sd_flag == 1;
        cap.hasTemp = p.c_temperature_flag == 1;
        cap.isSupportLullaby = p.c_avs_cry_flag == 1;
        cap.isSupportBatteryLevel = p.c_battery_level_flag == 1;
        cap.isSupportNetlinkSignal = p.c_netlink_signal_flag == 1;
        cap.isSupportSoundLight = p.c_sound_light_shock_flag == 1;
        cap.isSupportStreamPsw = p.c_stream_authentication_flag == 1;
        cap.isSupportAlexaSkills = p.c_Alexa_Skills_Kit_flag == 1;
        cap.isSupportGoogleHome = p.c_Alexa_Voice_Service_flag == 1;
        cap.isSupportCloudStorage = p.c_cloud_storage_flag == 1;
        return cap;
    }
}
