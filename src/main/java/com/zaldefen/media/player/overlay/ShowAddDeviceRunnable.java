/*
 * Posted by showAddDevice; it hides the loading, retry and REC views, then shows the add-device
 * button, leaving the play button and closed layer unchanged.
 */
package com.zaldefen.media.player.overlay;

class ShowAddDeviceRunnable implements Runnable {
    final PlayerOverlay overlay;

    ShowAddDeviceRunnable(PlayerOverlay playerOverlay) {
        this.overlay = playerOverlay;
    }

    @Override
    public void run() {
        this.overlay.loadingLayout.setVisibility(4);
        this.overlay.retryButton.setVisibility(4);
        this.overlay.recordText.setVisibility(4);
        this.overlay.addDeviceButton.setVisibility(0);
    }
}
