/*
 * Binds the switch view from the inflated layout into CryAlarmActivity.item_cry_switch and clears
 * it on unbind. findRequiredViewAsType fails when the id is missing or the view has another type.
 * unbind may run only once.
 */
package com.zaldefen.ulifeplus.ui.setting.cryalarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.ItemView;

public class CryAlarmActivity_ViewBinding implements Unbinder {
  private CryAlarmActivity target;

  @UiThread
  public CryAlarmActivity_ViewBinding(CryAlarmActivity target, View source) {
    this.target = target;

    target.item_cry_switch = Utils.findRequiredViewAsType(source, R.id.item_cry_switch, "field 'item_cry_switch'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CryAlarmActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_cry_switch = null;
  }
}
