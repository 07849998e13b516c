/*
 * Runs on an IO thread when subscribed: it asks the module's message store to delete by this
 * device UID, then emits one deleteDevicePushMsg event with code 0 and completes.
 */
package com.zaldefen.ulifeplus.push;

import com.zaldefen.ulifeplus.push.event.PushMsgEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class DeleteDevicePushSource implements ObservableOnSubscribe<PushMsgEvent> {
    final PushModule pushModule;
    final String deviceUid;

    DeleteDevicePushSource(PushModule pushModule, String deviceUid) {
        this.pushModule = pushModule;
        this.deviceUid = deviceUid;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<PushMsgEvent> e) {
        pushModule.messageStore.deleteByDevice(deviceUid);
        e.onNext(new PushMsgEvent(PushMsgEvent.Operation.deleteDevicePushMsg, 0));
        e.onComplete();
    }
}
