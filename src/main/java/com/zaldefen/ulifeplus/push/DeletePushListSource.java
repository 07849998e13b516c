/*
 * When subscribed on an IO thread, passes the given list to the store's deleteMessages, then emits
 * one deletePushMsgList event with code 0 and completes, whatever the list size.
 */
package com.zaldefen.ulifeplus.push;

import com.zaldefen.ulifeplus.push.event.PushMsgEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

class DeletePushListSource implements ObservableOnSubscribe<PushMsgEvent> {

    final PushModule pushModule;
    final List messages;

    DeletePushListSource(PushModule pushModule, List messages) {
        this.pushModule = pushModule;
        this.messages = messages;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<PushMsgEvent> e) {
        pushModule.messageStore.deleteMessages(messages);
        e.onNext(new PushMsgEvent(PushMsgEvent.Operation.deletePushMsgList, 0));
        e.onComplete();
    }
}
