/*
 * Debounced click target for AddQrScanActivity: DebouncingOnClickListener drops clicks that follow
 * another too closely, and each accepted click is forwarded to the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanPrimaryClickAction extends DebouncingOnClickListener {
  final AddQrScanActivity_ViewBinding binding;

  final AddQrScanActivity activity;

  ScanPrimaryClickAction(AddQrScanActivity_ViewBinding binding, AddQrScanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
