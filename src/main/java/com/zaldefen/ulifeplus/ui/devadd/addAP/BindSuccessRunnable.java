/*
 * Posted one second after showLoading(true). It hands off to the activity's bindSuccessGoTo.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

class BindSuccessRunnable implements Runnable {
    final AddAPActivity activity;

    BindSuccessRunnable(AddAPActivity addAPActivity) {
        this.activity = addAPActivity;
    }

    @Override
    public void run() {
        activity.bindSuccessGoTo();
    }

}
