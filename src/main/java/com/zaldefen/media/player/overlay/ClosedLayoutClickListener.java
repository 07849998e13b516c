package com.zaldefen.media.player.overlay;

import android.view.View;

// Swallows clicks so they do not reach the player beneath the closed-camera layer.
class ClosedLayoutClickListener implements View.OnClickListener {
    final PlayerOverlay overlay;

    ClosedLayoutClickListener(PlayerOverlay playerOverlay) {
        this.overlay = playerOverlay;
    }

    /**
     * Left empty on purpose: having a listener makes the layer clickable, so it consumes the tap.
     */
    @Override
    public void onClick(View v) {
    }
}
