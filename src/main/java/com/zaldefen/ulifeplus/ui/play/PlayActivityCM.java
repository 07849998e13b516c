/*
 * Subclasses PlayActivity without adding anything, so all behaviour is inherited.
 */
package com.zaldefen.ulifeplus.ui.play;

public class PlayActivityCM extends PlayActivity {
}
