/*
 * Debounced click listener for the save button. Each accepted click reaches
 * ModifyPswActivity.onViewClicked, which reads the fields and calls the presenter.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPswSaveClickListener extends DebouncingOnClickListener {
  ModifyPswSaveClickListener(ModifyPswActivity_ViewBinding binding, ModifyPswActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final ModifyPswActivity_ViewBinding binding;

  final ModifyPswActivity activity;

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
