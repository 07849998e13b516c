/*
 * Discard action of the unsaved-changes dialog: it closes the activity with finish, which skips
 * onBackPressed, so the dialog does not come back.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.view.View;

class DiscardClickListener implements View.OnClickListener {
    final SettingSoundMotionActivity activity;

    DiscardClickListener(SettingSoundMotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
