/*
 * Runnable that passes one platform result to each listener in the owner's callbacks collection,
 * in iteration order, on whichever thread runs it.
 */
package com.zaldefen.ulifeplus.push;

import com.obravia.platform.api.result.PlatResult;

import app.platform.session.listener.PlatformEventListener;

class PlatResultDispatcher implements Runnable {

    final PlatModule owner;
    final PlatResult result;

    PlatResultDispatcher(PlatModule owner, PlatResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        for (PlatformEventListener listener : owner.callbacks) {
            listener.OnPlatformEvent(result);
        }
    }
}
