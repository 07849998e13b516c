/*
 * Observable source that saves the device password for a uid, then emits true and completes;
 * BindStateObserver consumes that value to continue binding.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import com.zaldefen.ulifeplus.util.DeviceBinder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class SaveWifiSubscriber
        implements ObservableOnSubscribe<Boolean>
{
    SaveWifiSubscriber(AddWiFiPresenter presenter, String uid, String password)
    {
        this.presenter = presenter;
        this.uid = uid;
        this.password = password;
    }

    /**
     * Emits true whenever the save returns normally; RxJava routes an exception thrown by the save
     * to subscribers as onError.
     */
    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter)
    {
        DeviceBinder.saveDevicePassword(uid, password);
        emitter.onNext(Boolean.valueOf(true));
        emitter.onComplete();
    }

    final AddWiFiPresenter presenter;
    final String uid;
    final String password;
}
