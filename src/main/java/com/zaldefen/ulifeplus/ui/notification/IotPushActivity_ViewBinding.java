/*
 * Butter Knife binding for the alarm screen. The constructor assigns six view fields and attaches
 * click listeners to the speaker, close and camera views. unbind clears the fields, detaches the
 * listeners, and may run only once.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class IotPushActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a repeated unbind is detected.
   */
  private IotPushActivity target;

  private View viewIvClose;

  private View viewIvSoundSpeaker;

  private View viewIvCamera;

  @UiThread
  public IotPushActivity_ViewBinding(final IotPushActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions only appear in the exception thrown when a required view id is
    // missing from the layout, or has the wrong type.
    target.ivSensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'ivSensor'", ImageView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    // The speaker view is looked up once and serves both as the ivSoundSpeaker field and as a
    // click target, so castView checks its type separately.
    view = Utils.findRequiredView(source, R.id.iv_sound_speaker, "field 'ivSoundSpeaker' and method 'onClick'");
    target.ivSoundSpeaker = Utils.castView(view, R.id.iv_sound_speaker, "field 'ivSoundSpeaker'", ImageView.class);
    viewIvSoundSpeaker = view;
    view.setOnClickListener(new IotPushClickListener(this, target));
    // Close and camera get no field; their views are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new IotPushViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    viewIvCamera = view;
    view.setOnClickListener(new IotPushViewClickHandler(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IotPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSensor = null;
    target.tvCause = null;
    target.tvTime = null;
    target.tvPosition = null;
    target.ivSound = null;
    target.ivSoundSpeaker = null;

    // Listeners are removed through the saved views because the target fields were just nulled.
    viewIvSoundSpeaker.setOnClickListener(null);
    viewIvSoundSpeaker = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvCamera.setOnClickListener(null);
    viewIvCamera = null;
  }
}
