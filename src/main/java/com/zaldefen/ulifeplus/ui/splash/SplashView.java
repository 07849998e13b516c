/*
 * Navigation callbacks that SplashPresenter calls and SplashActivity implements.
 */
package com.zaldefen.ulifeplus.ui.splash;

interface SplashView {
    void goToGuide();

    void goToLoginWithCode(int code);

    void goToLogin();
}
