/*
 * Dialog button handler that dismisses the dialog, opens PackageOrderActivity for the presenter's
 * mDeviceId and then finishes TFMessageActivity. The new screen starts before finish, while the
 * activity is still running and can launch it.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivity;

class TFMessageOrderListener implements DialogInterface.OnClickListener {
    final TFMessageActivity activity;

    TFMessageOrderListener(TFMessageActivity tFMessageActivity) {
        this.activity = tFMessageActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        PackageOrderActivity.start(this.activity, ((TFMessagePresenter) this.activity.mPresenter).mDeviceId);
        this.activity.finish();
    }
}
