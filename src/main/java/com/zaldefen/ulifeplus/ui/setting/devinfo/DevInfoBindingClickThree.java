/*
 * Relays a click from a view bound in DevInfoActivity_ViewBinding to DevInfoActivity.onClick once
 * the debounce lets it through, passing the clicked View along.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevInfoBindingClickThree extends DebouncingOnClickListener {
	final DevInfoActivity_ViewBinding binding;
	final DevInfoActivity activity;

	DevInfoBindingClickThree(DevInfoActivity_ViewBinding binding, DevInfoActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
