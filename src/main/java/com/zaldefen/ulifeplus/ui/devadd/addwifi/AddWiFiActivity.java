/*
 * Screen for adding a device over Wi-Fi. It shows a gif, an add button, four BindStatusView step
 * indicators and a status line, and redraws them as the presenter calls back. Scanning starts in
 * onResume and on button taps and stops in onStop. onDestroy releases the scan and also
 * DeviceBinder, which initEventAndData set up. A failed bind hides the steps and shows the error
 * code. A successful bind marks the steps and schedules follow-up runnables.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.DeviceBinder;
import com.zaldefen.ulifeplus.views.BindStatusView;

public class AddWiFiActivity extends BaseActivity<AddWiFiPresenterT> implements AddWiFiView {

    GifView mAddQrGif;
    Button mBtnQrAdd;
    BindStatusView mBsvWifiStep1;
    BindStatusView mBsvWifiStep1_1;
    BindStatusView mBsvWifiStep2;
    BindStatusView mBsvWifiStep3;
    TextView mTextTitle;
    TextView mTvQrStatus;
    Dialog failDialog;

    /**
     * The add button is the only handled id, and it starts the scan; once showFailDialog relabels
     * it, it also serves as the retry button.
     */
    public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_qr_add:
				mPresenter.startScanLan();
				break;
		}
	}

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
		DeviceBinder.init(this);
		mAddQrGif.setGifImage(R.drawable.wifi_configuration);
		mPresenter.init();
	}

    @Override
    public void onBindResult(boolean isOk, int errorCode) {
		if (!isOk) {
			mBsvWifiStep1.setBindStatus(100);
			mBsvWifiStep1_1.setBindStatus(100);
			mBsvWifiStep2.setBindStatus(100);
			mBsvWifiStep3.setBindStatus(100);
			mBsvWifiStep1.setVisibility(View.INVISIBLE);
			mBsvWifiStep1_1.setVisibility(View.INVISIBLE);
			mBsvWifiStep2.setVisibility(View.INVISIBLE);
			mBsvWifiStep3.setVisibility(View.INVISIBLE);
			mAddQrGif.setVisibility(View.INVISIBLE);
			mTvQrStatus.setVisibility(View.VISIBLE);
			mTvQrStatus.setText("status:" + errorCode);
			return;
		}
		mBsvWifiStep1.setBindStatus(102);
		mBsvWifiStep1_1.setBindStatus(102);
		mBsvWifiStep2.setBindStatus(102);
		// The two runnables fire 1000 ms and 1500 ms after this call, the first on the inherited
		// mHandler and the second on a new Handler tied to the calling thread's looper.
		mHandler.postDelayed(new SetBindStatusRunnable(this), 1000);
		mBsvWifiStep1.setVisibility(View.VISIBLE);
		mBsvWifiStep1_1.setVisibility(View.VISIBLE);
		mBsvWifiStep2.setVisibility(View.VISIBLE);
		mBsvWifiStep3.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new BindSuccessRunnable(this), 1500);
	}

    @Override
    public void showWifiStepConnecting() {
        mBsvWifiStep1.setBindStatus(102);
        mBsvWifiStep1_1.setBindStatus(102);
        mBsvWifiStep2.setBindStatus(101);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
        mTvQrStatus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showQrGifLoading() {
        mAddQrGif.setVisibility(View.VISIBLE);
        mBtnQrAdd.setVisibility(View.INVISIBLE);
        mBsvWifiStep1.setBindStatus(101);
        mBsvWifiStep1_1.setBindStatus(100);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
        mTvQrStatus.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.releaseScanLan();
        }
        DeviceBinder.release();
        super.onDestroy();
    }

    @Override
    public void showErrorStatus(int errorCode) {
		mAddQrGif.setVisibility(View.INVISIBLE);
		mBsvWifiStep1.setBindStatus(100);
		mBsvWifiStep1_1.setBindStatus(100);
		mBsvWifiStep2.setBindStatus(100);
		mBsvWifiStep3.setBindStatus(100);
		mBsvWifiStep1.setVisibility(View.INVISIBLE);
		mBsvWifiStep1_1.setVisibility(View.INVISIBLE);
		mBsvWifiStep2.setVisibility(View.INVISIBLE);
		mBsvWifiStep3.setVisibility(View.INVISIBLE);
		mTvQrStatus.setVisibility(View.VISIBLE);
		mTvQrStatus.setText("status:" + errorCode);
		showFailDialog();
	}

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.startScanLan();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.stopScanLan();
        }
    }

    @Override
    public void showWifiStepOne() {
        mBsvWifiStep1.setBindStatus(102);
        mBsvWifiStep1_1.setBindStatus(101);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep1_1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
        mTvQrStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * The dialog is built on the first failure and then reused; later calls only relabel the
     * button and show the dialog again.
     */
    void showFailDialog() {
		mBtnQrAdd.setText(R.string.qr_add_retry);
		mBtnQrAdd.setVisibility(View.VISIBLE);
		mAddQrGif.setVisibility(View.INVISIBLE);
		if (failDialog == null) {
			View dialogView;
			failDialog = new Dialog(this, R.style.Dialog_FS);
			failDialog.setCancelable(true);
			failDialog.setCanceledOnTouchOutside(true);
            dialogView = View.inflate(this, R.layout.dialog_wifi_qr_add_dev_failed_goscom, null);
            failDialog.setContentView(dialogView);
            dialogView.findViewById(R.id.net_check).setOnClickListener(new NetCheckClickListener(this));
            dialogView.findViewById(R.id.other_way).setOnClickListener(new AddWayClickListener(this));
        }
        failDialog.show();
    }
}
