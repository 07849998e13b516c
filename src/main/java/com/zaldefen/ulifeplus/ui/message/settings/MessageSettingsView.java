/*
 * Callback through which the presenter hands the screen its list of per-device push statuses.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.zaldefen.ulifeplus.entity.MessagePushStatus;

import java.util.List;

interface MessageSettingsView {
    void showPushStatus(List<MessagePushStatus> messagePushStatuses);
}
