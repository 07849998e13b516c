/*
 * When subscribed on an IO thread, loads every message from the module's store and emits one
 * QueryAllPushMsgEvent with code 0 and the whole list, then completes.
 */
package com.zaldefen.ulifeplus.push;

import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.push.event.PushMsgEvent;
import com.zaldefen.ulifeplus.push.event.QueryAllPushMsgEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

class LoadPushListSource implements ObservableOnSubscribe<PushMsgEvent> {

    final PushModule pushModule;

    LoadPushListSource(PushModule pushModule) {
        this.pushModule = pushModule;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<PushMsgEvent> e) {
        List<PushMessage> list = pushModule.messageStore.loadAll();
        e.onNext(new QueryAllPushMsgEvent(0, list));
        e.onComplete();
    }
}
