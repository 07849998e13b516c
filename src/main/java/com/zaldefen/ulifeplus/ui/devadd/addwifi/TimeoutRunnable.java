/*
 * When run, shows the error state on the presenter's view with bind state 0.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

class TimeoutRunnable
        implements Runnable {
    final AddWiFiPresenter presenter;

    TimeoutRunnable(AddWiFiPresenter presenter) {
        this.presenter = presenter;
    }

    public void run() {
        presenter.mView.showErrorStatus(0);
    }
}
