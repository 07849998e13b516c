// Stand-in for the echo-cancellation library's headset receiver: routes audio to the speaker unless a headset is plugged in.
package com.icare.echo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audio = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            audio.setSpeakerphoneOn(intent.getIntExtra("state", 0) == 0);
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            audio.setSpeakerphoneOn(true);
        }
    }
}
