/*
 * When subscribed on an IO thread, saves one message through the module's store and emits an
 * AddPushMsgEvent with code 0 carrying that message. A save that throws a RuntimeException
 * completes with no event, so listeners are not told.
 */
package com.zaldefen.ulifeplus.push;

import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.push.event.AddPushMsgEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class SavePushSource implements ObservableOnSubscribe<AddPushMsgEvent> {

    final PushModule pushModule;
    final PushMessage message;

    SavePushSource(PushModule pushModule, PushMessage message) {
        this.pushModule = pushModule;
        this.message = message;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<AddPushMsgEvent> e) {
        try {
            pushModule.messageStore.save(message);
        } catch (RuntimeException ex) {
            e.onComplete();
            return;
        }
        e.onNext(new AddPushMsgEvent(0, message));
        e.onComplete();
    }
}
