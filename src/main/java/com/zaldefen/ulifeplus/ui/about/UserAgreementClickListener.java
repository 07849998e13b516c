/*
 * Forwards debounced clicks on the user agreement row to AboutActivity.onViewClicked. The shared
 * handler tells this row apart from the back icon by view id.
 */
package com.zaldefen.ulifeplus.ui.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserAgreementClickListener extends DebouncingOnClickListener {
  final AboutActivity_ViewBinding binding;

  final AboutActivity activity;

  UserAgreementClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
    this.binding=binding;
    this.activity=activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
