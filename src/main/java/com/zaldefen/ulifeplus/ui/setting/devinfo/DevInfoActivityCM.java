package com.zaldefen.ulifeplus.ui.setting.devinfo;

public class DevInfoActivityCM extends DevInfoActivity {
}
