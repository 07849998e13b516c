/*
 * Forwards taps on the net info screen's back icon to NetInfoActivity.onClick; the ButterKnife
 * base class filters rapid repeat clicks before calling doClick.
 */
package com.zaldefen.ulifeplus.ui.setting.netinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NetInfoBackClickListener extends DebouncingOnClickListener {
  final NetInfoActivity_ViewBinding binding;

  final NetInfoActivity activity;

  NetInfoBackClickListener(NetInfoActivity_ViewBinding binding, NetInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
