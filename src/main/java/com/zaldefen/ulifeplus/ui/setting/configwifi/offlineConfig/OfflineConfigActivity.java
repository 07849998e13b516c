/*
 * Two-step screen for offline Wi-Fi setup: a guide panel first, then a form with the SSID,
 * password and a show-password box. OfflineInputWatcher enables the submit button only while both
 * fields have text. Submitting hands the trimmed SSID and the password to the presenter, which
 * stores them and calls showLoading, and showLoading opens the next screen according to addType.
 * Each resume refreshes the SSID field through the presenter, and each start warns when GPS
 * location is off.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.ActivityUtils;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.devadd.addqr.QrActivityCM;
import com.zaldefen.ulifeplus.ui.setting.configwifi.ap.ApConfigWifiActivity;

public class OfflineConfigActivity extends BaseActivity<OfflineConfigPresenter>
        implements OfflineConfigView, CompoundButton.OnCheckedChangeListener {

    TextView mTextTitle;
    EditText mOfflineEditSsid;
    LinearLayout mLlOfflineSsid;
    EditText mOfflineEditPsw;
    LinearLayout mLlOfflineEditPsw;
    Button mBtnOffline;
    TextView mTvOffline5G;
    CheckBox mCboxShowPwd;
    RelativeLayout rl_set;
    LinearLayout ll_guide;
    private int currentStep;
    /**
     * Attached to both input fields in initEventAndData so that either edit re-checks the button.
     */
    private TextWatcher textWatcher = new OfflineInputWatcher(this);
    /**
     * Launches OfflineConfigActivityCM, not this class, passing the device id as
     * "EXTRA_DEVICE_ID".
     */
    public static void start(Activity activity, String devId) {
        Intent intent = new Intent(activity, OfflineConfigActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", devId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_setting_offline_config;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Each initialisation starts on the guide step.
        currentStep=0;
        showStep(currentStep);

        mTextTitle.setText(R.string.offline_title);
        mOfflineEditPsw.requestFocus();
        mOfflineEditPsw.addTextChangedListener(textWatcher);
        mOfflineEditSsid.addTextChangedListener(textWatcher);
    }

    @Override
    public void showLoading() {
        Class<?> aClass;
        // addType 5 opens the QR screen and 8 opens the AP configuration screen; any other value
        // leaves the user here.
        switch (AddDeviceInfo.getInfo().addType) {
            case 5:
                aClass = QrActivityCM.class;
                break;
            case 8:
                aClass = ApConfigWifiActivity.class;
                break;
            default:
                return;
        }
        readyGo(aClass);
    }

    @Override
    public void showConfigResult(String ssid, boolean is5G) {
        // A null ssid (sent for 5 GHz or unknown networks) empties the field and disables password
        // entry.
        mOfflineEditSsid.setText(ssid);
        mTvOffline5G.setVisibility(is5G ? View.VISIBLE : View.INVISIBLE);
        mOfflineEditPsw.setEnabled(!TextUtils.isEmpty(ssid));
    }

    @Override
    protected void getIntentExtras(Intent savedInstanceState) {
    }

    /**
     * Step values other than 0 and 1 change nothing.
     */
    private void showStep(int step){
        if (step==0){
            currentStep=0;
            ll_guide.setVisibility(View.VISIBLE);
            rl_set.setVisibility(View.GONE);
        }else if(step==1){
            currentStep=1;
            ll_guide.setVisibility(View.GONE);
            rl_set.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (currentStep==0){
            finish();
        }else if(currentStep==1){
            showStep(0);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the password field are bound but do nothing.
            case R.id.offline_edit_psw:
                break;
            case R.id.btn_offline:
                // The SSID is trimmed; the password is passed on exactly as entered.
                String ssid = mOfflineEditSsid.getText().toString().trim();
                String pwd = mOfflineEditPsw.getText().toString();
                mPresenter.connectWifi(ssid, pwd);
                break;
            case R.id.back_img:
                if (currentStep==0){
                    finish();
                }else if(currentStep==1){
                    showStep(0);
                }
                break;
            case R.id.btn_device_startup:
                showStep(1);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityUtils.onActivityStart(this);
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, and the dialog reappears on every onStart while it is
        // off.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Notice");
            builder.setMessage(R.string.location_permission_tip);
            builder.setPositiveButton("OK", new DialogExitListener(this));
            builder.show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cbox_showPwd:
                // Checked shows the password as plain text; unchecked masks it again. The cursor
                // is then put back at the end.
                mOfflineEditPsw.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());

                mOfflineEditPsw.setSelection(mOfflineEditPsw.getText()
                        .length());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the fields track whatever network the phone is on now.
        mPresenter.refreshWifiState();
    }
}
