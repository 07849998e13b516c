/*
 * Styles the skills screen's status bar when the main queue goes idle, and on newer SDKs keeps it
 * styled through later layouts.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.os.Build;
import android.os.MessageQueue;

import com.zaldefen.ulifeplus.util.SystemBarHelper;

import ulife.zaldefen.com.loglib.Logger;

class ThirdAccess1IdleHandler implements MessageQueue.IdleHandler {
    final ThirdAccess1Activity activity;

    ThirdAccess1IdleHandler(ThirdAccess1Activity thirdAccess1Activity) {
        this.activity = thirdAccess1Activity;
    }

    @Override
    public boolean queueIdle() {
        // Only API 22 and above take this branch; API 21 and below just log.
        if (Build.VERSION.SDK_INT > 21) {
            SystemBarHelper.setGradientStatusBar(this.activity);
            // The listener reapplies the styling after each later layout of the decor view.
            this.activity.getWindow().getDecorView().addOnLayoutChangeListener(new ThirdAccess1LayoutListener(this));
        } else {
            Logger.i("dev0000", "queueIdle: sdk<20 ");
        }
        // Returning false means this handler runs only once.
        return false;
    }
}
