/*
 * Ties a PlatModule call to a loading indicator: onStart shows it and complete dismisses it on the
 * fragment's activity, which must be a BaseActivity for the casts to succeed.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.push.PlatModule;

class LogoutLoadingCallback implements PlatModule.Callback {
    final LogoutConfirmListener owner;

    LogoutLoadingCallback(LogoutConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        ((BaseActivity) owner.fragment.activity).showLoaing(null, false);
    }

    @Override
    public void complete() {
        ((BaseActivity) owner.fragment.activity).dismissLoading();
    }
}
