/*
 * Links a PlatModule load to MainActivity: onStart shows the activity's loading indicator, and
 * complete dismisses it before calling onLoginComplete, so that step runs with the indicator
 * already gone.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.push.PlatModule;

class MainLoadingCallback implements PlatModule.Callback {

    final MainActivity activity;

    MainLoadingCallback(MainActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onStart() {
            activity.showLoaing(null, false);
    }

    @Override
    public void complete() {
        activity. dismissLoading();
        activity.onLoginComplete();
    }
}
