/*
 * When subscribed on an IO thread, deletes one message through the module's message store, then
 * emits a single deletePushMsg event with code 0 and completes.
 */
package com.zaldefen.ulifeplus.push;

import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.push.event.PushMsgEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class DeletePushSource implements ObservableOnSubscribe<PushMsgEvent> {

    final PushModule pushModule;
    final PushMessage message;

    DeletePushSource(PushModule pushModule, PushMessage message) {
        this.pushModule = pushModule;
        this.message = message;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<PushMsgEvent> e) {
        pushModule.messageStore.delete(message);
        e.onNext(new PushMsgEvent(PushMsgEvent.Operation.deletePushMsg, 0));
        e.onComplete();
    }
}
