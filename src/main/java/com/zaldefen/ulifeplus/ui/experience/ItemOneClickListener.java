/*
 * Forwards debounced clicks on the first entry to ExperienceActivity.onViewClicked, which maps the
 * item_one id to VR type 1 and opens the demo.
 */
package com.zaldefen.ulifeplus.ui.experience;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemOneClickListener extends DebouncingOnClickListener {
  final ExperienceActivity_ViewBinding binding;

  final ExperienceActivity activity;

  ItemOneClickListener(ExperienceActivity_ViewBinding binding, ExperienceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
