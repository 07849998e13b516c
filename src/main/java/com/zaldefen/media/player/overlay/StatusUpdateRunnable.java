/*
 * Runnable that updateStatus posts to the overlay's handler, holding the overlay and the status
 * code it was given.
 */
package com.zaldefen.media.player.overlay;

class StatusUpdateRunnable implements Runnable {
    final PlayerOverlay overlay;
    final int status;

    StatusUpdateRunnable(PlayerOverlay playerOverlay, int status) {
        this.overlay = playerOverlay;
        this.status = status;
    }

    @Override
    public void run() {
        int i = this.status;
    }
}
