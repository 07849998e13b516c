package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that sends upgradeCommand for presenter.deviceId on each run, skipping runs while
 * mDevModule is null.
 */
class UserConfirmPollTask extends TimerTask {
    final UserConfirmPresenter presenter;
    final Timer timer;
    UserConfirmPollTask(UserConfirmPresenter presenter, Timer timer) {
        this.presenter = presenter;
        this.timer = timer;
    }

    public void run() {
        if (presenter.mDevModule != null) {
            // Any exception cancels the whole timer, so later scheduled runs stop too.
            try {
                presenter.mDevModule.upgradeCommand(presenter.deviceId);
            } catch (Exception e) {
                // stop polling once the device call fails
                timer.cancel();
            }
        }
        // The task runs once, so its timer ends with it.
        timer.cancel();
    }
}
