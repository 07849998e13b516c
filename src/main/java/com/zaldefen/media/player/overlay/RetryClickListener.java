/*
 * Forwards clicks on the retry button to the overlay's abstract onRetry hook, which a subclass
 * implements.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PlayerOverlay overlay;

    RetryClickListener(PlayerOverlay playerOverlay) {
        this.overlay = playerOverlay;
    }

    @Override
    public void onClick(View v) {
        this.overlay.onRetry();
    }
}
