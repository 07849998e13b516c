/*
 * Ties the message-settings presenter to MessageSettingsView and adds no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.zaldefen.ulifeplus.base.Presenter;

interface MessageSettingsContract extends Presenter<MessageSettingsView> {
}
