package com.zaldefen.ulifeplus.ui.devadd;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Waits for the host resolution run and then redraws the list so resolved addresses show.
 */
class NetCheckSpeedObserver implements Observer<Object> {
    final NetCheckActivity activity;

    NetCheckSpeedObserver(NetCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // Stored so the activity can dispose the resolution run.
        activity.checkDisposable = disposable;
    }

    @Override
    public void onNext(@NonNull Object o) {
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        Log.e("NetCheckSpeedObserver", "host resolution run failed", throwable);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        activity.adapter.notifyDataSetChanged();
    }
}
