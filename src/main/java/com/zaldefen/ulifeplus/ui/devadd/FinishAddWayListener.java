/*
 * Dialog button listener that finishes AddWayActivity, whichever dialog and button triggered it.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.DialogInterface;

class FinishAddWayListener implements DialogInterface.OnClickListener {
    final AddWayActivity activity;

    FinishAddWayListener(AddWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
