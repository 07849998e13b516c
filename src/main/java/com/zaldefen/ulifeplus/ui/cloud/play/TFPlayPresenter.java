package com.zaldefen.ulifeplus.ui.cloud.play;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.io.File;

/**
 * Presenter of TF-card playback of one record span: follows the player's progress and, when a
 * recording into mSaveFile finishes, opens and shows the saved file.
 */
public class TFPlayPresenter extends BasePresenter<CloudPlayView> implements TFPlayView {
    File mSaveFile;

    static void postSaveFileTask(TFPlayPresenter presenter, File file) {
        mHandler.post(new TFSaveFileRunnable(presenter, file));
    }

    @Override
    public void onPlayFinished() {
        mView.stopPlayback();
    }

    @Override
    public void onProgress(int channel, long time, long duration) {
        mView.onPlaybackStateChanged(false, time);
    }

    @Override
    public void onDevEvent(String deviceId, DevResult result) {
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {
    }
}
