/*
 * Runs the screen that puts a device on Wi-Fi through its access point. On creation it asks the
 * presenter to set up and start a scan. The presenter's callbacks through the View methods then
 * show each stage using four step indicators, a retry button, a status line and two dialogs. Every
 * stage sets all four steps at once, and the success view waits two seconds before opening
 * MainActivityCM for the new device. Scanning is stopped and released on destroy, and each start
 * checks that GPS location is on.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.ap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.ActivityUtils;
import com.zaldefen.ulifeplus.views.BindStatusView;

/**
 * 设备使用AP设置网络及添加
 */
public class ApConfigWifiActivity extends BaseActivity<ApConfigWifiPresenter> implements ApConfigWifiContact.View {

	TextView mTextTitle;
	Button mBtnQrAdd;
	GifView mAddQrGif;
	BindStatusView mBsvWifiStep1;
	BindStatusView mBsvWifiStep2;
	BindStatusView mBsvWifiStep3;
	BindStatusView mBsvWifiStep4;
	TextView mTvQrStatus;

	/**
	 * Built once, on first use in showSettingWifiView; noticeTv points into it, so later calls
	 * only change its text.
	 */
	private Dialog connectDialog;
	private TextView noticeTv;

	/**
	 * The help dialog, which showHelpDialog builds on first use and then reuses.
	 */
	Dialog dialog;

	/**
	 * Created along with the activity on the main thread, so posted work runs there; onDestroy
	 * clears it.
	 */
	private final Handler mHandler = new Handler();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_config_wifi;
	}

	@Override
	protected void getIntentExtras(Intent intent) {

	}

	@Override
	protected void initEventAndData(Bundle savedInstanceState) {
		mTextTitle.setText(R.string.add_dev_title);
		mAddQrGif.setGifImage(R.drawable.wifi_configuration);
		// initScan must come before startScan; the retry button reuses the same startScan.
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
		// Removing pending callbacks keeps the delayed jump to MainActivityCM from firing after
		// the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
		if (mPresenter != null) {
			// Scanning is stopped before it is released.
			mPresenter.stopScanLan();
			mPresenter.releaseScanLan();
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityUtils.onActivityStart(this);

		LocationManager locManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		// This check runs on every onStart, so returning from settings with GPS still off shows
		// the notice again; OK finishes the screen.
		if (!locManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			AlertDialog.Builder dialog2 = new AlertDialog.Builder(this);
			dialog2.setTitle("Notice");

			dialog2.setMessage(R.string.location_permission_tip);
			dialog2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick( DialogInterface dialog, int which ){
					dialog.dismiss();
					finish();
				}
			});
			dialog2.show();
		}
	}

	@Override
	public void showDevStatusView(boolean isOver) {

		// With false, every step is reset and the steps and animation are hidden; with true, all
		// four steps get the final value and the navigation is scheduled.
		if(!isOver){
			mBsvWifiStep1.setBindStatus(100);
			mBsvWifiStep2.setBindStatus(100);
			mBsvWifiStep3.setBindStatus(100);
			mBsvWifiStep4.setBindStatus(100);
			mBsvWifiStep1.setVisibility(View.INVISIBLE);
			mBsvWifiStep2.setVisibility(View.INVISIBLE);
			mBsvWifiStep3.setVisibility(View.INVISIBLE);
			mBsvWifiStep4.setVisibility(View.INVISIBLE);
			mAddQrGif.setVisibility(View.INVISIBLE);
		}else{
			mBsvWifiStep1.setBindStatus(102);
			mBsvWifiStep2.setBindStatus(102);
			mBsvWifiStep3.setBindStatus(102);
			mBsvWifiStep4.setBindStatus(102);
			mBsvWifiStep1.setVisibility(View.VISIBLE);
			mBsvWifiStep2.setVisibility(View.VISIBLE);
			mBsvWifiStep3.setVisibility(View.VISIBLE);
			mBsvWifiStep4.setVisibility(View.VISIBLE);

			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					Intent intent = new Intent(ApConfigWifiActivity.this, MainActivityCM.class);
					intent.putExtra("EXTRA_NEW_INTENT_TYPE", 1003);
					// devUid is read when the runnable runs, two seconds later, not when it is
					// posted.
					intent.putExtra("EXTRA_DEVICE_ID", AddDeviceInfo.getInfo().devUid);
					startActivity(intent);
				}
			}, 2000);

		}
	}

	@Override
	public void showErrorCodeView(int errorCode) {
		mTvQrStatus.setVisibility(View.VISIBLE);
		// For example, an error code of 5 shows "Status:5"; startSearchApView hides the line
		// again.
		mTvQrStatus.setText("Status:" + errorCode);
	}

	void showHelpDialog(){
		// Because the dialog is created only once, its listener is attached once and repeated
		// timeouts reuse the same dialog.
		if (dialog == null) {
			dialog = new Dialog(this, R.style.Dialog_FS);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			View inflate = View.inflate(this, R.layout.dialog_ap_set_wifi_help, null);
			dialog.setContentView(inflate);
			inflate.findViewById(R.id.net_know).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		dialog.show();
	}

	@Override
	public void showScanDevTimeOut() {
		// The steps are reset but left visible, and the retry button comes back; clicking it calls
		// startScan again.
		mBsvWifiStep1.setBindStatus(100);
		mBsvWifiStep2.setBindStatus(100);
		mBsvWifiStep3.setBindStatus(100);
		mBsvWifiStep4.setBindStatus(100);
		mBtnQrAdd.setEnabled(true);
		mBtnQrAdd.setVisibility(View.VISIBLE);
		mBtnQrAdd.setText(R.string.qr_add_retry);

		showHelpDialog();

	}

	@Override
	public void showSettingWifiView(String msg) {
		// Back presses and outside touches cannot dismiss this dialog, so the user must either
		// open Wi-Fi settings or leave the screen with cancel.
		if(connectDialog==null){
			connectDialog = new Dialog(this, R.style.Dialog_FS);
			connectDialog.setCancelable(false);
			connectDialog.setCanceledOnTouchOutside(false);
			View inflate = View.inflate(this, R.layout.dialog_retry_connect_wifi, null);
			noticeTv = (TextView) inflate.findViewById(R.id.tv_msg);
			connectDialog.setContentView(inflate);
			inflate.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					connectDialog.dismiss();
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
				}
			});
			inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					connectDialog.dismiss();
					finish();
				}
			});

		}
		noticeTv.setText(msg);
		connectDialog.show();

		// As in the timeout path, the steps are reset and the button is re-enabled for a retry.
		mBsvWifiStep1.setBindStatus(100);
		mBsvWifiStep2.setBindStatus(100);
		mBsvWifiStep3.setBindStatus(100);
		mBsvWifiStep4.setBindStatus(100);
		mBtnQrAdd.setEnabled(true);
		mBtnQrAdd.setVisibility(View.VISIBLE);
		mBtnQrAdd.setText(R.string.qr_add_retry);
	}

	@Override
	public void startConnectApView() {
		// Each stage method moves the 101 value one step forward and gives the earlier steps 102:
		// search marks step 1, connect step 2 and send step 3.
		mBsvWifiStep1.setBindStatus(102);
		mBsvWifiStep2.setBindStatus(101);
		mBsvWifiStep3.setBindStatus(100);
		mBsvWifiStep4.setBindStatus(100);
		mBsvWifiStep1.setVisibility(View.VISIBLE);
		mBsvWifiStep2.setVisibility(View.VISIBLE);
		mBsvWifiStep3.setVisibility(View.VISIBLE);
		mBsvWifiStep4.setVisibility(View.VISIBLE);

		// While a stage is in progress the button stays disabled and hidden; only
		// showScanDevTimeOut and showSettingWifiView bring it back.
		mBtnQrAdd.setEnabled(false);
		mBtnQrAdd.setVisibility(View.INVISIBLE);
	}

	@Override
	public void startSearchApView() {
		// A new search clears any earlier status text and shows the animation that
		// showDevStatusView(false) hides.
		mTvQrStatus.setVisibility(View.INVISIBLE);
		mBsvWifiStep1.setBindStatus(101);
		mBsvWifiStep2.setBindStatus(100);
		mBsvWifiStep3.setBindStatus(100);
		mBsvWifiStep4.setBindStatus(100);
		mBsvWifiStep1.setVisibility(View.VISIBLE);
		mBsvWifiStep2.setVisibility(View.VISIBLE);
		mBsvWifiStep3.setVisibility(View.VISIBLE);
		mBsvWifiStep4.setVisibility(View.VISIBLE);
		mAddQrGif.setVisibility(View.VISIBLE);

		mBtnQrAdd.setEnabled(false);
		mBtnQrAdd.setVisibility(View.INVISIBLE);

	}

	@Override
	public void startSendWifiView() {
		mBsvWifiStep1.setBindStatus(102);
		mBsvWifiStep2.setBindStatus(102);
		mBsvWifiStep3.setBindStatus(101);
		mBsvWifiStep4.setBindStatus(100);
		mBsvWifiStep1.setVisibility(View.VISIBLE);
		mBsvWifiStep2.setVisibility(View.VISIBLE);
		mBsvWifiStep3.setVisibility(View.VISIBLE);
		mBsvWifiStep4.setVisibility(View.VISIBLE);

		mBtnQrAdd.setEnabled(false);
		mBtnQrAdd.setVisibility(View.INVISIBLE);
	}
}
