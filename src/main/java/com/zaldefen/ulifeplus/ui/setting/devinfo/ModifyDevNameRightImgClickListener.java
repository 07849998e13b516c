/*
 * Debounced click handler for the right image; onViewClicked's right_img case does nothing, so a
 * click has no effect beyond passing the debounce.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyDevNameRightImgClickListener extends DebouncingOnClickListener {
	final ModifyDevNameActivity_ViewBinding binding;
	final ModifyDevNameActivity activity;

	ModifyDevNameRightImgClickListener(ModifyDevNameActivity_ViewBinding binding, ModifyDevNameActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
