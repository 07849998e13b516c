/*
 * Fills SettingMoveMotionActivity's ten view fields from its layout. It also wires the back arrow,
 * select-all button and save text to the activity's onClick through debouncing listeners. Each
 * lookup fails at once if the id is missing or the view has another type. The three clickable
 * views are kept here so unbind can detach their listeners after clearing the activity's
 * references. unbind may run only once.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.MoveMotionSelectView;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class SettingMoveMotionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingMoveMotionActivity target;

  private View backImgView;

  private View rightTextView;

  private View selectAllView;

  @UiThread
  public SettingMoveMotionActivity_ViewBinding(final SettingMoveMotionActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so one reference serves the typed field,
    // the stored field for unbind and the click listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mMlvMove = Utils.findRequiredViewAsType(source, R.id.mlv_move, "field 'mMlvMove'", MotionLevelView.class);
    target.mMmsvSelectView = Utils.findRequiredViewAsType(source, R.id.mmsv_select_view, "field 'mMmsvSelectView'", MoveMotionSelectView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'mBtnSelectAll' and method 'onClick'");
    target.mBtnSelectAll = Utils.castView(view, R.id.btn_select_all, "field 'mBtnSelectAll'", Button.class);
    selectAllView = view;
    view.setOnClickListener(new SelectAllClickListener(this, target));
    target.mSivMoveSwitch = Utils.findRequiredViewAsType(source, R.id.siv_move_switch, "field 'mSivMoveSwitch'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    // The back arrow, select-all button and save text all reach onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new RightTextClickListener(this, target));
    target.mTvMoveDescription = Utils.findRequiredViewAsType(source, R.id.tv_move_description, "field 'mTvMoveDescription'", TextView.class);
    target.mIvSelectedView = Utils.findRequiredViewAsType(source, R.id.iv_selected_view, "field 'mIvSelectedView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMoveMotionActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mMlvMove = null;
    target.mMmsvSelectView = null;
    target.mBtnSelectAll = null;
    target.mSivMoveSwitch = null;
    target.mRightText = null;
    target.mTvMoveDescription = null;
    target.mIvSelectedView = null;

    // The stored View references are separate from the activity fields nulled above, so they are
    // still usable for removing the listeners.
    backImgView.setOnClickListener(null);
    backImgView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
