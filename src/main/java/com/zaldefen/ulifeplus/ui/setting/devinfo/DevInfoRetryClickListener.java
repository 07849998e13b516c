/*
 * Retry action: closes the progress dialog, cancels pending message 100, clears progressVisible,
 * and only then calls startUpdate, so the new attempt begins from this reset state.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

class DevInfoRetryClickListener implements View.OnClickListener {

    final DevInfoActivity activity;

    DevInfoRetryClickListener(DevInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.progressDialog.dismiss();
        activity.handler.removeMessages(100);
        activity.progressVisible = false;
        activity.mPresenter.startUpdate();
    }
}
