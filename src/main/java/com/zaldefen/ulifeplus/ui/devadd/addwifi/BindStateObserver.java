/*
 * Receives the result of saving the device password and continues the add flow on the presenter.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class BindStateObserver
        implements Observer<Boolean> {
    final AddWiFiPresenter presenter;
    final int bindState;

    BindStateObserver(AddWiFiPresenter presenter, int bindState) {
        this.presenter = presenter;
        this.bindState = bindState;
    }

    public void onComplete() {
    }

    public void onError(Throwable e) {
    }

    /**
     * Ignores the result when the activity is gone or finishing. Otherwise it records the bind
     * state as bindMode, then either shows step one and queries online status when autoConnect is
     * set, or binds directly.
     */
    public void onNext(@NonNull Boolean result) {
        if (presenter.mActivity == null || presenter.mActivity.isFinishing()) {
            return;
        }
        presenter.bindMode = bindState;
        if (presenter.autoConnect) {
            presenter.mView.showWifiStepOne();
            presenter.mPlatModule.queryDeviceStatus(AddDeviceInfo.getInfo().devUid);
        } else {
            presenter.bindDevice();
        }
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
