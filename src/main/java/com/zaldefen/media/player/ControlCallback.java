/*
 * Drives the owning VideoPlayView from overlay events. Switching the camera on enables audio and
 * starts video, retry restarts video, and play resets the overlay to its add-device state and
 * reports that video stopped.
 */
package com.zaldefen.media.player;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.zaldefen.media.player.overlay.PlayerOverlay;
import ulife.zaldefen.com.loglib.Logger;

class ControlCallback extends PlayerOverlay {
    final VideoPlayView owner;

    ControlCallback(VideoPlayView owner, Context context, RelativeLayout parentRl, Handler messageHandler) {
        super(context, parentRl, messageHandler);
        this.owner = owner;
    }

    @Override
    public void onSwitchedOn() {
        if (this.owner.device != null) {
            this.owner.setAudioEnabled(this.owner.channel, true);
            this.owner.startVideo();
        }
    }

    @Override
    public void onAddDevice() {
        ((Integer) this.owner.getTag()).intValue();
        this.owner.onVideoStarted(this.owner);
    }

    @Override
    public void onRetry() {
        Logger.log("retry", "--------000--------");
        // Stops first only when video has started and the status is not 23; in every case retry
        // ends with a fresh startVideo.
        if (this.owner.videoStatus != 23 && this.owner.videoStarted) {
            this.owner.stopVideo();
        }
        this.owner.startVideo();
    }

    @Override
    public void onPlay() {
        release();
        showAddDevice();
        setCameraOpen(true);
        this.owner.onVideoStopped(this.owner);
    }
}
