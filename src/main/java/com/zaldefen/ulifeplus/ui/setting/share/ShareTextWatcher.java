/*
 * Text watcher that acts only after each edit, when it toggles ShareActivity's confirm button. Its
 * before-change and on-change hooks do nothing.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the share button only while the user field holds non-blank text.
 */
class ShareTextWatcher implements TextWatcher {
    final ShareActivity activity;

    ShareTextWatcher(ShareActivity activity) {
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
        // trim() makes whitespace-only input count as empty. "  " gives length 0 and disables the
        // button, while " a" gives 1 and enables it.
        activity.btnSharefriendConfirm.setEnabled(editable.toString().trim().length() > 0);
    }
}
