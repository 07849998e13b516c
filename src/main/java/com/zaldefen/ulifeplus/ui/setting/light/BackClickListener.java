/*
 * Click listener that closes the settings screen by calling finish on the activity it was built
 * with.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SettingLightActivity activity;

    BackClickListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
