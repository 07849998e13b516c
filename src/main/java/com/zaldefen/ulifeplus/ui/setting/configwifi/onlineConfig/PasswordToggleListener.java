/*
 * Toggles the dialog's password field between masked and plain text, keeping the state in the
 * activity's passwordVisible flag and swapping the eye icon to match.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.R;

class PasswordToggleListener implements View.OnClickListener {
    final OnlineConfigActivity activity;

    final EditText passwordField;

    final ImageView toggleIcon;

    PasswordToggleListener(OnlineConfigActivity onlineConfigActivity, EditText editText, ImageView imageView) {
        this.activity = onlineConfigActivity;
        this.passwordField = editText;
        this.toggleIcon = imageView;
    }

    @Override
    public void onClick(View view) {
        // Each branch flips the flag, swaps the transformation method, refocuses the field and
        // puts the cursor after the last character, for example at 8 for an 8-character password,
        // then updates the icon.
        if (this.activity.passwordVisible) {
            this.activity.passwordVisible = false;
            this.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            EditText editText = this.passwordField;
            editText.requestFocus();
            editText.setSelection(editText.getText().toString().length());
            this.toggleIcon.setImageResource(R.drawable.icon_eyes_close);
            return;
        }
        this.activity.passwordVisible = true;
        // HideReturnsTransformationMethod shows the characters as typed.
        this.passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditText editText = this.passwordField;
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().length());
        this.toggleIcon.setImageResource(R.drawable.icon_eyes_open);
    }
}
