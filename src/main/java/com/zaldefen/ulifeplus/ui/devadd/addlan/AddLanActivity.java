/*
 * Screen for adding a device found on the local network. The scan runs while the screen is in
 * front: onResume starts it through the presenter and onStop stops it, while onDestroy releases
 * the scanner and DeviceBinder. The presenter reports progress through the AddLanView methods,
 * each setting the status and visibility of four BindStatusView steps; a timeout hides them and
 * offers a failure dialog.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.DeviceBinder;
import com.zaldefen.ulifeplus.views.BindStatusView;

public class AddLanActivity extends BaseActivity<AddLanPresenter> implements AddLanView {
    TextView mTextTitle;
    GifView mAddQrGif;
    BindStatusView mBsvWifiStep1;
    BindStatusView mBsvWifiStep1_1;
    BindStatusView mBsvWifiStep2;
    BindStatusView mBsvWifiStep3;

    /********** members **********/
    Dialog failDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_1_lan_t);
        mAddQrGif.setGifImage(R.drawable.wifi_configuration);
        // Hidden but still laid out; its click handler stays wired.
        findViewById(R.id.btn_qr_add).setVisibility(View.INVISIBLE);
        // Paired with DeviceBinder.release in onDestroy.
        DeviceBinder.init(this);
    }

    @Override
    protected void getIntentExtras(Intent i) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qr_add:
                if (mPresenter != null) {
                    // The presenter ignores this while a scan is already running, so repeated taps
                    // start only one scan.
                    mPresenter.startScanLan();
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the presenter is still reachable.
        if (mPresenter != null) mPresenter.releaseScanLan();
        DeviceBinder.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front; onStop stops it again.
        if (mPresenter != null) mPresenter.startScanLan();
    }

    @Override
    public void showScanning() {
        // Steps 1, 1_1 and 2 are set now, step 3 after 1000 ms, and bindSuccessGoTo runs after
        // 1500 ms, so step 3 is set before leaving.
        mBsvWifiStep1.setBindStatus(102);
        mBsvWifiStep1_1.setBindStatus(102);
        mBsvWifiStep2.setBindStatus(102);
        mHandler.postDelayed(new BindStepThreeRunnable(AddLanActivity.this), 1000);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new BindSuccessRunnable(AddLanActivity.this), 1500);

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.stopScanLan();
    }

    @Override
    public void showScanDevTimeOut() {
        // Same reset as stopScanning, plus the failure dialog.
        mBsvWifiStep1.setBindStatus(100);
        mBsvWifiStep1_1.setBindStatus(100);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.INVISIBLE);
        mBsvWifiStep1_1.setVisibility(View.INVISIBLE);
        mBsvWifiStep2.setVisibility(View.INVISIBLE);
        mBsvWifiStep3.setVisibility(View.INVISIBLE);
        mAddQrGif.setVisibility(View.INVISIBLE);
        showFailDialog();
    }

    @Override
    public void stopScanning() {
        mAddQrGif.setVisibility(View.INVISIBLE);
        mBsvWifiStep1.setBindStatus(100);
        mBsvWifiStep1_1.setBindStatus(100);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.INVISIBLE);
        mBsvWifiStep1_1.setVisibility(View.INVISIBLE);
        mBsvWifiStep2.setVisibility(View.INVISIBLE);
        mBsvWifiStep3.setVisibility(View.INVISIBLE);
    }

    void showFailDialog() {
        if (failDialog == null) {
            // Built once; later failures just show it again.
            failDialog = new Dialog(this, R.style.Dialog_FS);
            failDialog.setCancelable(true);
            failDialog.setCanceledOnTouchOutside(true);
            View contentView = View.inflate(this, R.layout.dialog_wifi_qr_add_dev_failed_goscom, null);
            failDialog.setContentView(contentView);

            // net_check opens the network check screen, other_way closes the dialog and opens the
            // add-way screen.
            contentView.findViewById(R.id.net_check).setOnClickListener(new NetCheckClickListener(this));
            contentView.findViewById(R.id.other_way).setOnClickListener(new AddWayClickListener(this));
        }
        failDialog.show();
    }

    @Override
    public void showNoDeviceFound() {
        // Called from the presenter's bindDevice: steps 1 and 1_1 at 102, step 2 at 101.
        mBsvWifiStep1.setBindStatus(102);
        mBsvWifiStep1_1.setBindStatus(102);
        mBsvWifiStep2.setBindStatus(101);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeviceFound() {
        // Called when the presenter starts a scan: only step 1 at 101, the rest at 100.
        mBsvWifiStep1.setBindStatus(101);
        mBsvWifiStep1_1.setBindStatus(100);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBindingProgress() {
        // Steps 1 at 102 and 1_1 at 101, the rest at 100.
        mBsvWifiStep1.setBindStatus(102);
        mBsvWifiStep1_1.setBindStatus(101);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
    }
}
