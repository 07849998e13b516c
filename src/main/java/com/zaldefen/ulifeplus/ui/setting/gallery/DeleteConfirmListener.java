/*
 * Positive-button handler for the bulk-delete dialog: it closes the dialog, has the presenter
 * delete every selected file, then leaves select mode.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final GalleryActivity activity;

    DeleteConfirmListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.mPresenter.deleteSelectedFiles();
        activity.exitSelectMode();
    }
}
