/*
 * Styles the entry screen's status bar once the main message queue goes idle. On newer SDKs it
 * also registers a layout listener on the decor view.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.os.Build;
import android.os.MessageQueue;

import com.zaldefen.ulifeplus.util.SystemBarHelper;

import ulife.zaldefen.com.loglib.Logger;

class ThirdAccess0IdleHandler implements MessageQueue.IdleHandler {
    final ThirdAccess0Activity activity;

    ThirdAccess0IdleHandler(ThirdAccess0Activity thirdAccess0Activity) {
        this.activity = thirdAccess0Activity;
    }

    @Override
    public boolean queueIdle() {
        // Only API 22 and above take this branch; API 21 and below just log.
        if (Build.VERSION.SDK_INT > 21) {
            SystemBarHelper.setGradientStatusBar(this.activity);
            this.activity.getWindow().getDecorView().addOnLayoutChangeListener(new ThirdAccess0LayoutListener(this));
        } else {
            Logger.i("dev0000", "queueIdle: sdk<20 ");
        }
        // Returning false removes the handler after this one call.
        return false;
    }
}
