/*
 * Subclass of ShareActivity that adds nothing and inherits all its behaviour.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

public class ShareActivityCM extends ShareActivity {
}
