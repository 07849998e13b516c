/*
 * Debounced click listener whose doClick hands the clicked view to DevInfoActivity.onClick;
 * repeated rapid clicks are filtered before that call is reached.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevInfoBindingClickOne extends DebouncingOnClickListener {
	final DevInfoActivity_ViewBinding binding;
	final DevInfoActivity activity;

	DevInfoBindingClickOne(DevInfoActivity_ViewBinding binding, DevInfoActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
