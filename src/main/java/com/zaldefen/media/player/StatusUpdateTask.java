/*
 * Runs on the view's message handler to apply a new video quality. Screen type 10 stores it as
 * pendingQuality, 11 as savedQuality, and either way onStatusChanged reports it.
 */
package com.zaldefen.media.player;

class StatusUpdateTask implements Runnable {
    final int value;
    final ViewPlayerCallback owner;

    StatusUpdateTask(ViewPlayerCallback owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (this.owner.owner.screenType == 10) {
            this.owner.owner.pendingQuality = this.value;
        } else if (this.owner.owner.screenType == 11) {
            this.owner.owner.savedQuality = this.value;
        }
        this.owner.owner.onStatusChanged(this.owner.owner, this.value);
    }
}
