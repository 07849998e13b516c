/*
 * Debounced click handler for the offline item. It passes the clicked view to
 * ConfigWifiSelect.onClick, where the item's id selects the offline path.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineConfigClickListener extends DebouncingOnClickListener {
  final ConfigWifiSelect_ViewBinding binding;
  final ConfigWifiSelect select;

  OfflineConfigClickListener(ConfigWifiSelect_ViewBinding binding, ConfigWifiSelect select) {
    this.binding = binding;
    this.select = select;
  }

  @Override
  public void doClick(View p0) {
    // The view must be passed through, because onClick switches on its id.
    select.onClick(p0);
  }
}
