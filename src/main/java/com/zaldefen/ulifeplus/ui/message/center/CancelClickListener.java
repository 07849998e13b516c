/*
 * Negative-button handler for the swipe-delete confirmation dialog; a click only dismisses the
 * dialog, so no message is deleted.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SwipeItemClickListener parent;

    CancelClickListener(SwipeItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
