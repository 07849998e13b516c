/*
 * Reacts to taps on a row's swipe menu: it closes the menu and, for the first item (the Delete
 * item added by DeleteMenuCreator), shows a confirmation dialog whose buttons are a
 * DeleteConfirmListener carrying the row's adapter position and a CancelClickListener.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.app.AlertDialog;

import com.zaldefen.ulifeplus.R;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;

class SwipeItemClickListener implements OnSwipeMenuItemClickListener {
    final MessageCenterActivity activity;

    SwipeItemClickListener(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int
            direction) {
        // The menu closes on any item tap, before the dialog opens.
        closeable.smoothCloseMenu();
        if (menuPosition == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.notice_care);
            builder.setMessage(R.string.sure_delete_push);
            // The adapter position is captured now and used later, only if the user confirms the
            // delete.
            builder.setPositiveButton(R.string.message_delete, new DeleteConfirmListener(
                    this, adapterPosition
            ));
            builder.setNegativeButton(R.string.config_cancel, new CancelClickListener(this));
            builder.show();
        }
    }
}
