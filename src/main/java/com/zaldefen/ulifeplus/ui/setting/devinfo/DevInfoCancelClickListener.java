/*
 * Closes the given dialog when its button is clicked, leaving activity state and any pending
 * handler messages as they are.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Dialog;
import android.view.View;

class DevInfoCancelClickListener implements View.OnClickListener {

	final DevInfoActivity activity;
	final Dialog dialog;

	DevInfoCancelClickListener(DevInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
