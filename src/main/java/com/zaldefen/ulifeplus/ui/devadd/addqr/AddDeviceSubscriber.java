/*
 * Provides the source for an RxJava Observable: unless the shared AddDeviceInfo add type is 5, it
 * binds the device uid and password given at construction through DeviceBinder, then emits true
 * and completes.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.DeviceBinder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class AddDeviceSubscriber implements ObservableOnSubscribe<Boolean> {

    final AddQrScanPresenter presenter;
    final String uid;
    final String pwd;

    AddDeviceSubscriber(AddQrScanPresenter p, String deviceUid, String devicePwd) {
        presenter = p;
        uid = deviceUid;
        pwd = devicePwd;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Boolean> e) {
        // Add type 5 skips binding but still emits true and completes.
        if (5 != AddDeviceInfo.getInfo().addType) {
            DeviceBinder.bind(uid, pwd);
        }
        e.onNext(true);
        e.onComplete();
    }
}
