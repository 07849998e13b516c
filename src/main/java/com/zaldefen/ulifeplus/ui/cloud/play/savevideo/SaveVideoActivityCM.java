/*
 * Subclasses SaveVideoActivity without adding anything, so all behaviour is inherited.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

public class SaveVideoActivityCM extends SaveVideoActivity {
}
