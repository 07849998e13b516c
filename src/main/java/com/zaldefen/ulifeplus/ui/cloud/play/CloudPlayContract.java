package com.zaldefen.ulifeplus.ui.cloud.play;

/**
 * Presenter contract of the cloud playback screen. CloudPlayController reports through TFPlayView:
 * a progress step asks for the play file list of that span, the end of an OSS token period asks
 * for new OSS info.
 */
interface CloudPlayContract extends TFPlayView {
    void requestOssInfo();

    void requestPlayFileList(int playMode, long startTime, long endTime);

    @Override
    default void onProgress(int playMode, long startTime, long endTime) {
        requestPlayFileList(playMode, startTime, endTime);
    }

    @Override
    default void onPlayFinished() {
        requestOssInfo();
    }
}
