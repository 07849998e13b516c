/*
 * Connects the activity's view fields and click handlers to a layout and later releases them. The
 * constructor looks up each required view in source, casts it to the field's type and assigns it
 * to the target; a missing view or a view of the wrong type fails with the given description. Six
 * views receive click listeners, and those views are kept in fields so that unbind can detach the
 * listeners. unbind works once: a second call throws because target is already cleared.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.zaldefen.ulifeplus.views.ItemView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null value is what marks the binding as already released.
   */
  private MessageCenterActivity target;

  /**
   * These views are held so that unbind can remove their click listeners; back_img and btn_delete
   * have no matching field on the activity.
   */
  private View rightTextView;
  private View itemViewSettingsView;
  private View selectAllView;
  private View cboxSelectAllView;
  private View backImgView;
  private View deleteView;

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    // Each click listener receives both this binding and the target activity.
    view.setOnClickListener(new RightTextClickListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", GosSwipeMenuRecyclerView.class);
    target.mSelectMenu = Utils.findRequiredView(source, R.id.select_menu, "field 'mSelectMenu'");
    view = Utils.findRequiredView(source, R.id.item_view_settings, "field 'mItemViewSettings' and method 'onClick'");
    target.mItemViewSettings = Utils.castView(view, R.id.item_view_settings, "field 'mItemViewSettings'", ItemView.class);
    itemViewSettingsView = view;
    view.setOnClickListener(new SettingsClickListener(this, target));
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_selectAll, "field 'mBtnSelectAll' and method 'onClick'");
    target.mBtnSelectAll = Utils.castView(view, R.id.btn_selectAll, "field 'mBtnSelectAll'", Button.class);
    selectAllView = view;
    view.setOnClickListener(new SelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cbox_select_all, "field 'mCBoxSellectAll' and method 'onClick'");
    target.mCBoxSellectAll = Utils.castView(view, R.id.cbox_select_all, "field 'mCBoxSellectAll'", CheckBox.class);
    cboxSelectAllView = view;
    view.setOnClickListener(new SelectAllCheckBoxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DeleteButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Unbinding twice is refused rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so that they are not used after
    // unbinding.
    target.mTextTitle = null;
    target.mRightText = null;
    target.mRecyclerView = null;
    target.mSelectMenu = null;
    target.mItemViewSettings = null;
    target.mIvEmpty = null;
    target.mTvEmpty = null;
    target.mBtnSelectAll = null;
    target.mCBoxSellectAll = null;

    // Detaching each listener before dropping the view reference removes the link from the view
    // back to the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    itemViewSettingsView.setOnClickListener(null);
    itemViewSettingsView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    cboxSelectAllView.setOnClickListener(null);
    cboxSelectAllView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
