/*
 * Passes a debounced click on the add-scene row to AddSceneActivity.onClick, which opens the
 * sensor picker with type 0 and request code 17.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSceneClickListener extends DebouncingOnClickListener {
  final AddSceneActivity_ViewBinding binding;

  final AddSceneActivity activity;

  AddSceneClickListener(AddSceneActivity_ViewBinding binding, AddSceneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
