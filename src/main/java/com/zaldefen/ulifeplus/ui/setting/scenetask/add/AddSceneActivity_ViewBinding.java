/*
 * Connects AddSceneActivity's view fields to the views in its layout and wires four clickable rows
 * to its onClick. The constructor looks up each id in the source view and fails with the given
 * field description if a required view is missing or has the wrong type. It keeps the four
 * clickable views so unbind can detach their listeners later. unbind sets every field it filled
 * back to null and may run only once; a second call throws IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class AddSceneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards marks the binding as cleared.
   */
  private AddSceneActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewRightText;

  private View viewSceneName;

  private View viewAddScene;

  private View viewAddCondition;

  @UiThread
  public AddSceneActivity_ViewBinding(final AddSceneActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textViewTitle'", TextView.class);
    // Clickable views are first found untyped, so the same reference can be cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'textViewRight' and method 'onClick'");
    target.textViewRight = Utils.castView(view, R.id.right_text, "field 'textViewRight'", TextView.class);
    viewRightText = view;
    // Each listener extends DebouncingOnClickListener, so rapid repeated taps across these rows
    // are merged into one.
    view.setOnClickListener(new RightTextClickListener(this, target));
    target.lvSensorList = Utils.findRequiredViewAsType(source, R.id.lv_sensor_list, "field 'lvSensorList'", ListView.class);
    target.lvConditionList = Utils.findRequiredViewAsType(source, R.id.lv_condition_list, "field 'lvConditionList'", ListView.class);
    target.tvNoSensor = Utils.findRequiredViewAsType(source, R.id.tv_no_sensor, "field 'tvNoSensor'", TextView.class);
    target.tvNoCondition = Utils.findRequiredViewAsType(source, R.id.tv_no_condition, "field 'tvNoCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scene_name, "field 'tvSceneName' and method 'onClick'");
    target.tvSceneName = Utils.castView(view, R.id.scene_name, "field 'tvSceneName'", SettingItemView.class);
    viewSceneName = view;
    view.setOnClickListener(new SceneNameClickListener(this, target));
    target.tvSceneTaskDelete = Utils.findRequiredViewAsType(source, R.id.tv_scene_task_delete, "field 'tvSceneTaskDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_scene, "field 'sivAddScene' and method 'onClick'");
    target.sivAddScene = Utils.castView(view, R.id.add_scene, "field 'sivAddScene'", SettingItemView.class);
    viewAddScene = view;
    view.setOnClickListener(new AddSceneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.add_condition, "field 'sivAddCondition' and method 'onClick'");
    target.sivAddCondition = Utils.castView(view, R.id.add_condition, "field 'sivAddCondition'", SettingItemView.class);
    viewAddCondition = view;
    view.setOnClickListener(new AddConditionClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure partway through still marks the
    // binding as used.
    this.target = null;

    target.textViewTitle = null;
    target.textViewRight = null;
    target.lvSensorList = null;
    target.lvConditionList = null;
    target.tvNoSensor = null;
    target.tvNoCondition = null;
    target.tvSceneName = null;
    target.tvSceneTaskDelete = null;
    target.sivAddScene = null;
    target.sivAddCondition = null;

    // Listeners are removed before the view references are dropped, because each listener holds
    // the activity.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewSceneName.setOnClickListener(null);
    viewSceneName = null;
    viewAddScene.setOnClickListener(null);
    viewAddScene = null;
    viewAddCondition.setOnClickListener(null);
    viewAddCondition = null;
  }
}
