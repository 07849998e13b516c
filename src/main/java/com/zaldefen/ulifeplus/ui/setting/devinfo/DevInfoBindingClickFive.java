/*
 * Forwards a debounced click from a view wired by DevInfoActivity_ViewBinding to
 * DevInfoActivity.onClick, which tells views apart by the View it receives.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevInfoBindingClickFive extends DebouncingOnClickListener {
	final DevInfoActivity_ViewBinding binding;
	final DevInfoActivity activity;

	DevInfoBindingClickFive(DevInfoActivity_ViewBinding binding, DevInfoActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
