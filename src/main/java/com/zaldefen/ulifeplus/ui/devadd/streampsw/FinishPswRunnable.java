/*
 * Runs after a successful password change. It stores the presenter's pending password on the
 * matching device record, then closes the password screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import com.zaldefen.ulifeplus.device.DeviceManager;

class FinishPswRunnable implements Runnable{
    final StreamPswPresenter presenter;

    FinishPswRunnable(StreamPswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        DeviceManager.getInstance().findDevice(this.presenter.mDeviceId).setStreamPsw(this.presenter.pendingPsw);
        this.presenter.mActivity.finish();
    }
}
