/*
 * Calls bindSuccessGoTo on ZxingCaptureActivity and then finishes it. It is posted one second
 * after a successful bind.
 */
package com.zaldefen.ulifeplus.ui.devadd;

class BindSuccessRunnable implements Runnable {
    final ZxingCaptureActivity activity;

    BindSuccessRunnable(ZxingCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bindSuccessGoTo();
        activity.finish();
    }
}
