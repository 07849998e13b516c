/*
 * Debounced click handler for the back image; it forwards the view to onViewClicked, which sees
 * back_img and calls onBackPressed, so the save prompt check applies.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyDevNameBackClickListener extends DebouncingOnClickListener {
	final ModifyDevNameActivity_ViewBinding binding;
	final ModifyDevNameActivity activity;

	ModifyDevNameBackClickListener(ModifyDevNameActivity_ViewBinding binding, ModifyDevNameActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
