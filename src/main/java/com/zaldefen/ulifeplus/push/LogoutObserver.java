/*
 * RxJava observer that finishes a logout. Subscription, items and errors are ignored, so it acts
 * only on completion: it first notifies the optional callback, then either opens the login screen
 * and finishes all tracked activities or, when exitApp is set, ends the process.
 */
package com.zaldefen.ulifeplus.push;

import android.content.Context;
import android.content.Intent;

import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.AppManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LogoutObserver implements Observer<Object> {

    final PlatModule owner;
    final Context context;
    final PlatModule.Callback callback;
    final boolean exitApp;

    LogoutObserver(PlatModule owner, PlatModule.Callback callback, boolean exitApp, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.exitApp = exitApp;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    /**
     * Because this is empty, a failed upstream reaches neither the callback nor any navigation.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.complete();
        }
        if (!exitApp) {
            Intent intent = new Intent(context, LoginActivityCM.class);
            context.startActivity(intent);
            AppManager.getInstance().finishAllActivities();
        } else {
            System.exit(0);
        }
    }
}
