/*
 * Passes a debounced click on the scene-name row to AddSceneActivity.onClick, which opens the
 * rename dialog built there.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SceneNameClickListener extends DebouncingOnClickListener {
  final AddSceneActivity_ViewBinding binding;

  final AddSceneActivity activity;

  SceneNameClickListener(AddSceneActivity_ViewBinding binding, AddSceneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
