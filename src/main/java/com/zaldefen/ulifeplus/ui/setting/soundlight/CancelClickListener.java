/*
 * Discard action of the sound-light save dialog: it finishes the activity directly, so unsaved
 * picker and switch changes are dropped.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SoundLightActivity activity;

    CancelClickListener(SoundLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
