/*
 * Binds ConfigWifiSelect to its layout. The title view goes into the activity's field, and the
 * online and offline items each get a debounced listener. Both listeners call the same onClick,
 * which tells the items apart by view id. unbind clears the field and both listeners and may run
 * only once.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class ConfigWifiSelect_ViewBinding implements Unbinder {
  private ConfigWifiSelect target;

  private View itemOnlineView;

  private View itemOfflineView;

  @UiThread
  public ConfigWifiSelect_ViewBinding(ConfigWifiSelect target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time if an id is missing or the view has the wrong type.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_online, "method 'onClick'");
    itemOnlineView = view;
    view.setOnClickListener(new OnlineConfigClickListener(this, target));
    // The shared local is reused for the second item; each item's view is saved in its own field
    // first so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.item_offline, "method 'onClick'");
    itemOfflineView = view;
    view.setOnClickListener(new OfflineConfigClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigWifiSelect target = this.target;
    // Clearing target first makes a repeated unbind throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;

    itemOnlineView.setOnClickListener(null);
    itemOnlineView = null;
    itemOfflineView.setOnClickListener(null);
    itemOfflineView = null;
  }
}
