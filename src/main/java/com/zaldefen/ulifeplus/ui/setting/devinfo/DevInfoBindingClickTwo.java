/*
 * On a debounced click, calls DevInfoActivity.onClick with the clicked view; that method, not this
 * class, chooses the action for the view.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevInfoBindingClickTwo extends DebouncingOnClickListener {
	final DevInfoActivity_ViewBinding binding;
	final DevInfoActivity activity;

	DevInfoBindingClickTwo(DevInfoActivity_ViewBinding binding, DevInfoActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
