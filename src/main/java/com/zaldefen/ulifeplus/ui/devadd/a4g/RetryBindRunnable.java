/*
 * Posted two seconds after an offline reply. It asks again, through the presenter's platform
 * module, whether the device in AddDeviceInfo is registered.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

class RetryBindRunnable implements Runnable {
    final Add4GPresenter presenter;

    RetryBindRunnable(Add4GPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mPlatModule.checkDeviceRegister(AddDeviceInfo.getInfo().devUid);
    }
}
