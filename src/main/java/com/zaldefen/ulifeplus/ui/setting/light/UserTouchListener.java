/*
 * Touch listener that marks the presenter as user-operated; it returns false, so the touch still
 * reaches the view's normal handling.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.view.MotionEvent;
import android.view.View;

class UserTouchListener implements View.OnTouchListener {
    final SettingLightActivity activity;

    UserTouchListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.mPresenter.setUserOperated(true);
        return false;
    }
}
