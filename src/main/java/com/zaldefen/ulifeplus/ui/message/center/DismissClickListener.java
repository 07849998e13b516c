/*
 * Generic dialog button handler held with the activity; a click only dismisses the dialog and
 * changes nothing else.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MessageCenterActivity activity;

    DismissClickListener(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
