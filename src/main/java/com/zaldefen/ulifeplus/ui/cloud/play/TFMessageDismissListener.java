/*
 * Dialog button handler that dismisses the dialog and then finishes TFMessageActivity, whichever
 * button index it is bound to.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

class TFMessageDismissListener implements DialogInterface.OnClickListener {
    final TFMessageActivity activity;

    TFMessageDismissListener(TFMessageActivity tFMessageActivity) {
        this.activity = tFMessageActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
