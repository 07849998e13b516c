/*
 * Posted after the first frame, it tells the owning view that audio was switched on.
 */
package com.zaldefen.media.player;

class PostPlayTask implements Runnable {
    final ViewPlayerCallback owner;

    PostPlayTask(ViewPlayerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.onAudioSwitched(this.owner.owner, true);
    }
}
