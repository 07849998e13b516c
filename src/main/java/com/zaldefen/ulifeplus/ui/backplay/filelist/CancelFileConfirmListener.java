/*
 * Confirms cancelling a queued video download: it stops the transfer if this row is the active
 * one, removes the item from the presenter's video queue, clears its downloading flag, redraws the
 * row and has the presenter start the next queued item.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.content.DialogInterface;

import com.zaldefen.ulifeplus.entity.BackPlayData;

class CancelFileConfirmListener implements DialogInterface.OnClickListener {
    final FileListPresenter presenter;
    final int position;
    final BackPlayData data;

     CancelFileConfirmListener(
            final FileListPresenter presenter1,
            final int position1,
            final BackPlayData data1) {
        super();
        presenter = presenter1;
        position = position1;
        data = data1;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Only the active row has a running transfer; downloadingPosition goes back to -1 so no
        // row counts as active when startNextDownload runs.
        if (presenter.downloadingPosition == position) {
            presenter.stopDownload();
            presenter.currentDownload = null;
            presenter.downloadingPosition = -1;
        }

        presenter.removeFromQueue(presenter.videoDownloadQueue, data);
        data.setDownloading(false);
        presenter.mView.refreshItem(position);
        presenter.startNextDownload();
    }
}
