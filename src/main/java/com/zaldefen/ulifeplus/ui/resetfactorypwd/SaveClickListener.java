/*
 * Routes taps on the save button to the activity's onClick, which calls checkPasswords. The
 * debouncing base class drops a tap that arrives before its posted re-enable runs.
 */
package com.zaldefen.ulifeplus.ui.resetfactorypwd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
  final ResetFactoryPwdActivity_ViewBinding binding;

  final ResetFactoryPwdActivity activity;

  SaveClickListener(ResetFactoryPwdActivity_ViewBinding binding,
      ResetFactoryPwdActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
