/*
 * Reacts to a Boolean RxJava value by moving an AddLanPresenter into binding. It copies its bind
 * mode into the presenter's bindState. It then either shows progress and asks whether the current
 * device is online, or calls bindDevice at once.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class AddLanBindObserver implements Observer<Boolean> {
    final AddLanPresenter presenter;
    final int bindMode;

    AddLanBindObserver(AddLanPresenter presenter, int bindMode) {
        this.presenter = presenter;
        this.bindMode = bindMode;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
    }

    @Override
    public void onNext(@NonNull Boolean result) {
        // The emitted value is not read, and nothing happens once the activity is gone or
        // finishing.
        if (this.presenter.mActivity != null && !this.presenter.mActivity.isFinishing()) {
            this.presenter.bindState = this.bindMode;
            if (this.presenter.lanScanEnabled) {
                this.presenter.mView.showBindingProgress();
                this.presenter.mPlatModule.queryDeviceNetOnline(AddDeviceInfo.getInfo().devUid);
            } else {
                this.presenter.bindDevice();
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable err) {
    }

    @Override
    public void onComplete() {
    }
}
