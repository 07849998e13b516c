/*
 * Same forwarding as the other click forwarders: the debounced base class calls doClick, which
 * passes the view unchanged to the activity's onViewClicked, and the binding is only held.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.view.View;

class ViewClickForwarderFour extends butterknife.internal.DebouncingOnClickListener {
    final OfflineConfigActivity_ViewBinding binding;
    final OfflineConfigActivity activity;

    ViewClickForwarderFour(OfflineConfigActivity_ViewBinding viewBinding, OfflineConfigActivity offlineConfigActivity) {
        this.binding = viewBinding;
        this.activity = offlineConfigActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
