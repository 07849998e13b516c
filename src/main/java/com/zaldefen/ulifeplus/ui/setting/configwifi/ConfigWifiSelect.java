/*
 * Lets the user choose how to configure the device's Wi-Fi. The device id from the intent is
 * passed unchanged to either the offline or the online configuration screen, depending on which
 * item was clicked. ConfigWifiSelect_ViewBinding wires both items to onClick.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig.OfflineConfigActivity;
import com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig.OnlineConfigActivity;

public class ConfigWifiSelect extends BaseActivity {
	String deviceId;
	TextView mTextTitle;

	@Override
	protected void getIntentExtras(Intent intent) {
		// Left null if the extra is missing, and still forwarded as is.
		deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_config_wifi_select;
	}

	@Override
	protected void initEventAndData(Bundle savedInstanceState) {
		mTextTitle.setText(R.string.wifi_select);
	}

	public void onClick(View view) {
		// Clicks from any other view id fall through the switch and do nothing.
		switch (view.getId()) {

			case R.id.item_offline:
				// Only the offline path clears the shared AddDeviceInfo before starting; the
				// online path keeps whatever it holds.
				AddDeviceInfo.release();
				OfflineConfigActivity.start(this, deviceId);
				break;
			case R.id.item_online:
				OnlineConfigActivity.start(this, deviceId);
				break;
		}
	}
}
