/*
 * Forwards clicks on the play button to the overlay's abstract onPlay hook, which a subclass
 * implements.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final PlayerOverlay overlay;

    PlayClickListener(PlayerOverlay playerOverlay) {
        this.overlay = playerOverlay;
    }

    @Override
    public void onClick(View v) {
        this.overlay.onPlay();
    }
}
