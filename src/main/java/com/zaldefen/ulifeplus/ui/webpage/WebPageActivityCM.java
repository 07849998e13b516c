/*
 * Subclass of WebPageActivity that adds nothing and inherits all its behaviour.
 */
package com.zaldefen.ulifeplus.ui.webpage;

public class WebPageActivityCM extends WebPageActivity {
}
