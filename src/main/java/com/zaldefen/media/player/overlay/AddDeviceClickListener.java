/*
 * Forwards clicks on the add-device button to the overlay's abstract onAddDevice hook, which a
 * subclass implements.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;

class AddDeviceClickListener implements View.OnClickListener {
    final PlayerOverlay overlay;

    AddDeviceClickListener(PlayerOverlay playerOverlay) {
        this.overlay = playerOverlay;
    }

    @Override
    public void onClick(View v) {
        this.overlay.onAddDevice();
    }
}
