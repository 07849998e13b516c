/*
 * Connects FaceDetailActivity to its layout. The constructor looks up every view by id, stores it
 * in the matching activity field, and gives each clickable view its own listener object built from
 * this binding and the activity. unbind undoes both steps. It must run after the views are gone,
 * and only once.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.suke.widget.SwitchButton;

public class FaceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private FaceDetailActivity target;

  /**
   * Clickable views are kept here as well as in activity fields so unbind can detach their
   * listeners, including the merge and record views that have no activity field.
   */
  private View viewRightText;

  private View viewFace1;

  private View viewFace2;

  private View viewArrowTag;

  private View viewFamily;

  private View viewFriend;

  private View viewRelative;

  private View viewNeighbor;

  private View viewExpressage;

  private View viewTakeOut;

  private View viewTenement;

  private View viewCustom;

  private View viewMergeLayout;

  private View viewMergeText;

  private View viewRecord;

  /**
   * Runs on the UI thread with the inflated root as source. Each lookup fails with an exception
   * naming the field when the id is missing or the view has another type, so layout and fields
   * must stay in step.
   */
  @UiThread
  public FaceDetailActivity_ViewBinding(final FaceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Pattern for clickable views: find the view, cast it into the activity field, remember it,
    // then attach its listener.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new RightTextClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_face1, "field 'iv_face1' and method 'onClick'");
    target.iv_face1 = Utils.castView(view, R.id.iv_face1, "field 'iv_face1'", ImageView.class);
    viewFace1 = view;
    view.setOnClickListener(new FaceImageClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_face2, "field 'iv_face2' and method 'onClick'");
    target.iv_face2 = Utils.castView(view, R.id.iv_face2, "field 'iv_face2'", ImageView.class);
    viewFace2 = view;
    view.setOnClickListener(new SecondFaceImageClickListener(this,target));
    // Views that take no taps are found and typed in one step and get no listener or saved
    // reference.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.rdg_sex = Utils.findRequiredViewAsType(source, R.id.rdg_sex, "field 'rdg_sex'", RadioGroup.class);
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.spi_type = Utils.findRequiredViewAsType(source, R.id.spi_type, "field 'spi_type'", Spinner.class);
    target.tv_lasttime = Utils.findRequiredViewAsType(source, R.id.tv_lasttime, "field 'tv_lasttime'", TextView.class);
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    target.sb_push = Utils.findRequiredViewAsType(source, R.id.sb_push, "field 'sb_push'", SwitchButton.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_tag, "field 'iv_arrow_tag' and method 'onClick'");
    target.iv_arrow_tag = Utils.castView(view, R.id.iv_arrow_tag, "field 'iv_arrow_tag'", ImageView.class);
    viewArrowTag = view;
    view.setOnClickListener(new ArrowTagClickListener(this,target));
    // The eight tag chips each get a separate listener, all with the same binding and activity.
    view = Utils.findRequiredView(source, R.id.tv_family, "field 'tv_family' and method 'onClick'");
    target.tv_family = Utils.castView(view, R.id.tv_family, "field 'tv_family'", TextView.class);
    viewFamily = view;
    view.setOnClickListener(new FamilyTagClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tv_friend' and method 'onClick'");
    target.tv_friend = Utils.castView(view, R.id.tv_friend, "field 'tv_friend'", TextView.class);
    viewFriend = view;
    view.setOnClickListener(new FriendTagClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_relative, "field 'tv_relative' and method 'onClick'");
    target.tv_relative = Utils.castView(view, R.id.tv_relative, "field 'tv_relative'", TextView.class);
    viewRelative = view;
    view.setOnClickListener(new RelativeTagClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_neighbor, "field 'tv_neighbor' and method 'onClick'");
    target.tv_neighbor = Utils.castView(view, R.id.tv_neighbor, "field 'tv_neighbor'", TextView.class);
    viewNeighbor = view;
    view.setOnClickListener(new NeighborTagClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_expressage, "field 'tv_expressage' and method 'onClick'");
    target.tv_expressage = Utils.castView(view, R.id.tv_expressage, "field 'tv_expressage'", TextView.class);
    viewExpressage = view;
    view.setOnClickListener(new ExpressageTagClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_take_out, "field 'tv_take_out' and method 'onClick'");
    target.tv_take_out = Utils.castView(view, R.id.tv_take_out, "field 'tv_take_out'", TextView.class);
    viewTakeOut = view;
    view.setOnClickListener(new TakeOutTagClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_tenement, "field 'tv_tenement' and method 'onClick'");
    target.tv_tenement = Utils.castView(view, R.id.tv_tenement, "field 'tv_tenement'", TextView.class);
    viewTenement = view;
    view.setOnClickListener(new TenementTagClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'onClick'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    viewCustom = view;
    view.setOnClickListener(new CustomTagClickListener(this,target));
    // The tag text field and device name label are plain lookups; et_tag is written by the chip
    // handlers in the activity.
    target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'et_tag'", EditText.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    // The merge row, merge text and record row only receive listeners, since the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ll_merge, "method 'onClick'");
    viewMergeLayout = view;
    view.setOnClickListener(new MergeLayoutClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_merge, "method 'onClick'");
    viewMergeText = view;
    view.setOnClickListener(new MergeTextClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    viewRecord = view;
    view.setOnClickListener(new RecordClickListener(this,target));
  }

  /**
   * Clears the activity's view fields and detaches every listener this binding set.
   */
  @Override
  @CallSuper
  public void unbind() {
    FaceDetailActivity target = this.target;
    // A repeated call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.right_text = null;
    target.iv_face1 = null;
    target.iv_face2 = null;
    target.et_name = null;
    target.rdg_sex = null;
    target.rb_male = null;
    target.rb_female = null;
    target.spi_type = null;
    target.tv_lasttime = null;
    target.tv_frequency = null;
    target.sb_push = null;
    target.ll_tag = null;
    target.iv_arrow_tag = null;
    target.tv_family = null;
    target.tv_friend = null;
    target.tv_relative = null;
    target.tv_neighbor = null;
    target.tv_expressage = null;
    target.tv_take_out = null;
    target.tv_tenement = null;
    target.tv_custom = null;
    target.et_tag = null;
    target.tv_device_name = null;

    // Listeners are removed from the saved views, then the references are dropped.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewFace1.setOnClickListener(null);
    viewFace1 = null;
    viewFace2.setOnClickListener(null);
    viewFace2 = null;
    viewArrowTag.setOnClickListener(null);
    viewArrowTag = null;
    viewFamily.setOnClickListener(null);
    viewFamily = null;
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewRelative.setOnClickListener(null);
    viewRelative = null;
    viewNeighbor.setOnClickListener(null);
    viewNeighbor = null;
    viewExpressage.setOnClickListener(null);
    viewExpressage = null;
    viewTakeOut.setOnClickListener(null);
    viewTakeOut = null;
    viewTenement.setOnClickListener(null);
    viewTenement = null;
    viewCustom.setOnClickListener(null);
    viewCustom = null;
    viewMergeLayout.setOnClickListener(null);
    viewMergeLayout = null;
    viewMergeText.setOnClickListener(null);
    viewMergeText = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
