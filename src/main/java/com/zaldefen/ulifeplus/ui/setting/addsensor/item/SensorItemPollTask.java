/*
 * Timer task that sends presenter.mDevModule.upgradeCommand(devId) on each firing, and cancels the
 * shared timer on the first exception.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import java.util.Timer;
import java.util.TimerTask;

class SensorItemPollTask extends TimerTask {
    final SensorItemPresenter presenter;
    final Timer timer;

    SensorItemPollTask(SensorItemPresenter presenter, Timer timer) {
        this.presenter = presenter;
        this.timer = timer;
    }

    public void run() {
        // A null module only skips this firing, and the timer keeps running.
        if (presenter.mDevModule != null) {
            try {
                presenter.mDevModule.upgradeCommand(presenter.devId);
            } catch (Exception e) {
                // stop polling once the device call fails
                timer.cancel();
            }
        }
    }
}
