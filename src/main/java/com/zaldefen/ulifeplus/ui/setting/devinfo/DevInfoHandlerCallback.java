/*
 * Handler callback for DevInfoActivity: a message whose what is 100 triggers requestUpgrade(false)
 * on the presenter, and returning false lets the Handler's own handleMessage run as well.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.os.Handler;
import android.os.Message;

class DevInfoHandlerCallback implements Handler.Callback {

    final DevInfoActivity activity;

    DevInfoHandlerCallback(DevInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100) {
            activity.mPresenter.requestUpgrade(false);
        }
        return false;
    }
}
