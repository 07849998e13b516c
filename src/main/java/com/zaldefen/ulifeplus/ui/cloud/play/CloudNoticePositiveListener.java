package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivity;

/**
 * "Order now" on the cloud service notice: opens the package order page for this device.
 */
class CloudNoticePositiveListener implements DialogInterface.OnClickListener {
    final CloudPlayActivityCM activity;

    CloudNoticePositiveListener(CloudPlayActivityCM activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PackageOrderActivity.start(activity, activity.mPresenter.mDeviceId);
    }
}
