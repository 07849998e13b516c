/*
 * Dialog button listener that dismisses the dialog and then finishes WifiSelectActivity, so the
 * dialog is closed before its host activity goes away.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.DialogInterface;

class WifiSelectDismissListener implements DialogInterface.OnClickListener {
    final WifiSelectActivity activity;

    WifiSelectDismissListener(WifiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
