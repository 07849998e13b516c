/*
 * Runnable that asks the presenter's view to show payment success when it runs.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

class PaySuccessRunnable implements Runnable {
    final PayPresenter presenter;

    PaySuccessRunnable(PayPresenter payPresenter) {
        this.presenter = payPresenter;
    }

    @Override
    public void run() {
        this.presenter.mView.showPaySuccess();
    }
}
