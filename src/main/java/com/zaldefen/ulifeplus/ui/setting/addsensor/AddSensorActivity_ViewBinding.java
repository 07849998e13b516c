/*
 * Connects AddSensorActivity to its inflated layout. The constructor looks up seven views in
 * source by id and stores them in the activity's fields. It then finds the four add buttons and
 * gives each a separate click listener built from this binding and the activity. The required
 * lookups fail with an error naming the field or method when an id is missing from the layout.
 * unbind reverses all of this: it nulls the activity's view fields and detaches the button
 * listeners.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class AddSensorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AddSensorActivity target;

  /**
   * The four button views are kept only so unbind can remove their click listeners.
   */
  private View doorSensorView;

  private View infraredSensorView;

  private View soundSensorView;

  private View sosSensorView;

  @UiThread
  public AddSensorActivity_ViewBinding(final AddSensorActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTvTitle'", TextView.class);
    target.listDoor = Utils.findRequiredViewAsType(source, R.id.list_door, "field 'listDoor'", ListView.class);
    target.listInfrared = Utils.findRequiredViewAsType(source, R.id.list_infrared, "field 'listInfrared'", ListView.class);
    target.listSound = Utils.findRequiredViewAsType(source, R.id.list_sound, "field 'listSound'", ListView.class);
    target.listSos = Utils.findRequiredViewAsType(source, R.id.list_sos, "field 'listSos'", ListView.class);
    target.tvAddStatus = Utils.findRequiredViewAsType(source, R.id.tv_add_status, "field 'tvAddStatus'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each add button gets its own listener class, all built from the same binding and activity.
    view = Utils.findRequiredView(source, R.id.door_sensor, "method 'onClick'");
    doorSensorView = view;
    view.setOnClickListener(new FirstClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.infrared_sensor, "method 'onClick'");
    infraredSensorView = view;
    view.setOnClickListener(new SecondClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.sound_sensor, "method 'onClick'");
    soundSensorView = view;
    view.setOnClickListener(new ThirdClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.sos_sensor, "method 'onClick'");
    sosSensorView = view;
    view.setOnClickListener(new FourthClickListener(
      this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSensorActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.listDoor = null;
    target.listInfrared = null;
    target.listSound = null;
    target.listSos = null;
    target.tvAddStatus = null;
    target.swipeRefreshLayout = null;

    doorSensorView.setOnClickListener(null);
    doorSensorView = null;
    infraredSensorView.setOnClickListener(null);
    infraredSensorView = null;
    soundSensorView.setOnClickListener(null);
    soundSensorView = null;
    sosSensorView.setOnClickListener(null);
    sosSensorView = null;
  }
}
