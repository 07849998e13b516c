/*
 * Collects the Wi-Fi name and password a device should join and passes them on to the add-device
 * step chosen earlier. Each onResume fills the SSID from the phone's current Wi-Fi connection and
 * restores a remembered password, while a receiver for CONNECTIVITY_ACTION lives from
 * initEventAndData to onDestroy. updateNextState enables the next button only for a non-empty SSID
 * that passes the 5 GHz check. Pressing next stores SSID, password, BSSID, IP and phone MAC in the
 * shared AddDeviceInfo and starts the activity for its addType; onStart asks for location services
 * from Android N upward.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.devadd.addAP.AddApActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addqr.QrActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addwifi.AddWiFiActivityCM;
import com.zaldefen.ulifeplus.util.ActivityUtils;
import com.zaldefen.ulifeplus.util.NetUtil;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.util.WifiHelper;
import com.zaldefen.ulifeplus.util.WifiUtils;

public class WifiSelectActivity extends BaseActivity {

    ImageView mBackImg;
    TextView mTextTitle;
    EditText mEtWifiSsid;
    TextView mTvWifiSsid;
    LinearLayout mLlSsid;
    EditText mEtWifiPsw;
    LinearLayout mLlPsw;
    Button mBtnStepNotice;
    TextView mTxt5gWifiTip;
    LinearLayout mLlWifiTip;
    ImageView mEyePsw;
    CheckBox mCheckBoxRempsw;
    WifiHelper wifiHelper;
    /**
     * Registered in initEventAndData and unregistered in onDestroy; set to null there so
     * unregistering happens only once.
     */
    BroadcastReceiver wifiReceiver;
    private boolean isPswVisible = false;//默认为密码不可见

    @Override
    protected void getIntentExtras(Intent bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_select;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.wifi_select);
        // Stays disabled until loadCurrentWifi, run from onResume, finds an SSID that
        // updateNextState accepts.
        mBtnStepNotice.setEnabled(false);
        IntentFilter intent = new IntentFilter();
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is handed this activity and hears every connectivity broadcast while it is
        // registered.
        wifiReceiver = new WifiStateReceiver(this);
        registerReceiver(wifiReceiver, intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_step_notice:
                // The password is stored before the SSID check below, so it stays in AddDeviceInfo
                // even when that check stops the step.
                AddDeviceInfo.getInfo().wifiPsw = mEtWifiPsw.getText().toString();
                //是否记住密码
                if (mCheckBoxRempsw.isChecked()){
                    // With the box ticked both SSID and password are saved; unticked, only the
                    // password is blanked and any earlier savessid stays in place.
                    SharedPrefs.putString("savessid", mEtWifiSsid.getText().toString());
                    SharedPrefs.putString("savepsw", mEtWifiPsw.getText().toString());
                }else{
                    SharedPrefs.putString("savepsw", "");
                }

                // The connection is read again because the user may have switched networks since
                // onResume. If the live SSID differs from the typed one, or there is no connection
                // info and currSsid is null, a toast is shown and nothing is stored or started.
                WifiInfo wifiInfo = wifiHelper.refreshConnectionInfo();
                String currSsid = null;
                if (wifiInfo != null) {
                    currSsid = WifiUtils.stripQuotes(wifiInfo.getSSID());
                }
                String settingSsid = mEtWifiSsid.getText().toString();
                if (!TextUtils.equals(currSsid, settingSsid)) {
                    showToast("net not same SSID");
                    return;
                }

                // From here the typed SSID matches the live connection, so the helper's BSSID, IP
                // and MAC belong to that same network.
                AddDeviceInfo.getInfo().ssid = settingSsid;
                AddDeviceInfo.getInfo().bssid = wifiHelper.getBssid();
                AddDeviceInfo.getInfo().localIp = wifiHelper.getIpAddress();
                AddDeviceInfo.getInfo().phoneMac = wifiHelper.getMacAddress();

                // addType 7 is handled before the switch and also saves the live SSID under the
                // key SSID before starting AddApActivityCM.
                if (AddDeviceInfo.getInfo().addType == 7) {
                    //保存SSID
                    SharedPrefs.putString("SSID", WifiUtils.stripQuotes(wifiHelper.refreshConnectionInfo().getSSID()));
                    readyGo(AddApActivityCM.class);
                    return;
                }

                // 1 starts AddWiFiActivityCM and 2 starts QrActivityCM; any other value, such as
                // 3, starts nothing and leaves this screen open.
                switch (AddDeviceInfo.getInfo().addType) {
                    case 1:
                        readyGo(AddWiFiActivityCM.class);
                        break;
                    case 2:
                        readyGo(QrActivityCM.class);
                        break;
                    default:
                        break;
                }

                break;
            case R.id.tv_wifi_change:
                // Opens the system Wi-Fi settings; on return, onResume reloads the SSID from
                // whatever network is then connected.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.eye_psw:
                if (!isPswVisible) {//显示密码
                    mEtWifiPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtWifiPsw.requestFocus();
                    mEtWifiPsw.setSelection(mEtWifiPsw.getText().length());
                    mEyePsw.setImageResource(R.drawable.icon_eyes_open);
                } else {//隐藏密码
                    mEtWifiPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtWifiPsw.requestFocus();
                    mEtWifiPsw.setSelection(mEtWifiPsw.getText().length());
                    mEyePsw.setImageResource(R.drawable.icon_eyes_close);
                }
                // Toggled after the branch, so the flag names the state that was just applied.
                isPswVisible = !isPswVisible;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the SSID, saved password and button state follow
        // the current connection; the password field is masked again each time.
        loadCurrentWifi();
        mEtWifiPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEyePsw.setImageResource(R.drawable.icon_eyes_close);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityUtils.onActivityStart(this);
        /**
         * 定位服务未开启时Dialog提示打开定位服务
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            boolean locationEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!locationEnabled) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Notice");
                builder.setMessage(R.string.location_permission_tip);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Example with smartWifiModule not 19: SSID "Home-5G" disables next, hides the normal tip and
     * shows the 5 GHz tip, while "Home" on a non-5 GHz link enables next. The "5G" match is
     * case-sensitive, with is5GhzConnected as the second test. With smartWifiModule 19 the check
     * is skipped and any non-empty SSID enables next. An empty or null SSID only disables the
     * button and leaves both tips unchanged.
     */
    public void updateNextState(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            mBtnStepNotice.setEnabled(false);
        } else {
            boolean ischeck5g = (AddDeviceInfo.getInfo().smartWifiModule == 19) ? true : false;
            if (!ischeck5g && (ssid.contains("5G") || WifiUtils.is5GhzConnected(this))) {
                mBtnStepNotice.setEnabled(false);
                mLlWifiTip.setVisibility(View.INVISIBLE);
                mTxt5gWifiTip.setVisibility(View.VISIBLE);
            } else {
                mBtnStepNotice.setEnabled(true);
                mLlWifiTip.setVisibility(View.VISIBLE);
                mTxt5gWifiTip.setVisibility(View.GONE);
            }
        }
    }

    public void loadCurrentWifi() {
        int currNetType = NetUtil.getNetworkType(this);
        // Any network other than Wi-Fi clears the SSID field and disables next, returning before
        // the saved password is read and without replacing wifiHelper.
        if (currNetType != ConnectivityManager.TYPE_WIFI) {
            mEtWifiSsid.setText(null);
            mBtnStepNotice.setEnabled(false);
            return;
        }


        // A fresh helper is made on each call and kept in the field, where onClick later reads the
        // BSSID, IP and MAC.
        wifiHelper = new WifiHelper(this);
        WifiInfo wifiInfo = wifiHelper.refreshConnectionInfo();
        String currSsid = null;
        // With no connection info, currSsid stays null, the SSID field keeps its previous text and
        // updateNextState is not called.
        if (wifiInfo != null) {
            currSsid = WifiUtils.stripQuotes(wifiInfo.getSSID());
            mEtWifiSsid.setText(currSsid);
            updateNextState(currSsid);
        }

        //判断刚连接到的ssid是否跟保存的一致，是则填入保存的密码
        String oldSsid=SharedPrefs.getString("savessid","");
        String oldPsw=SharedPrefs.getString("savepsw","");
        if (TextUtils.equals(oldSsid,currSsid)){
            mEtWifiPsw.setText(oldPsw);
            // The caret goes after the restored password, or to 0 when it is empty; a match ticks
            // the remember box again, and a mismatch clears both the field and the box.
            mEtWifiPsw.setSelection(!TextUtils.isEmpty(oldPsw)?oldPsw.length():0);
            mCheckBoxRempsw.setChecked(true);
        }else{
            mEtWifiPsw.setText("");
            mCheckBoxRempsw.setChecked(false);
        }

    }

}
