/*
 * Forwards the event emitted after a message is updated to PushModule.dispatchEvent on the main
 * thread for all listeners.
 */
package com.zaldefen.ulifeplus.push;

import com.zaldefen.ulifeplus.push.event.PushMsgEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class SavePushWithFlagConsumer implements Consumer<PushMsgEvent> {

    final PushModule pushModule;

    SavePushWithFlagConsumer(PushModule pushModule) {
        this.pushModule = pushModule;
    }

    @Override
    public void accept(@NonNull PushMsgEvent event) {
        pushModule.dispatchEvent(event);
    }
}
