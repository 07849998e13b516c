/*
 * Subclasses OfflineConfigActivity with no members, inheriting all its behaviour unchanged.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

public class OfflineConfigActivityCM extends OfflineConfigActivity {
}
