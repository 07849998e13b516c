/*
 * Debounced click forwarder whose doClick sends the clicked view to
 * OfflineConfigActivity.onViewClicked; repeat taps are filtered by DebouncingOnClickListener
 * before reaching this method.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.view.View;

class ViewClickForwarderThree extends butterknife.internal.DebouncingOnClickListener {
    final OfflineConfigActivity_ViewBinding binding;
    final OfflineConfigActivity activity;

    ViewClickForwarderThree(OfflineConfigActivity_ViewBinding viewBinding, OfflineConfigActivity offlineConfigActivity) {
        this.binding = viewBinding;
        this.activity = offlineConfigActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
