/*
 * Calls ModifyPswActivity.updateSaveButtonState once per finished edit of the watched field; the
 * text itself is never read, and the two earlier callbacks stay empty on purpose.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks whether saving is possible after the repeated password changes.
 */
class NewPswAgainTextWatcher implements TextWatcher {
  final ModifyPswActivity activity;

  NewPswAgainTextWatcher(ModifyPswActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // The activity re-reads every field itself, so the editable is not passed on.
    activity.updateSaveButtonState();
  }
}
