/*
 * Subclass of SplashActivity that adds nothing and inherits all its behaviour.
 */
package com.zaldefen.ulifeplus.ui.splash;

public class SplashActivityCM extends SplashActivity {
}
