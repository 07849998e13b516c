/*
 * Positive-button handler for the single-message delete dialog, built by SwipeItemClickListener
 * with the swiped row's adapter position.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final SwipeItemClickListener parent;
    final int position;

    DeleteConfirmListener(SwipeItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Reaches the presenter through the parent listener's activity and deletes the message at
        // the position captured when the dialog was built.
        parent.activity.mPresenter.deletePushMessage(position);
    }
}
