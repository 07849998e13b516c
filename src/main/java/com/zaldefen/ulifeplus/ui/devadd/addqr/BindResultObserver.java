/*
 * RxJava observer that acts only on the Boolean from the bind step and ignores the value itself,
 * completion and errors. While the presenter's activity is alive, it either leaves for the main
 * screen (add type 5) or records this bind type on the presenter and carries the bind on.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Activity;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class BindResultObserver implements Observer<Boolean> {

    final AddQrScanPresenter presenter;
    final int addType;

    BindResultObserver(AddQrScanPresenter p, int bindType) {
        presenter = p;
        addType = bindType;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
    }

    @Override
    public void onNext(@NonNull Boolean ret) {
        Activity mActivity = presenter.mActivity;
        // A null or finishing activity drops the result, so no view or platform call reaches a
        // closing screen.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (5 == AddDeviceInfo.getInfo().addType) {
                presenter.mView.goToMainAndFinish();
            } else {
                presenter.bindState = addType;
                // With unbindFirst set, binding waits on an online query for the device uid
                // instead of starting now.
                if (presenter.unbindFirst) {
                    presenter.mView.showWifiConnecting();
                    presenter.mPlatModule.queryDeviceNetOnline(AddDeviceInfo.getInfo().devUid);
                } else {
                    presenter.startBind();
                }
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
