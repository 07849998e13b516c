/*
 * Closes the third-access entry screen when the back image is tapped.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.view.View;

class ThirdAccess0BackListener implements View.OnClickListener {
    final ThirdAccess0Activity activity;

    ThirdAccess0BackListener(ThirdAccess0Activity thirdAccess0Activity) {
        this.activity = thirdAccess0Activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
