/*
 * Download callback that counts finished parts on the presenter and starts the merge once the
 * count equals the part list size. A failed part sends the target file straight to showSaveResult.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.util.CloudFileDownloadTask.FileDownloadListener;

import java.io.File;
import java.util.List;

class SaveVideoDownloadListener implements FileDownloadListener {

    final SaveVideoPresenter presenter;
    final List videoList;
    final File targetFile;
    final int saveIndex;

    SaveVideoDownloadListener(SaveVideoPresenter presenter, List videoList, File targetFile, int saveIndex) {
        this.presenter = presenter;
        this.videoList = videoList;
        this.targetFile = targetFile;
        this.saveIndex = saveIndex;
    }

    @Override
    public boolean onFileDownload(boolean isSuccess, CloudPlayInfo info) {
        if (isSuccess) {
            // The counter lives on the presenter, so every listener of one save shares it; e.g.
            // from 0 with 3 parts, the third success makes it 3 and triggers the merge.
            presenter.downloadProgress++;
            // merge once every part has been downloaded
            if (presenter.downloadProgress == videoList.size()) {
                presenter.mergeFile(targetFile, saveIndex, videoList);
            }
        } else {
            // Failure returns false, while each success returns true.
            presenter.showSaveResult(targetFile);
            return false;
        }
        return true;
    }
}
