/*
 * Debounced click handler for the Done text; through onViewClicked it runs saveDevName, which
 * validates the typed name before the presenter saves it.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyDevNameRightTextClickListener extends DebouncingOnClickListener {
	final ModifyDevNameActivity_ViewBinding binding;
	final ModifyDevNameActivity activity;

	ModifyDevNameRightTextClickListener(ModifyDevNameActivity_ViewBinding binding, ModifyDevNameActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
