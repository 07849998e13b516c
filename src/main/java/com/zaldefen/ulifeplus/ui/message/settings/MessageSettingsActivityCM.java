/*
 * Subclasses MessageSettingsActivity without additions; every behaviour comes from the parent.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

public class MessageSettingsActivityCM extends MessageSettingsActivity {
}
