/*
 * Forwards debounced clicks on the second entry to ExperienceActivity.onViewClicked, which maps
 * the item_two id to VR type 2 and opens the demo.
 */
package com.zaldefen.ulifeplus.ui.experience;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemTwoClickListener extends DebouncingOnClickListener {
  final ExperienceActivity_ViewBinding binding;

  final ExperienceActivity activity;

  ItemTwoClickListener(ExperienceActivity_ViewBinding binding, ExperienceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
