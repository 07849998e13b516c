/*
 * Save action of the sound-light unsaved-changes dialog: it sends the current switch, light mode
 * and duration through saveAlarm.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SoundLightActivity activity;

    SaveClickListener(SoundLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveAlarm();
    }
}
