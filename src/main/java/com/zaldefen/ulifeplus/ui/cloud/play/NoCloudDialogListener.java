package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

/**
 * With neither cloud recordings nor a TF card there is nothing to play: closes the screen.
 */
class NoCloudDialogListener implements DialogInterface.OnClickListener {
    final CloudPlayActivityCM activity;

    NoCloudDialogListener(CloudPlayActivityCM activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
