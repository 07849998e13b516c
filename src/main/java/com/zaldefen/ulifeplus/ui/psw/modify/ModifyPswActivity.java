/*
 * Password-change screen with fields for the old password and the new one entered twice, plus a
 * save button. The save button starts disabled, and updateSaveButtonState toggles it based on the
 * trimmed field contents. A save click reads the three fields and hands them to
 * ModifyPswPresenter.modifyPsw, which validates them and sends the request. Leaving the
 * old-password field runs the presenter's checkOldPsw and shows a toast when it fails.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class ModifyPswActivity
  extends BaseActivity<ModifyPswPresenter> implements ModifyPswView, View.OnFocusChangeListener {
  ImageView backImg;
  TextView textTitle;
  EditText etOldPsw;
  EditText etNewPsw;
  EditText etNewPswAgain;
  Button btnSavePsw;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_modify_psw;
  }

  @Override
  protected void initEventAndData(Bundle savedInstanceState) {
    textTitle.setText(R.string.modify_login_psw);
    // The button stays disabled until all three fields hold non-blank text, the same rule
    // updateSaveButtonState applies.
    btnSavePsw.setEnabled(false);

    etOldPsw.setOnFocusChangeListener(this);
    etNewPsw.setOnFocusChangeListener(this);
    etNewPswAgain.setOnFocusChangeListener(this);
    etOldPsw.addTextChangedListener(new OldPswTextWatcher(this));
    etNewPsw.addTextChangedListener(new NewPswTextWatcher(this));
    etNewPswAgain.addTextChangedListener(new NewPswAgainTextWatcher(this));

  }



  @Override
  protected void getIntentExtras(Intent intent) {


  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_img:
        onBackPressed();
        break;
      case R.id.btn_save_psw:
        // Untrimmed text is sent, so spaces reach the presenter and fail its letters-and-digits
        // pattern.
        String oldPsw = etOldPsw.getText().toString();
        String newPsw = etNewPsw.getText().toString();
        String newPswAgain = etNewPswAgain.getText().toString();
        mPresenter.modifyPsw(oldPsw, newPsw, newPswAgain);
        break;
    }
  }

  @Override public void onFocusChange(final View view, final boolean hasFocus) {
    switch (view.getId()) {
      case R.id.et_old_psw:
        // Only losing focus triggers the check, so the user is not interrupted while typing. The
        // other two fields register this listener but have no case here.
        if(!hasFocus){
          String oldPsw = etOldPsw.getText().toString().trim();
          if (!mPresenter.checkOldPsw(oldPsw)) {
            showToast(getString(R.string.old_psw_error));
            return;
          }
        }
        break;
    }
  }

  // Enables the save button only when all three password fields are filled in
  final void updateSaveButtonState() {
    // Trimming makes whitespace-only input count as empty: three spaces in any field keeps the
    // button disabled.
    String oldPsw = etOldPsw.getText().toString().trim();
    String newPsw = etNewPsw.getText().toString().trim();
    String newPswAgain = etNewPswAgain.getText().toString().trim();
    if (!TextUtils.isEmpty(oldPsw) && !TextUtils.isEmpty(newPsw) && !TextUtils.isEmpty(newPswAgain)) {
      btnSavePsw.setEnabled(true);
    }else{
      btnSavePsw.setEnabled(false);
    }
  }


}
