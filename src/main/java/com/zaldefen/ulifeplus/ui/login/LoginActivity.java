/*
 * Login screen: collects account and password, picks a calling-code country and a server region,
 * and hands the work to LoginPresenter, which answers through the LoginView methods. Two country
 * choices are kept apart. selectedCountry comes from the code picker or ChooseCountryActivity and
 * is sent with the login. selectedCountryIndex chooses the server area through setServerArea and
 * is shown in tv_country. Picking a country through ChooseCountryActivity also moves the server
 * area, using updateCountryIndex. Clicks from the bound views arrive in onViewClicked, and check
 * changes arrive in onCheckedChanged.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.platform.session.AppConfig;

import com.aigestudio.wheelpicker.WheelPicker;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.ui.devadd.NetCheckActivity;
import com.zaldefen.ulifeplus.ui.forgetpwd.ForgetPwdActivityCM;
import com.zaldefen.ulifeplus.ui.signup.SignUpActivityCM;
import com.zaldefen.ulifeplus.views.country.SortModel;

import java.util.Arrays;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, CompoundButton.OnCheckedChangeListener {

    EditText mEtUserName;
    EditText mEtPassword;
    CheckBox mCboxShowPwd;
    CheckBox mCboxRemPwd;
    Button mBtnLogin;
    Button mBtnForgetPwd;
    TextView mTvCountry;
    View mRlCountry;
    TextView tv_country;


    /**
     * 选择的国家的索引
     */
    private int selectedCountryIndex = 0;

    /**
     * Country whose code is sent with login and passed to sign-up; onViewClicked and
     * onActivityResult read it without a null check.
     */
    private SortModel selectedCountry;

    /**
     * Region names from R.array.login_select_countries; selectedCountryIndex indexes this array.
     */
    private String[] countryNames;

    /**
     * One watcher instance serves both input fields.
     */
    private TextWatcher textWatcher = new PasswordTextWatcher(this);

    /**
     * Created once in initEventAndData and reused; the ll_select_country click toggles it.
     */
    PopupWindow countryPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        // -1 is the default when no code is passed, and isErrorCode takes no action for it.
        int code = intent.getIntExtra("EXTRA_CODE", -1);
        isErrorCode(code);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Runs before the watchers are attached, so filling in the saved account does not trigger
        // PasswordTextWatcher; restoreSavedLogin disables the login button itself.
        mPresenter.restoreSavedLogin();

        /**
         * 给基本输入框添加监听事件
         */
        mEtUserName.addTextChangedListener(textWatcher);
        mEtPassword.addTextChangedListener(textWatcher);

        countryNames = getResources().getStringArray(R.array.login_select_countries);

        selectedCountry = AppUtils.initCountryCodePicker(this, mRlCountry, mTvCountry);

        // A saved area index takes precedence; without one, the index is derived from the current
        // AppConfig.serverType.
        selectedCountryIndex = SharedPrefs.get("SP_SERVER_AREA_N", AppUtils.getServerIndexByType(AppConfig.serverType));

        // The index must lie within countryNames, or this throws ArrayIndexOutOfBoundsException.
        tv_country.setText(countryNames[selectedCountryIndex]);

        // Applies the index chosen above, so the stored area matches the text in tv_country.
        mPresenter.setServerArea(selectedCountryIndex);

        // The region wheel that the row at tv_country opens; its sure applies the wheel's region.
        View popView = View.inflate(this, R.layout.layout_country_changed, null);
        // The listener receives the starting index so it begins from the region shown.
        CountryPopupListener popupListener = new CountryPopupListener(this, selectedCountryIndex);
        WheelPicker wheelPicker = (WheelPicker) popView.findViewById(R.id.login_wheelpicker);
        wheelPicker.setData(Arrays.asList(countryNames));
        wheelPicker.setSelectedItemPosition(selectedCountryIndex);
        wheelPicker.setOnItemSelectedListener(popupListener);
        popView.findViewById(R.id.login_selectCountry_cancel).setOnClickListener(popupListener);
        popView.findViewById(R.id.login_selectCountry_sure).setOnClickListener(popupListener);
        countryPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the region picked in the popup and applies it as the server area.
     */
    final void selectServerArea(int index) {
        selectedCountryIndex = index;
        tv_country.setText(countryNames[selectedCountryIndex]);
        mPresenter.setServerArea(selectedCountryIndex);
    }

    /**
     * 选择国家后被调用
     */
    private void applyCountrySelection() {
        // 根据区号确定国家
        updateCountryIndex(selectedCountry.code);

        mPresenter.setServerArea(selectedCountryIndex);
    }

    /**
     * 更新国家索引
     *
     * @param countryCode 国家区号
     */
    private void updateCountryIndex(String countryCode) {
        // Reads the first digit after the leading '+': for "+44", '4' minus 48 (the code of '0')
        // gives 4.
        int prefix = countryCode.charAt(1) - 48;
        // 区号到索引的映射
        int[] mapping = {0, 4, 1, 1, 0, 3, 1, 3, 3};
        // Any other character in that place leaves the previous index unchanged.
        if (prefix >= 1 && prefix <= 9) {
            selectedCountryIndex = mapping[prefix - 1];
        }
        // 特殊国家
        if ("+86".equals(countryCode) || "+853".equals(countryCode) ||
                "+886".equals(countryCode) || "+852".equals(countryCode)) {
            // These codes override the table: "+86" would give prefix 8 and mapping[7] = 3, but
            // ends as 2.
            selectedCountryIndex = 2;
        }
    }

    @Override
    public void setAccount(String userName) {
        mEtUserName.setText(userName);
        // Moves the cursor to the end of the filled-in text.
        mEtUserName.setSelection(mEtUserName.getText().length());
    }

    @Override
    public void setPassword(String pwd) {
        mEtPassword.setText(pwd);
        // With null, which restoreSavedLogin passes, the field becomes empty and the cursor goes
        // to 0.
        mEtPassword.setSelection(mEtPassword.getText().length());
    }

    @Override
    public boolean isRememberPassword() {

        return mCboxRemPwd.isChecked();
    }

    @Override
    public void setAutoLogin(boolean isAutoLogin) {
        // Despite the name, this sets the remember-password box.
        mCboxRemPwd.setChecked(isAutoLogin);
    }


    @Override
    public void setLoginEnabled(boolean enabled) {
        mBtnLogin.setEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's code 100 is handled; a cancelled picker returns another code, so data
        // is not read.
        if (resultCode == 100) {
            selectedCountry = data.getParcelableExtra("EXTRA_COUNTRY");
            // Joins name and code without a separator, for example a name followed directly by
            // "+86".
            mTvCountry.setText(selectedCountry.name + selectedCountry.code);
            applyCountrySelection();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // cbox_remPwd needs no action here; LoginPresenter reads its state through
        // isRememberPassword once login succeeds.
        switch (buttonView.getId()) {
            case R.id.cbox_remPwd:

                break;
            case R.id.cbox_showPwd:
                // HideReturnsTransformationMethod shows the password as plain text, and
                // PasswordTransformationMethod masks it again; the cursor is then put back at the
                // end.
                mEtPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
        }
    }

    @Override
    public boolean isErrorCode(int errorCode) {
        // -101 and -105 open NetCheckActivity; every path, these included, returns true.
        switch (errorCode) {
            case -101:
            case -105:
                readyGo(NetCheckActivity.class);
                return true;
        }
        return true;
    }

    /**
     * Click handler for the bound views, told apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forgetPwd:
                readyGo(ForgetPwdActivityCM.class);
                break;
            case R.id.btn_login:
                // Both fields are trimmed before checking; the result of login is not used here,
                // because the outcome arrives through the presenter's events.
                mPresenter.login(AppUtils.getTrimmedText(mEtUserName), AppUtils.getTrimmedText(mEtPassword), selectedCountry.getCountryCode());
                break;
            case R.id.tv_signup:
                Intent intent = new Intent(LoginActivity.this, SignUpActivityCM.class);
                intent.putExtra("SortModel", selectedCountry);
                startActivity(intent);
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.ll_select_country:
                if (countryPopup.isShowing()) {
                    countryPopup.dismiss();
                } else {
                    // Shown along the bottom of the window that holds fl_country.
                    countryPopup.showAtLocation((View) findViewById(R.id.fl_country), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.rl_country:
                // A freshly loaded list is passed, so ChooseCountryActivity does not load its own.
                ChooseCountryActivity.start(this, AppUtils.loadCountryList(this));
                break;
        }
    }
}
