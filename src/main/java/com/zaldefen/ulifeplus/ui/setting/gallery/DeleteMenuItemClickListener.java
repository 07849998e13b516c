/*
 * Handles taps on a gallery row's swipe menu. It closes the menu, and for the first menu button it
 * asks for confirmation in a dialog. The dialog's delete button passes the row position to
 * DeleteItemListener, and its cancel button goes to DismissListener.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.app.AlertDialog;

import com.zaldefen.ulifeplus.R;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;

class DeleteMenuItemClickListener implements OnSwipeMenuItemClickListener {
    DeleteMenuItemClickListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    final GalleryActivity activity;

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        // Only menu index 0 opens the dialog; any other index just closes the menu.
        if (menuPosition == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.notice_care);
            builder.setMessage(R.string.sure_delete_files);
            builder.setPositiveButton(R.string.message_delete, new DeleteItemListener(this, adapterPosition));
            builder.setNegativeButton(R.string.config_cancel, new DismissListener(this));
            builder.show();
        }
    }
}
