/*
 * Connects CallModeActivity to its layout. The constructor looks up the title and the radio group
 * into the activity's fields and routes back-image clicks to onViewClicked. unbind undoes all of
 * this and may run only once.
 */
package com.zaldefen.ulifeplus.ui.setting.callmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.RadioGroup;

public class CallModeActivity_ViewBinding implements Unbinder {
  private CallModeActivity target;

  private View backImgView;

  @UiThread
  public CallModeActivity_ViewBinding(CallModeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent or the view has the wrong type, so
    // a broken layout fails here at bind time rather than later.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    // The back image is kept in a field only so that unbind can detach its listener.
    backImgView = view;
    view.setOnClickListener(new CallModeBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CallModeActivity target = this.target;
    // target doubles as the bound flag, and clearing it on the first call makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRadioGroup = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
