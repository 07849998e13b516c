/*
 * Closes the activity's download dialog, starts MainActivityCM, then finishes DevInfoActivity, so
 * the user moves from the device info screen to the main screen; startActivity runs before finish.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.Intent;
import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class DevInfoExitClickListener implements View.OnClickListener {

    final DevInfoActivity activity;

    DevInfoExitClickListener(DevInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.downloadDialog.dismiss();
        Intent intent = new Intent(activity, MainActivityCM.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
