/*
 * Passes check changes of the show-confirm-password box to the activity's onCheckedChanged. That
 * method picks the confirm field by the box's id and shows it plain or masked.
 */
package com.zaldefen.ulifeplus.ui.resetfactorypwd;

import android.widget.CompoundButton;

class ShowConfirmPwdCheckListener implements CompoundButton.OnCheckedChangeListener {
  final ResetFactoryPwdActivity_ViewBinding binding;

  final ResetFactoryPwdActivity activity;

  ShowConfirmPwdCheckListener(ResetFactoryPwdActivity_ViewBinding binding,
      ResetFactoryPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton p0, boolean p1) {
    activity.onCheckedChanged(p0, p1);
  }
}
