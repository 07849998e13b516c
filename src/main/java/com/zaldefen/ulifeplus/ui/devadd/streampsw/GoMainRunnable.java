/*
 * Runs after a password is first set. It stores the pending password on the device record found by
 * the presenter's device id, then opens the main screen; the password activity itself is not
 * finished here.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.content.Intent;

import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class GoMainRunnable implements Runnable{
    final StreamPswPresenter presenter;

    GoMainRunnable(StreamPswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        DeviceManager.getInstance().findDevice(this.presenter.mDeviceId).setStreamPsw(this.presenter.pendingPsw);

        Intent mmIntent = new Intent(this.presenter.mActivity, MainActivityCM.class);
        this.presenter.mActivity.startActivity(mmIntent);
    }
}
