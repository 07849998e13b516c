/*
 * Button handler on the activity's download dialog: it closes that dialog and asks the presenter
 * to stop the download at the stored row position.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final BackPlayFileListActivity activity;
    final int position;
    DeleteClickListener(BackPlayFileListActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.activity.downloadDialog.dismiss();
        this.activity.mPresenter.stopDownload(this.position);
    }
}
