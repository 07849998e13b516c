/*
 * Wires ShowSensorListActivity's title and list fields to the text_title and lv_scene views in the
 * source view, and clears both on unbind.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class ShowSensorListActivity_ViewBinding implements Unbinder {
  private ShowSensorListActivity target;

  @UiThread
  public ShowSensorListActivity_ViewBinding(ShowSensorListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or if the view has another type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textViewTitle'", TextView.class);
    target.lvScene = Utils.findRequiredViewAsType(source, R.id.lv_scene, "field 'lvScene'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSensorListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.lvScene = null;
  }
}
