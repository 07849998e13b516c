/*
 * View binding for MineSettingActivity. The constructor looks up the back icon, title and settings
 * item in the source view and stores them in the activity's fields. It also attaches a debounced
 * click listener to each of the two clickable views. unbind reverses this once, clearing the
 * fields and detaching the listeners.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.ItemView;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private MineSettingActivity target;

  private View backImgView;

  private View minesettingMivModifypswView;

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field and method in that error. castView then fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The back icon and the settings item get separate listener objects, but both call
    // target.onViewClicked, which tells them apart by id.
    view.setOnClickListener(new MineSettingBackClickListener(this, target));
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.minesetting_miv_modifypsw, "field 'minesettingMivModifypsw' and method 'onViewClicked'");
    target.minesettingMivModifypsw = Utils.castView(view, R.id.minesetting_miv_modifypsw, "field 'minesettingMivModifypsw'", ItemView.class);
    minesettingMivModifypswView = view;
    view.setOnClickListener(new MineSettingItemClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.textTitle = null;
    target.minesettingMivModifypsw = null;

    // Detaching the listeners drops the views' references to this binding and, through it, to the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    minesettingMivModifypswView.setOnClickListener(null);
    minesettingMivModifypswView = null;
  }
}
