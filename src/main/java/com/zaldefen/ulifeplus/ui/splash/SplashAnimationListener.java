/*
 * Continues the splash once its fade finishes. If the activity's permission check passed, it asks
 * the presenter for the BS address; otherwise the end of the animation does nothing.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.autoLogin) {
            activity.mPresenter.requestBsAddress();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
