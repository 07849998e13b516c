/*
 * Ties the splash presenter to SplashView and adds no methods.
 */
package com.zaldefen.ulifeplus.ui.splash;

import com.zaldefen.ulifeplus.base.Presenter;

interface SplashPresenterApi extends Presenter<SplashView> {
}
