/*
 * Screen for adding a device through its access point. It starts the presenter's scan as soon as
 * it is set up. Each stage the presenter reports is drawn on three step indicators, a gif and a
 * retry button. The indicators move from 101, 100, 100 in showWifiConnecting, to 102, 101, 100 in
 * showScanning, to all 102 on success. A failure either closes the screen, resets the steps with a
 * retry button and help dialog, or opens the Wi-Fi retry or unreset dialog. Each dialog is built
 * on first use and reused.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.ActivityUtils;
import com.zaldefen.ulifeplus.views.BindStatusView;

public class AddAPActivity extends BaseActivity<AddAPPresenter> implements AddApView {
    TextView mTextTitle;
    Button mBtnQrAdd;
    GifView mAddQrGif;
    BindStatusView mBsvWifiStep1;
    BindStatusView mBsvWifiStep2;
    BindStatusView mBsvWifiStep3;
    /**
     * Message line of the Wi-Fi retry dialog. Its text is replaced on every call to
     * showSettingWifiView.
     */
    private TextView retryMsgText;
    /**
     * Each of these dialogs stays null until its show method first builds it.
     */
    Dialog wifiRetryDialog;
    Dialog dialog;
    Dialog unresetDialog;

    @Override
    protected void getIntentExtras(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_dev_title);
        mAddQrGif.setGifImage(R.drawable.wifi_configuration);
        // initScan must run before startScan. startScan, and later onDestroy, use the handlers and
        // thread it creates.
        mPresenter.initScan();
        mPresenter.startScan();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qr_add:
                mPresenter.startScan();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped before the scan thread is quit, so no queued step runs
        // against a destroyed screen.
        if (mPresenter != null) {
            mPresenter.stopScanLan();
            mPresenter.releaseScanLan();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityUtils.onActivityStart(this);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // This runs on every onStart, so the notice comes back each time the screen returns while
        // GPS is off. Its button closes the screen.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) { //判断GPS是否正常启动
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Notice");
            builder.setMessage(R.string.location_permission_tip);
            builder.setPositiveButton("", new DismissFinishListener(this));
            builder.show();
        }

    }

    @Override
    public void showLoading(boolean success) {
        // false means the bind failed: every step is reset to 100 and hidden, and the screen
        // closes. true sets every step to 102 and hands off one second later.
        if (!success) {
            mBsvWifiStep1.setBindStatus(100);
            mBsvWifiStep2.setBindStatus(100);
            mBsvWifiStep3.setBindStatus(100);
            mBsvWifiStep1.setVisibility(View.INVISIBLE);
            mBsvWifiStep2.setVisibility(View.INVISIBLE);
            mBsvWifiStep3.setVisibility(View.INVISIBLE);
            mAddQrGif.setVisibility(View.INVISIBLE);
            finish();
        } else {
            mBsvWifiStep1.setBindStatus(102);
            mBsvWifiStep2.setBindStatus(102);
            mBsvWifiStep3.setBindStatus(102);
            mBsvWifiStep1.setVisibility(View.VISIBLE);
            mBsvWifiStep2.setVisibility(View.VISIBLE);
            mBsvWifiStep3.setVisibility(View.VISIBLE);
            (new Handler()).postDelayed(new BindSuccessRunnable(this), 1000);
        }
    }

    /**
     * Help dialog shown after a scan timeout. Its two buttons are handled by NetCheckClickListener
     * and AddWayClickListener.
     */
    void showHelpDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Dialog_FS);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            View view = View.inflate(this, R.layout.dialog_wifi_qr_add_dev_failed_goscom, null);
            dialog.setContentView(view);
            view.findViewById(R.id.net_check).setOnClickListener(new NetCheckClickListener(this));
            view.findViewById(R.id.other_way).setOnClickListener(new AddWayClickListener(this));
        }
        dialog.show();
    }

    /**
     * Resets all steps to 100 and turns the button into a retry. Tapping it calls startScan again
     * through onClick.
     */
    @Override
    public void showScanDevTimeOut() {
        mBsvWifiStep1.setBindStatus(100);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBtnQrAdd.setEnabled(true);
        mBtnQrAdd.setVisibility(View.VISIBLE);
        mBtnQrAdd.setText(R.string.qr_add_retry);
        showHelpDialog();
    }

    @Override
    public void showNeedHardUnbind() {
        // Back and outside taps cannot close this dialog. Its confirm button closes the whole
        // screen.
        if (unresetDialog == null) {
            unresetDialog = new Dialog(this, R.style.Dialog_FS);
            unresetDialog.setCancelable(false);
            unresetDialog.setCanceledOnTouchOutside(false);
            View v = View.inflate(this, R.layout.dialog_dev_un_reset, null);
            unresetDialog.setContentView(v);
            v.findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmRetryClickListener(this));
        }
        unresetDialog.show();
    }

    @Override
    public void showSettingWifiView(String ssid) {
        // Built once. Later calls only put the given SSID into the message line and show the
        // dialog again.
        if (wifiRetryDialog == null) {
            wifiRetryDialog = new Dialog(this, R.style.Dialog_FS);
            wifiRetryDialog.setCancelable(false);
            wifiRetryDialog.setCanceledOnTouchOutside(false);
            View v = View.inflate(this, R.layout.dialog_retry_connect_wifi, null);
            retryMsgText = (TextView) v.findViewById(R.id.tv_msg);
            wifiRetryDialog.setContentView(v);
            // Confirm opens the system Wi-Fi settings. Cancel is handled by CancelDismissListener.
            v.findViewById(R.id.btn_confirm).setOnClickListener(new OpenWifiSettingsListener(this));

            v.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDismissListener(this));
        }
        retryMsgText.setText(ssid);
        wifiRetryDialog.show();
        mBsvWifiStep1.setBindStatus(100);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBtnQrAdd.setEnabled(true);
        mBtnQrAdd.setVisibility(View.VISIBLE);
        mBtnQrAdd.setText(R.string.qr_add_retry);
    }

    @Override
    public void showWifiConnecting() {
        // First stage: step 1 is at 101 and the others at 100. The button is disabled and hidden,
        // so no second scan can be started while connecting.
        mBsvWifiStep1.setBindStatus(101);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
        mAddQrGif.setVisibility(View.VISIBLE);
        mBtnQrAdd.setEnabled(false);
        mBtnQrAdd.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showScanning() {
        // The presenter calls this once the device reports online. Step 1 moves to 102 and step 2
        // to 101.
        mBsvWifiStep1.setBindStatus(102);
        mBsvWifiStep2.setBindStatus(101);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
        mBtnQrAdd.setEnabled(false);
        mBtnQrAdd.setVisibility(View.INVISIBLE);
    }
}
