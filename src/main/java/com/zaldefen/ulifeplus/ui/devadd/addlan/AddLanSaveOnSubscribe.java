/*
 * When subscribed, stores the given password for the given uid through DeviceBinder, then emits
 * one value and completes.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import com.zaldefen.ulifeplus.util.DeviceBinder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class AddLanSaveOnSubscribe implements ObservableOnSubscribe<Boolean> {
    final AddLanPresenter presenter;
    final String uid;
    final String password;

    AddLanSaveOnSubscribe(AddLanPresenter presenter, String uid, String password) {
        this.presenter = presenter;
        this.uid = uid;
        this.password = password;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
        DeviceBinder.saveDevicePassword(this.uid, password);

        // The value is always true and only signals that the save call has returned, on whatever
        // scheduler the subscriber chose.
        emitter.onNext(true);
        emitter.onComplete();
    }
}
