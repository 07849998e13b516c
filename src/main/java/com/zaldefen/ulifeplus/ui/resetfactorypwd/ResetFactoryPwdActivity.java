/*
 * Screen where the user enters the current password and the new one twice to change the device's
 * password. ResetPwdTextWatcher keeps the save button disabled while any of the three fields is
 * empty. A tap on save reaches onClick, which runs checkPasswords: it checks the format and the
 * match locally and only then sends the change through the presenter's device module. The answer
 * is handled in ResetFactoryPwdPresenter.onDevEvent. Two check boxes switch the new and confirm
 * fields between plain and masked text. ResetFactoryPwdActivity_ViewBinding assigns the widget
 * fields and routes clicks and check changes here.
 */
package com.zaldefen.ulifeplus.ui.resetfactorypwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.RegexUtils;

public class ResetFactoryPwdActivity extends BaseActivity<ResetFactoryPwdPresenter> implements ResetFactoryPwdView, CompoundButton.OnCheckedChangeListener {


    /**
     * Package-private so the view binding can assign them and ResetPwdTextWatcher can read them.
     */
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    EditText mEtOriginPwd;
    EditText mEtNewPwd;
    EditText mEtConfirmPwd;
    Button mBtnSave;

    private TextWatcher textWatcher = new ResetPwdTextWatcher(this);
    /**
     * Captured from the fields on each save attempt and read only inside checkPasswords.
     */
    private String originPwd;
    private String newPwd;
    private String confirmPwd;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_factory_pwd;
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mTextTitle.setText("重置出厂密码");
        mRightImg.setVisibility(View.GONE);

        // Only these two fields are watched. The watcher still tests all three, so an edit made
        // only in the original-password field does not re-evaluate the button.
        mEtNewPwd.addTextChangedListener(textWatcher);
        mEtConfirmPwd.addTextChangedListener(textWatcher);
    }

    // Validates the new password format (8-16 letters or digits) and that both entries match
    private void checkPasswords() {
        originPwd = mEtOriginPwd.getText().toString();
        newPwd = mEtNewPwd.getText().toString();
        confirmPwd = mEtConfirmPwd.getText().toString();

        // Example: "abc12345" (8 characters) passes. "abc1234" (7 characters) and "abc_1234"
        // (underscore) fail, show the format toast and return without sending anything.
        if (!RegexUtils.matches("^[A-Za-z0-9]{8,16}$", newPwd)) {

            showToast("密码不符合格式要求");
            return;
        }
        // Reached only with a valid new password. The confirm entry needs no regex check, because
        // equality implies the same format.
        if (!newPwd.equals(confirmPwd)) {
            showToast("两次输入密码不一致");
        } else {
            // Sent as the stream password change; the presenter shows the camera's answer.
            mPresenter.showLoaing();
            mPresenter.mDevModule.sendStringCommandWithTwoStrings(0, originPwd, newPwd);
        }
    }


    public static void start(Activity mActivity, String deviceId) {
        Intent intent = new Intent(mActivity, ResetFactoryPwdActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        mActivity.startActivity(intent);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Called through ShowPwdCheckListener and ShowConfirmPwdCheckListener. Each box changes
        // only its own field, and any other id does nothing.
        switch (buttonView.getId()) {

            case R.id.cbox_showPwd:

                mEtNewPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method re-sets the text, so the cursor is put back
                // after the last character.
                mEtNewPwd.setSelection(mEtNewPwd.getText().length());
                break;
            case R.id.cbox_showConfirmPwd:

                mEtConfirmPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                mEtConfirmPwd.setSelection(mEtConfirmPwd.getText().length());
                break;
        }


    }

    /**
     * Entry point for BackClickListener and SaveClickListener. Ids other than back_img and
     * btn_save are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_save:
                checkPasswords();

                break;

        }
    }
}
