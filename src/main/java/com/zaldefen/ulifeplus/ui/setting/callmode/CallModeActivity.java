/*
 * Lets the user pick one of two call modes for a device. The intent supplies the device id and the
 * current full-duplex flag, and the flag preselects one of two radio buttons.
 * CallModeRadioListener writes each later change back through Device.
 */
package com.zaldefen.ulifeplus.ui.setting.callmode;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.views.RadioGroup;

/**
 * 通话模式
 */
public class CallModeActivity extends BaseActivity {
	TextView mTextTitle;
	RadioGroup mRadioGroup;

	protected String deviceId;
	protected boolean fullDuplex;

	public void onViewClicked() {
		onBackPressed();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_call_mode;
	}

	@Override
	protected void getIntentExtras(Intent intent) {
		// If the full-duplex extra is missing, the flag defaults to true, which preselects the
		// telephone-mode button.
		deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
		//全双工
		fullDuplex = intent.getBooleanExtra("EXTRA_FUll_DUPLEX", true);
	}

	@Override
	protected void initEventAndData(Bundle savedInstanceState) {
		// The result is set before anything else, so the caller gets RESULT_FIRST_USER however the
		// screen is left.
		setResult(RESULT_FIRST_USER);
		mTextTitle.setText(R.string.setting_talk_mode);
		mRadioGroup.check(fullDuplex ? R.id.radioBtn_telephone_mode : R.id.radioBtn_talk_back_mode);
		// The listener is attached only after the preselection, so the initial check cannot reach
		// it and nothing is written for it.
		mRadioGroup.setOnCheckedChangeListener(new CallModeRadioListener(this));
	}

}
