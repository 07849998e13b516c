package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

/**
 * Cancel (or, for shared devices, the only) button of the cloud service notice: closes it.
 */
class CloudNoticeNegativeListener implements DialogInterface.OnClickListener {
    final CloudPlayActivityCM activity;

    CloudNoticeNegativeListener(CloudPlayActivityCM activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
