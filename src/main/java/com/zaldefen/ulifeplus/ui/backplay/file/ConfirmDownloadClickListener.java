/*
 * Handles the confirm button of the mobile-network warning dialog: it closes the dialog, then
 * reaches the activity through the owning FileItemClickListener to show the download dialog for
 * the stored record and row position.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.entity.BackPlayData;

class ConfirmDownloadClickListener implements View.OnClickListener {
    final FileItemClickListener listener;
    final Dialog dialog;
    final BackPlayData data;
    final int position;
    ConfirmDownloadClickListener(FileItemClickListener listener,
                                 final Dialog dialog, final BackPlayData data, final int position) {
        this.listener = listener;
        this.dialog = dialog;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // Dismissed first so that the warning is gone before the download dialog appears.
        this.dialog.dismiss();
        this.listener.activity.showDownloadDialog(this.data, this.position);
    }
}
