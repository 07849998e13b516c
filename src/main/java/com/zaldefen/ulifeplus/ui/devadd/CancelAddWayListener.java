/*
 * Dialog button listener that finishes AddWayActivity. It ignores both the dialog and the index of
 * the button pressed.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.DialogInterface;

class CancelAddWayListener implements DialogInterface.OnClickListener {
    final AddWayActivity activity;

    CancelAddWayListener(AddWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
