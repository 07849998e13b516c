/*
 * Handles the confirm button of a delete dialog. It closes the dialog, then asks the activity's
 * presenter to delete every selected row.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.content.DialogInterface;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    final FileListActivity activity;

    DeleteConfirmClickListener(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.mPresenter.deleteSelectedFile();
    }
}
