/*
 * Negative-button handler for the unbind confirmation dialog. It only dismisses the dialog, so the
 * user stays shared.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final ShareFriendDeleteListener owner;

    DeleteCancelListener(ShareFriendDeleteListener shareFriendDeleteListener) {
        this.owner = shareFriendDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
