/*
 * Shows device-adding progress as a column of four BindStatusView steps, plus an animated gif and
 * a status line, and offers failure dialogs. Results arrive through the AddQrScanView callbacks,
 * such as those AddQrScanPresenter invokes. Most of these callbacks set the status and visibility
 * of all four steps together, so the latest call decides what is shown. Scanning starts on every
 * onResume and on the add button, stops in onStop and is released in onDestroy. addType, read from
 * the shared AddDeviceInfo, picks the title and the failure dialog.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.DeviceBinder;
import com.zaldefen.ulifeplus.views.BindStatusView;

public class AddQrScanActivity extends BaseActivity<com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrScanPresenterT> implements com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrScanView {
    /**
     * Each dialog is built the first time showFailedDialog needs it and is reused afterwards, so
     * its listeners are attached once.
     */
    Dialog wifiFailedDialog;
    Dialog netCheckDialog;

    GifView mAddQrGif;
    TextView mTxtWifiSet;
    TextView mTvQrStatus;
    BindStatusView mBsvWifiStep2;
    BindStatusView mBsvWifiStep3;
    BindStatusView mBsvWifiStep1_1;
    BindStatusView mBsvWifiStep1;
    TextView mTextTitle;
    Button mBtnQrAdd;
    /**
     * A value of 5 selects title_config_off, reveals mTxtWifiSet and picks wifiFailedDialog over
     * netCheckDialog.
     */
    int addType;

    @Override
    public void goToMainAndFinish() {
        this.readyGoFinish(MainActivityCM.class);
    }

    /**
     * Either dialog can be dismissed by back press or an outside touch, and a later call shows the
     * same instance again.
     */
    void showFailedDialog() {
        if (5 == this.addType) {
            if (this.wifiFailedDialog == null) {
                this.wifiFailedDialog = new Dialog(this, R.style.Dialog_FS);
                this.wifiFailedDialog.setCancelable(true);
                this.wifiFailedDialog.setCanceledOnTouchOutside(true);
                View v = View.inflate(this, R.layout.dialog_wifi_qr_setting_wifi_failed, null);
                this.wifiFailedDialog.setContentView(v);
                v.findViewById(R.id.btn_cfg_off_1).setOnClickListener(new MainGoFinishListener(this));
                v.findViewById(R.id.btn_cfg_off_2).setOnClickListener(new OfflineConfigListener(this));
            }
            this.wifiFailedDialog.show();
        } else {
            // Only this branch hides the gif before its dialog appears.
            this.mAddQrGif.setVisibility(View.INVISIBLE);
            if (this.netCheckDialog == null) {
                this.netCheckDialog = new Dialog(this, R.style.Dialog_FS);
                this.netCheckDialog.setCancelable(true);
                this.netCheckDialog.setCanceledOnTouchOutside(true);
                View v = View.inflate(this, R.layout.dialog_wifi_qr_add_dev_failed_goscom, null);
                this.netCheckDialog.setContentView(v);

                v.findViewById(R.id.net_check).setOnClickListener(new NetCheckListener(this));
                v.findViewById(R.id.other_way).setOnClickListener(new AddWayListener(this));
            }
            this.netCheckDialog.show();
        }
    }

    /**
     * On failure, hides the gif and every step, resets each step to 100 and prints errorCode. This
     * matches showBindFailed but opens no dialog. On success, the first three steps go to 102, all
     * four are shown, and step 3's status is left to the delayed runnables.
     */
    @Override
    public void showBindResult(boolean success, int errorCode) {
        if (!success) {
            this.mAddQrGif.setVisibility(View.INVISIBLE);
            this.mBsvWifiStep1.setBindStatus(100);
            this.mBsvWifiStep1_1.setBindStatus(100);
            this.mBsvWifiStep2.setBindStatus(100);
            this.mBsvWifiStep3.setBindStatus(100);
            this.mBsvWifiStep1.setVisibility(View.INVISIBLE);
            this.mBsvWifiStep1_1.setVisibility(View.INVISIBLE);
            this.mBsvWifiStep2.setVisibility(View.INVISIBLE);
            this.mBsvWifiStep3.setVisibility(View.INVISIBLE);
            this.mTvQrStatus.setVisibility(View.VISIBLE);
            // AddQrScanPresenter reports failures here with errorCode 0, so the text then reads
            // status:0.
            this.mTvQrStatus.setText("status:" + errorCode);
        } else {
            this.mBsvWifiStep1.setBindStatus(102);
            this.mBsvWifiStep1_1.setBindStatus(102);
            this.mBsvWifiStep2.setBindStatus(102);
            // Both runnables go to the same handler with delays of 1000 ms and 1500 ms, so
            // BindStatusRunnable runs 500 ms ahead of BindSuccessRunnable.
            mHandler.postDelayed(new BindStatusRunnable(this), 1000L);
            this.mBsvWifiStep1.setVisibility(View.VISIBLE);
            this.mBsvWifiStep1_1.setVisibility(View.VISIBLE);
            this.mBsvWifiStep2.setVisibility(View.VISIBLE);
            this.mBsvWifiStep3.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new BindSuccessRunnable(this), 1500L);
        }
    }

    /**
     * Third stage of the step pattern: steps 1 and 1_1 at 102, step 2 current at 101, step 3 at
     * 100.
     */
    @Override
    public void showWifiConnecting() {
        this.mBsvWifiStep1.setBindStatus(102);
        this.mBsvWifiStep1_1.setBindStatus(102);
        this.mBsvWifiStep2.setBindStatus(101);
        this.mBsvWifiStep3.setBindStatus(100);
        this.mBsvWifiStep1.setVisibility(View.VISIBLE);
        this.mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        this.mBsvWifiStep2.setVisibility(View.VISIBLE);
        this.mBsvWifiStep3.setVisibility(View.VISIBLE);
        this.mTvQrStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * Across showDeviceSearching, showWifiStepOne and showWifiConnecting, steps before the current
     * one get 102, the current one 101 and later ones 100. Here step 1 is current, so it gets 101
     * and the rest get 100.
     */
    @Override
    public void showDeviceSearching() {
        this.mAddQrGif.setVisibility(View.VISIBLE);
        this.mBsvWifiStep1.setBindStatus(101);
        this.mBsvWifiStep1_1.setBindStatus(100);
        this.mBsvWifiStep2.setBindStatus(100);
        this.mBsvWifiStep3.setBindStatus(100);
        this.mBsvWifiStep1.setVisibility(View.VISIBLE);
        this.mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        this.mBsvWifiStep2.setVisibility(View.VISIBLE);
        this.mBsvWifiStep3.setVisibility(View.VISIBLE);
        this.mTvQrStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * Same reset as the failure branch of showBindResult, followed by the failure dialog chosen by
     * addType.
     */
    @Override
    public void showBindFailed(int errorCode) {
        this.mAddQrGif.setVisibility(View.INVISIBLE);
        this.mBsvWifiStep1.setBindStatus(100);
        this.mBsvWifiStep1_1.setBindStatus(100);
        this.mBsvWifiStep2.setBindStatus(100);
        this.mBsvWifiStep3.setBindStatus(100);
        this.mBsvWifiStep1.setVisibility(View.INVISIBLE);
        this.mBsvWifiStep1_1.setVisibility(View.INVISIBLE);
        this.mBsvWifiStep2.setVisibility(View.INVISIBLE);
        this.mBsvWifiStep3.setVisibility(View.INVISIBLE);
        this.mTvQrStatus.setVisibility(View.VISIBLE);
        this.mTvQrStatus.setText("status:" + errorCode);
        this.showFailedDialog();
    }

    /**
     * Second stage: step 1 at 102, step 1_1 current at 101, steps 2 and 3 at 100.
     */
    @Override
    public void showWifiStepOne() {
        this.mBsvWifiStep1.setBindStatus(102);
        this.mBsvWifiStep1_1.setBindStatus(101);
        this.mBsvWifiStep2.setBindStatus(100);
        this.mBsvWifiStep3.setBindStatus(100);
        this.mBsvWifiStep1.setVisibility(View.VISIBLE);
        this.mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        this.mBsvWifiStep2.setVisibility(View.VISIBLE);
        this.mBsvWifiStep3.setVisibility(View.VISIBLE);
        this.mTvQrStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * The intent is ignored, so addType must already be set in AddDeviceInfo before this activity
     * starts.
     */
    @Override
    protected void getIntentExtras(Intent intent) {
        this.addType = AddDeviceInfo.getInfo().addType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        this.mBtnQrAdd.setVisibility(View.INVISIBLE);
        if (this.addType == 5) {
            this.mTextTitle.setText(R.string.title_config_off);
            this.mTxtWifiSet.setVisibility(View.VISIBLE);
        } else {
            this.mTextTitle.setText(R.string.add_dev_title);
        }

        // DeviceBinder is set up before the presenter's init, and onDestroy undoes them in the
        // reverse order.
        DeviceBinder.init(this);
        this.mAddQrGif.setGifImage(R.drawable.wifi_configuration);
        // underline the text
        this.mTxtWifiSet.getPaint().setFlags(8);
        this.mPresenter.init();
    }

    /**
     * btn_qr_add starts scanning and shows the gif, txt_wifi_set opens the failure dialog for the
     * current addType, and any other id is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_qr_add: {
                this.mPresenter.startScanLan();
                this.mAddQrGif.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.txt_wifi_set: {
                this.showFailedDialog();
                break;
            }
        }
    }

    /**
     * DeviceBinder.release runs even when no presenter is attached, and it runs before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (this.mPresenter != null) {
            this.mPresenter.releaseScanLan();
        }
        DeviceBinder.release();
        super.onDestroy();
    }

    /**
     * Starts scanning on every resume, including returns from other screens; onStop pairs with it
     * through stopScanLan.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.mPresenter != null) {
            this.mPresenter.startScanLan();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.mPresenter != null) {
            this.mPresenter.stopScanLan();
        }
    }
}
