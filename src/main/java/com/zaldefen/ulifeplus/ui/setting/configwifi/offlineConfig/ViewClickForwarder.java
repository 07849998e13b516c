/*
 * Debounced click listener that hands the clicked view to the offline config activity's
 * onViewClicked; the ButterKnife base class drops rapid repeat clicks before calling doClick.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.view.View;

class ViewClickForwarder extends butterknife.internal.DebouncingOnClickListener {
    final OfflineConfigActivity_ViewBinding binding;
    final OfflineConfigActivity activity;

    ViewClickForwarder(OfflineConfigActivity_ViewBinding viewBinding, OfflineConfigActivity offlineConfigActivity) {
        this.binding = viewBinding;
        this.activity = offlineConfigActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
