/*
 * Closes the skills screen when the back image is tapped.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.view.View;

class ThirdAccess1BackListener implements View.OnClickListener {
    final ThirdAccess1Activity activity;

    ThirdAccess1BackListener(ThirdAccess1Activity thirdAccess1Activity) {
        this.activity = thirdAccess1Activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
