/*
 * Shows or hides the REC label on the handler's thread and blinks it while shown; every run also
 * hides the add-device button.
 */
package com.zaldefen.media.player.overlay;

import android.view.animation.AlphaAnimation;

class RecordBlinkRunnable implements Runnable {
    final PlayerOverlay overlay;
    final boolean visible;

    RecordBlinkRunnable(PlayerOverlay playerOverlay, boolean visible) {
        this.overlay = playerOverlay;
        this.visible = visible;
    }

    @Override
    public void run() {
        this.overlay.recordText.bringToFront();
        this.overlay.recordText.setVisibility(this.visible ? 0 : 4);
        if (this.visible) {
            // Fades alpha from 1.0 to 0.1 over 1500 ms, repeating without end and reversing each
            // cycle, so the label pulses until clearAnimation.
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.1f);
            aa.setDuration(1500);
            aa.setRepeatCount(-1);
            aa.setRepeatMode(2);
            this.overlay.recordText.startAnimation(aa);
        } else {
            this.overlay.recordText.clearAnimation();
        }
        this.overlay.addDeviceButton.setVisibility(4);
    }
}
