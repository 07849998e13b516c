// Stand-in for the echo-cancellation library: keeps the talk mode and puts the phone's audio into communication mode while a full-duplex talk runs.
package com.icare.echo;

import android.content.Context;
import android.media.AudioManager;

public final class EchoManager {
    public static boolean fullDuplex;
    static AudioManager audio;

    private EchoManager() {
    }

    public static void init(Context context, String firmwareVersion) {
        audio = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static void configure(boolean duplex, String firmwareVersion) {
        fullDuplex = duplex;
    }

    public static void onTalkStart() {
        if (fullDuplex && audio != null) {
            audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    public static void release(Context context) {
        EchoProcessor.stop();
        audio = null;
    }
}
