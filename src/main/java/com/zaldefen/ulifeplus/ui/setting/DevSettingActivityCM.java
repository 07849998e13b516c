package com.zaldefen.ulifeplus.ui.setting;

public class DevSettingActivityCM extends DevSettingActivity {
}
