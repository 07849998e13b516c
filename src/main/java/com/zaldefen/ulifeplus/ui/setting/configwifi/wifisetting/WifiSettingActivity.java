/*
 * Shows the activity_wifi_setting layout as a screen, reads no intent extras, and sets up no
 * events or data.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.wifisetting;

import android.content.Intent;
import android.os.Bundle;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class WifiSettingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_setting;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }
}
