/*
 * Completes a TF save by hiding the loading indicator. It then opens the saved file and shows its
 * path in the view, or deletes it if PathUtils says it is invalid.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;

import ulife.zaldefen.com.loglib.Logger;

class TFSaveFileRunnable implements Runnable {
    final File file;
    final TFPlayPresenter presenter;

    TFSaveFileRunnable(TFPlayPresenter tFPlayPresenter, File file) {
        this.presenter = tFPlayPresenter;
        this.file = file;
    }

    @Override
    public void run() {
        this.presenter.dismissLoading();
        if (PathUtils.isFileValid(this.file)) {
            PathUtils.openFile(this.presenter.mActivity, this.file.getAbsolutePath());
            // This line and the next read presenter.mSaveFile, not this.file, so mSaveFile must
            // still be non-null when the runnable runs.
            Logger.i("TFPlayPresenter", "mSaveFile.getAbsolutePath()=" + this.presenter.mSaveFile.getAbsolutePath());
            this.presenter.mView.showVideoUrl(this.presenter.mSaveFile.getAbsolutePath());
            return;
        }
        PathUtils.deleteFile(this.file);
    }
}
