/*
 * Save action of the unsaved-changes dialog: it sends the currently selected level to the device
 * through the activity's saveLevel.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.view.View;

class SaveConfirmListener implements View.OnClickListener {
    final SettingSoundMotionActivity activity;

    SaveConfirmListener(SettingSoundMotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveLevel();
    }
}
