/*
 * Closes the mobile-network download confirmation dialog without starting a download.
 * FileItemClickListener attaches it to that dialog's cancel button.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final FileItemClickListener listener;
    final Dialog dialog;
    CancelDialogClickListener(FileItemClickListener listener, final Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
