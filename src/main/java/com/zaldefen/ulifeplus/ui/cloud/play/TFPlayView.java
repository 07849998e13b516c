/*
 * Presenter contract over CloudPlayView that adds callbacks for playback finishing and progress.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.base.Presenter;

public interface TFPlayView extends Presenter<CloudPlayView> {
    void onPlayFinished();

    void onProgress(int i, long j, long j2);
}
