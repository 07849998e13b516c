/*
 * Another debounced forwarder: after DebouncingOnClickListener filters rapid repeat taps, doClick
 * calls the activity's onViewClicked with the same view, keeping no state beyond both references.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.view.View;

class ViewClickForwarderTwo extends butterknife.internal.DebouncingOnClickListener {
    final OfflineConfigActivity_ViewBinding binding;
    final OfflineConfigActivity activity;

    ViewClickForwarderTwo(OfflineConfigActivity_ViewBinding viewBinding, OfflineConfigActivity offlineConfigActivity) {
        this.binding = viewBinding;
        this.activity = offlineConfigActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
