// Stand-in for the echo-cancellation library's processor: ending a full-duplex talk returns the phone's audio to normal mode.
package com.icare.echo;

import android.media.AudioManager;

public final class EchoProcessor {
    private EchoProcessor() {
    }

    public static void stop() {
        if (EchoManager.audio != null) {
            EchoManager.audio.setMode(AudioManager.MODE_NORMAL);
        }
    }
}
