/*
 * Stores the call-mode choice. Each checked change is logged and then turned into a full-duplex
 * flag for the activity's current device id.
 */
package com.zaldefen.ulifeplus.ui.setting.callmode;

import android.support.annotation.IdRes;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.views.RadioGroup;

import ulife.zaldefen.com.loglib.Logger;

class CallModeRadioListener implements RadioGroup.OnCheckedChangeListener {
	final CallModeActivity activity;

	CallModeRadioListener(CallModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
		Logger.log("CallModeActivity", "checkedId=" + checkedId);
		// Only the telephone-mode button stores true; any other checked id, including the
		// talk-back button, stores false.
		Device.setFullDuplex(activity.deviceId, checkedId == R.id.radioBtn_telephone_mode);
	}
}
