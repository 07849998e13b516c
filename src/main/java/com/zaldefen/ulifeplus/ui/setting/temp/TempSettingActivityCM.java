/*
 * Subclass of TempSettingActivity that adds nothing and inherits all its behaviour.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

public class TempSettingActivityCM extends TempSettingActivity {
}
