/*
 * Positive-button handler for the clear-selection dialog that dismisses the dialog and then asks
 * the activity's presenter to delete every selected message.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.content.DialogInterface;

class ConfirmClearListener implements DialogInterface.OnClickListener {
    final MessageCenterActivity activity;

    ConfirmClearListener(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any fling in progress is halted before the presenter starts removing rows from the list.
        activity.mRecyclerView.stopScroll();
        activity.mPresenter.deleteSelected();
    }
}
