/*
 * Subclass of AboutActivity that adds no members and overrides nothing.
 */
package com.zaldefen.ulifeplus.ui.about;

public class AboutActivityCM extends AboutActivity {
}
