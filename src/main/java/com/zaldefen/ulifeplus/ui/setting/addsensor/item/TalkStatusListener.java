/*
 * Turns the end of the status dialog's countdown into a failed add on SensorItemActivity. Codes
 * other than 100 are ignored.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

class TalkStatusListener implements DialogStatusView.OnCountdownListener {

    final SensorItemActivity activity;

    TalkStatusListener(SensorItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdownFinished(int code, int startStatus) {
        if (code == 100) {
            activity.showResult("fail");
        }
    }
}
