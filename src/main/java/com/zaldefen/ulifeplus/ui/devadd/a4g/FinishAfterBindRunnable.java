/*
 * Posted one second after a successful bind. It calls the activity's bindSuccessGoTo and then
 * closes this screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

class FinishAfterBindRunnable implements Runnable {

    final Add4GActivity activity;

    FinishAfterBindRunnable(Add4GActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bindSuccessGoTo();
        activity.finish();
    }
}
