/*
 * Hides the activity's loading overlay and its device-switch panel together, setting both to GONE
 * so neither keeps its layout space.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.view.View;

class HideLoadingRunnable implements Runnable {
    final VrPlayActivity activity;

    HideLoadingRunnable(VrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mFlLoading.setVisibility(View.GONE);
        activity.mRlDevSwitch.setVisibility(View.GONE);
    }
}
