/*
 * Routes SingleVideoPlayView event codes 10 to 15 to PlayActivity methods, casting obs[0] to the
 * type each method expects.
 */
package com.zaldefen.ulifeplus.ui.play;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.SingleVideoPlayView;
import com.zaldefen.ulifeplus.entity.DevCap;

class PlayEventListener implements SingleVideoPlayView.SingleVideoEventCallback {
    final PlayActivity activity;

    PlayEventListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int type, Object... obs) {
        // Codes outside 10 to 15 fall through and are ignored. Every handled code except 13 reads
        // obs[0], so an empty obs throws ArrayIndexOutOfBoundsException and a value of the wrong
        // type throws ClassCastException.
        switch (type) {
            case 10:
                activity.setControlsEnabled((Boolean) obs[0]);
                break;
            case 11:
                activity.onDevResultEvent((DevResult) obs[0]);
                break;
            case 12:
                activity.sendStreamCommand((Integer) obs[0]);
                break;
            case 13:
                activity.toggleControls();
                break;
            case 14:
                activity.updateCapabilities((DevCap) obs[0]);
                break;
            case 15:
                activity.onQualityChanged((Integer) obs[0]);
                break;
        }
    }
}
