/*
 * View binding for ModifyPswActivity. The constructor finds the header, the three password fields
 * and the save button in the source view and assigns them to the activity's fields. Only the back
 * icon and the save button get debounced click listeners, and both route to onViewClicked. unbind
 * may run once; it nulls every field and detaches both listeners.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class ModifyPswActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a repeated unbind throws instead of clearing twice.
   */
  private ModifyPswActivity target;

  private View backImgView;

  private View btnSavePswView;

  @UiThread
  public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, and the quoted text identifies the
    // field in the error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new ModifyPswBackClickListener(this, target));
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // findRequiredViewAsType finds and casts in one step. The edit texts get no listener here,
    // because the activity attaches its own focus and text listeners.
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'etOldPsw'", EditText.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
    target.etNewPswAgain = Utils.findRequiredViewAsType(source, R.id.et_new_psw_again, "field 'etNewPswAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_psw, "field 'btnSavePsw' and method 'onViewClicked'");
    target.btnSavePsw = Utils.castView(view, R.id.btn_save_psw, "field 'btnSavePsw'", Button.class);
    btnSavePswView = view;
    view.setOnClickListener(new ModifyPswSaveClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.textTitle = null;
    target.etOldPsw = null;
    target.etNewPsw = null;
    target.etNewPswAgain = null;
    target.btnSavePsw = null;

    // Removing the listeners drops the views' references to this binding and the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnSavePswView.setOnClickListener(null);
    btnSavePswView = null;
  }
}
