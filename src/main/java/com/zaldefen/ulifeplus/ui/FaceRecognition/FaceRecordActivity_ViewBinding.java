/*
 * Binds FaceRecordActivity's views by id when constructed and fails at once if a required view is
 * missing or has the wrong type. It also attaches click listeners to five views: right_img,
 * right_text, ll_relation, rl_recent and rl_acquaintance. unbind reverses this by nulling every
 * bound field and stored view and detaching their listeners. Calling unbind again throws, because
 * target is then null.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;

public class FaceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that the bindings are
   * already cleared.
   */
  private FaceRecordActivity target;
  /**
   * These clickable views are kept only so that unbind can detach their listeners.
   */
  private View rightImgView;
  private View rightTextView;
  private View relationView;
  private View recentView;
  private View acquaintanceView;

  @UiThread
  public FaceRecordActivity_ViewBinding(FaceRecordActivity target, View source) {
    this.target = target;
    target.lrv_ai_list = Utils.findRequiredViewAsType(source, R.id.lrv_ai_list, "field 'lrv_ai_list'", GosSwipeMenuRecyclerView.class);
    target.mSwipeRefreshLay = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_lay, "field 'mSwipeRefreshLay'", SwipeRefreshLayout.class);
    // One lookup serves both the field cast and the click target. The description string is used
    // only in the error message for a missing view.
    View view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    this.rightImgView = view;
    // Each listener is built with both this binding and the activity.
    view.setOnClickListener(new FaceRecordRightImgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    this.rightTextView = view;
    view.setOnClickListener(new FaceRecordRightTextClickListener(this, target));
    target.tv_recently = Utils.findRequiredViewAsType(source, R.id.tv_recently, "field 'tv_recently'", TextView.class);
    target.tv_acquaintance = Utils.findRequiredViewAsType(source, R.id.tv_acquaintance, "field 'tv_acquaintance'", TextView.class);
    target.spi_type = Utils.findRequiredViewAsType(source, R.id.spi_type, "field 'spi_type'", Spinner.class);
    target.tv_recently_days = Utils.findRequiredViewAsType(source, R.id.tv_recently_days, "field 'tv_recently_days'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.v_recent = Utils.findRequiredView(source, R.id.v_recent, "field 'v_recent'");
    target.v_acquaintance = Utils.findRequiredView(source, R.id.v_acquaintance, "field 'v_acquaintance'");
    view = Utils.findRequiredView(source, R.id.ll_relation, "field 'll_relation' and method 'onClick'");
    target.ll_relation = Utils.castView(view, R.id.ll_relation, "field 'll_relation'", LinearLayout.class);
    this.relationView = view;
    view.setOnClickListener(new FaceRecordRelationClickListener(this, target));
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", TextView.class);
    // rl_recent and rl_acquaintance are bound for clicks only and fill no activity field.
    view = Utils.findRequiredView(source, R.id.rl_recent, "method 'onClick'");
    this.recentView = view;
    view.setOnClickListener(new FaceRecordRecentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_acquaintance, "method 'onClick'");
    this.acquaintanceView = view;
    view.setOnClickListener(new FaceRecordAcquaintanceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled first while the activity's view fields are still
    // cleared.
    FaceRecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.lrv_ai_list = null;
      target.mSwipeRefreshLay = null;
      target.mRightImg = null;
      target.right_text = null;
      target.tv_recently = null;
      target.tv_acquaintance = null;
      target.spi_type = null;
      target.tv_recently_days = null;
      target.ll_type = null;
      target.radioGroup = null;
      target.ll_no_data = null;
      target.v_recent = null;
      target.v_acquaintance = null;
      target.ll_relation = null;
      target.tv_relation = null;
      // Detaching the listeners stops these views from holding objects that refer to the activity
      // after unbinding.
      this.rightImgView.setOnClickListener(null);
      this.rightImgView = null;
      this.rightTextView.setOnClickListener(null);
      this.rightTextView = null;
      this.relationView.setOnClickListener(null);
      this.relationView = null;
      this.recentView.setOnClickListener(null);
      this.recentView = null;
      this.acquaintanceView.setOnClickListener(null);
      this.acquaintanceView = null;
    }
  }
}
