/*
 * Click handler for the back image, attached by the view binding; after the debouncing base drops
 * rapid repeat clicks, it passes the clicked view to the activity's onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackImgClickListener extends DebouncingOnClickListener {
    final SettingLightActivity_ViewBinding binding;
    final SettingLightActivity activity;

    BackImgClickListener(SettingLightActivity_ViewBinding binding, SettingLightActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
