/*
 * Click handler for the message-settings back image. Butter Knife's debouncing base drops rapid
 * repeat taps, and each accepted tap calls the activity's onViewClicked, which goes back.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final MessageSettingsActivity_ViewBinding binding;

  final MessageSettingsActivity activity;

  BackClickListener(MessageSettingsActivity_ViewBinding binding,
      MessageSettingsActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view){
    activity.onViewClicked();
  }
}
