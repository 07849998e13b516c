package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.Activity;
import android.content.Intent;

/**
 * TF-card playback of one record span: the cloud playback screen opened in TF mode (back play
 * mode 1) on this device channel only, seeking to the span's start.
 */
public class TFPlayActivityCM extends CloudPlayActivityCM {

    public static void start(Activity activity, String deviceId, int channel, long startTime, long endTime) {
        Intent intent = buildIntent(activity, deviceId, channel, 1, 1, false, true, startTime, false);
        intent.setClass(activity, TFPlayActivityCM.class);
        activity.startActivity(intent);
    }
}
