/*
 * Forwards debounced clicks on the About screen's back icon to AboutActivity.onViewClicked and
 * passes the clicked view, so the activity can branch on its id.
 */
package com.zaldefen.ulifeplus.ui.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackImgClickListener extends DebouncingOnClickListener {
  final AboutActivity_ViewBinding binding;

  final AboutActivity activity;

  BackImgClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
    this.binding=binding;
    this.activity=activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
