/*
 * Passes a debounced click on one bound view straight to DevInfoActivity.onClick, where the View
 * argument decides what happens; it keeps no state of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevInfoBindingClickFour extends DebouncingOnClickListener {
	final DevInfoActivity_ViewBinding binding;
	final DevInfoActivity activity;

	DevInfoBindingClickFour(DevInfoActivity_ViewBinding binding, DevInfoActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
