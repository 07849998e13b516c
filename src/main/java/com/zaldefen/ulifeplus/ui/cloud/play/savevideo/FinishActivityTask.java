/*
 * Runnable that closes the presenter's activity when run, but only if the presenter holds an
 * activity and that activity is not already finishing.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.app.Activity;

class FinishActivityTask implements Runnable {

    final SaveVideoPresenter presenter;

    FinishActivityTask(SaveVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Activity activity = presenter.mActivity;
        if (activity != null && !activity.isFinishing()) {
            presenter.mActivity.finish();
        }
    }
}
