/*
 * Second debounced click target for AddQrScanActivity; DebouncingOnClickListener ignores clicks
 * arriving right after an accepted one, and accepted clicks go to the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanSecondaryClickAction extends DebouncingOnClickListener {
  final AddQrScanActivity_ViewBinding binding;

  final AddQrScanActivity activity;

  ScanSecondaryClickAction(AddQrScanActivity_ViewBinding binding, AddQrScanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
