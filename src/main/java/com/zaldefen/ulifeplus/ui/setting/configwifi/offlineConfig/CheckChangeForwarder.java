/*
 * Passes a compound button's checked-state change straight to the offline config activity's own
 * onCheckedChanged, with the same view and flag; the binding reference is only stored.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.widget.CompoundButton;

class CheckChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    final OfflineConfigActivity_ViewBinding binding;
    final OfflineConfigActivity activity;

    CheckChangeForwarder(OfflineConfigActivity_ViewBinding viewBinding, OfflineConfigActivity offlineConfigActivity) {
        this.binding = viewBinding;
        this.activity = offlineConfigActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean z) {
        this.activity.onCheckedChanged(view, z);
    }
}
