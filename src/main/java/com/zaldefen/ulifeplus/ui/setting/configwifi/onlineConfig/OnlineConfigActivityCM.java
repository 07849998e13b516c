/*
 * Subclasses OnlineConfigActivity without adding anything, so all behaviour is inherited.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

public class OnlineConfigActivityCM extends OnlineConfigActivity {
}
