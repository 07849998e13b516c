/*
 * When subscribed on an IO thread, updates one message in the module's store and emits an
 * UpdatePushMsgEvent with code 0. The event carries the message and the showNotification flag
 * given to savePushWithFlag, so listeners can decide whether to notify.
 */
package com.zaldefen.ulifeplus.push;

import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.push.event.UpdatePushMsgEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class SavePushWithFlagSource implements ObservableOnSubscribe<UpdatePushMsgEvent> {

    final PushModule pushModule;
    final PushMessage message;
    final boolean showNotification;

    SavePushWithFlagSource(PushModule pushModule, PushMessage message, boolean showNotification) {
        this.pushModule = pushModule;
        this.message = message;
        this.showNotification = showNotification;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<UpdatePushMsgEvent> e) {
        pushModule.messageStore.update(message);
        e.onNext(new UpdatePushMsgEvent(0, message, showNotification));
        e.onComplete();
    }
}
