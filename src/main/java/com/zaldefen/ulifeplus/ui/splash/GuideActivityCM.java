/*
 * Subclass of GuideActivity that adds nothing and inherits all its behaviour.
 */
package com.zaldefen.ulifeplus.ui.splash;

public class GuideActivityCM extends GuideActivity {
}
