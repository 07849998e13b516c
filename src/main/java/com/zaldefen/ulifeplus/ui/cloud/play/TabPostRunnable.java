package com.zaldefen.ulifeplus.ui.cloud.play;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.SingleVideoPlayView;

import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

/**
 * Passes the TF player's events on to CloudPlayActivity: device results, decoder events and the
 * playback position.
 */
class TabPostRunnable implements SingleVideoPlayView.SingleVideoEventCallback {
    final CloudPlayActivity activity;

    TabPostRunnable(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eid, Object... values) {
        switch (eid) {
            case SingleVideoPlayView.EventDeviceResult:
                activity.onDevResult((DevResult) values[0]);
                break;
            case SingleVideoPlayView.EventAVData:
                activity.onTfCallbackEvent((FrameType) values[1], (byte[]) values[2], (String) values[3]);
                break;
            case SingleVideoPlayView.EventProgress:
                // From the decoder's thread; the screen moves its timeline on the UI thread.
                activity.runOnUiThread(() -> activity.onRecCallback((RecordInfo) values[1], (Long) values[2], (Long) values[3]));
                break;
            default:
                break;
        }
    }
}
