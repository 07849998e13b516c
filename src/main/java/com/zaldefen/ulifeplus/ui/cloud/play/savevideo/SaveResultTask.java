/*
 * Runnable that reports how a video save ended: it hides the loading indicator, then either
 * records, media-scans and announces the saved file, or shows a failure message and deletes the
 * file. Both paths then navigate back.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;

class SaveResultTask implements Runnable {

    final SaveVideoPresenter presenter;
    final File file;

    SaveResultTask(SaveVideoPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void run() {
        presenter.dismissLoading();
        if (PathUtils.isFileAvailable(file)) {
            presenter.savedPath = file.getAbsolutePath();
            // Set together with savedPath so the presenter has a notice and the path to show it
            // with.
            presenter.saveNoticePending = true;
            PathUtils.scanMediaFile(presenter.mActivity, file.getAbsolutePath());
            presenter.showLongToast(presenter.mActivity.getString(R.string.save_video_path) + file.getAbsolutePath());
        } else {
            presenter.showToast(presenter.mActivity.getString(R.string.message_save_failed));
            PathUtils.deleteFile(file);
        }
        // Runs after both branches, so the screen is left whether the save worked or not.
        presenter.mActivity.onBackPressed();
    }
}
