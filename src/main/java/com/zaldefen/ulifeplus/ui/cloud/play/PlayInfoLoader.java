/*
 * The constructor registers the loader in the static instance field, and setOssInfo builds an OSS
 * client from STS credentials. Each addPlayInfo call queues a job on one worker thread. The job
 * downloads the clip through a presigned link into a temp file and renames it once the copy
 * completes. It then posts back to the main thread to hide loading and open the file. release
 * stops the worker and clears the static field.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ulife.zaldefen.com.loglib.Logger;

/**
 * Holds the cloud clips of the face event list and plays a chosen one: the clip is fetched once
 * from OSS into the record directory, then opened in the screen's player.
 */
class PlayInfoLoader {
    /**
     * Each new loader overwrites this field, and release sets it back to null.
     */
    static PlayInfoLoader instance;

    private final TFMessagePresenter presenter;
    private final TFMessageView view;
    private final String recordDir;
    private final List<CloudPlayInfo> playInfos = new ArrayList<>();
    /**
     * A single thread, so downloads run one at a time in the order addPlayInfo queued them.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OSS oss;

    PlayInfoLoader(TFMessagePresenter presenter, TFMessageView view, String recordDir) {
        this.presenter = presenter;
        this.view = view;
        this.recordDir = recordDir;
        instance = this;
    }

    void setOssInfo(Context context, OssInfo ossInfo) {
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are 10 * 1000 = 10000 ms.
        conf.setConnectionTimeout(10 * 1000);
        conf.setSocketTimeout(10 * 1000);
        // This must run before any addPlayInfo whose file is not on disk yet; otherwise download
        // hits a null oss, the catch logs the exception and nothing opens.
        oss = new OSSClient(context, ossInfo.getEndPoint(),
                new OSSStsTokenCredentialProvider(ossInfo.getKey(), ossInfo.getSecret(), ossInfo.getToken()), conf);
    }

    void setPlayInfos(List<CloudPlayInfo> infos) {
        if (infos != null) {
            // Appends to the list; a null list is ignored, and earlier entries stay until clear or
            // release.
            playInfos.addAll(infos);
        }
    }

    void clear() {
        playInfos.clear();
    }

    void addPlayInfo(final CloudPlayInfo info) {
        playInfos.add(info);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The file is named after the clip's start time, so a clip that has already been
                // downloaded is reused without contacting OSS. For example, start time
                // 1500000000000 gives 1500000000000.h264.
                final File file = new File(recordDir, info.getStartTime() + ".h264");
                try {
                    if (!file.exists()) {
                        download(info, file);
                    }
                } catch (Exception e) {
                    Logger.log("PlayInfoLoader", "download failed: " + e);
                    // Deletes the partial temp file so that the next attempt starts over.
                    new File(file.getPath() + "_temp").delete();
                }
                // Posted on success and on failure alike, so the loading indicator is hidden
                // either way.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        // If presenter.mView is null, the player is left untouched even though the
                        // file exists.
                        if (file.exists() && presenter.mView != null) {
                            view.getPlayView().open(file.getAbsolutePath());
                        }
                    }
                });
            }
        });
    }

    private void download(CloudPlayInfo info, File file) throws Exception {
        // The signed link is valid for 3600 seconds.
        String url = oss.presignConstrainedObjectURL(info.getBucket(), info.getKey(), 3600L);
        file.getParentFile().mkdirs();
        File temp = new File(file.getPath() + "_temp");
        InputStream in = new URL(url).openStream();
        try {
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte blocks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        // Renaming happens only after both streams are closed, so an unfinished copy never carries
        // the name that file.exists() checks.
        temp.renameTo(file);
    }

    void release() {
        // Discards queued downloads and interrupts the one that is running.
        executor.shutdownNow();
        playInfos.clear();
        instance = null;
    }
}
