/*
 * Posted by setStatus; it switches the loading and retry views according to the status code, then
 * hides REC and add-device for every code.
 */
package com.zaldefen.media.player.overlay;

class StatusRunnable implements Runnable {
    final PlayerOverlay overlay;
    final int status;

    StatusRunnable(PlayerOverlay playerOverlay, int status) {
        this.overlay = playerOverlay;
        this.status = status;
    }

    @Override
    public void run() {
        int i = this.status;
        // Code 20 raises and shows the loading column; 22 hides both loading and retry; 24 shows
        // retry in place of loading; any other code leaves both as they are.
        if (20 == i) {
            this.overlay.loadingLayout.bringToFront();
            this.overlay.loadingLayout.setVisibility(0);
            this.overlay.retryButton.setVisibility(4);
        } else if (22 == i) {
            this.overlay.loadingLayout.setVisibility(4);
            this.overlay.retryButton.setVisibility(4);
        } else if (24 == i) {
            this.overlay.loadingLayout.setVisibility(4);
            this.overlay.retryButton.bringToFront();
            this.overlay.retryButton.setVisibility(0);
        }
        this.overlay.recordText.setVisibility(4);
        this.overlay.addDeviceButton.setVisibility(4);
    }
}
