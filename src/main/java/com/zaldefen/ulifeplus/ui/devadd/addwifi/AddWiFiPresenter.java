/*
 * Presenter for the Wi-Fi add flow that reacts to smart-connection callbacks and platform results.
 * The first successful match stops scanning, saves the credentials on an io thread and hands the
 * bind type to an observer on the main thread. OnPlatformEvent then chains online checks, an
 * optional forced unbind and the bind request, and reports the outcome through mView. bindMode and
 * the shared AddDeviceInfo decide whether a forced unbind comes first.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.app.Dialog;
import android.goscam.smartconn.SmartConnection;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QueryDeviceNetOnlineResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ulife.zaldefen.com.loglib.Logger;

public class AddWiFiPresenter extends BasePresenter<AddWiFiView> implements AddWiFiContractPresenter, SmartConnection.SmartConnectionCallback {
    private final int timeoutSeconds = 120;
    public boolean autoConnect = true;
    int bindMode;
    /**
     * Set by the first matched callback and never cleared in this class, so later matches are
     * ignored.
     */
    boolean matched;
    boolean scanning;
    SmartConnection smartConnection;

	@Override
	public void OnPlatformEvent(PlatResult platResult) {
		PlatResult.PlatCmd req = platResult.getPlatCmd();
		int responseCode = platResult.getResponseCode();
		String str;
		int devType;
		String uid;
		Dialog dialog;
		if (PlatResult.PlatCmd.bindSmartDevice == req) {
			if (responseCode == 0) {
				mView.onBindResult(true, 0);
				return;
			} else if (responseCode == -10101 && bindMode == 0 && AddDeviceInfo.getInfo().isSupportHardUnbind) {
				dialog = new Dialog(mActivity, R.style.Dialog_FS);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				View dialogView = View.inflate(mActivity, R.layout.dialog_dev_un_reset, null);
				dialog.setContentView(dialogView);
				dialogView.findViewById(R.id.btn_confirm).setOnClickListener(new WifiSelectClickListener(this, dialog));
				dialog.show();
				return;
            } else if (responseCode == -10091) {
                Dialog boundDialog = new Dialog(mActivity, R.style.Dialog_FS);
                boundDialog.setCancelable(false);
                boundDialog.setCanceledOnTouchOutside(false);
                View boundView = View.inflate(mActivity, R.layout.dialog_dev_un_reset, null);
                ((TextView) boundView.findViewById(R.id.tv_msg)).setText(R.string.dev_already_bind_yourself);
                boundDialog.setContentView(boundView);
                boundView.findViewById(R.id.btn_confirm).setOnClickListener(new MainActivityClickListener(this, boundDialog));
                boundDialog.show();
                return;
			}
		} else if (PlatResult.PlatCmd.forceUnbindDevice == req) {
			// Codes 0 and -10093 both go on to bind with the stored name, type and uid. Any other
			// code shows its message and closes the activity.
			if (responseCode != 0 && responseCode != -10093) {
				showToast(ErrorMessages.getMessage(responseCode));
				mActivity.finish();
				return;
			}
			str = AddDeviceInfo.getInfo().devName;
			devType = AddDeviceInfo.getInfo().devType;
			uid = AddDeviceInfo.getInfo().devUid;
			mPlatModule.bindSmartDevice(uid, true, str, devType);
			return;
		} else if (PlatResult.PlatCmd.queryDeviceNetOnline == req) {
			if (responseCode == 0) {
				// An offline result sends the same query again right away, so binding starts as
				// soon as the device reports online.
				if (((QueryDeviceNetOnlineResult) platResult).isOnline) {
					bindDevice();
					return;
				} else {
					mPlatModule.queryDeviceNetOnline(AddDeviceInfo.getInfo().devUid);
					return;
				}
			}
		} else {
			return;
		}
		// The view always receives error code 0 here, whatever responseCode was, so the screen
		// reads "status:0".
		showToast(ErrorMessages.getMessage(responseCode));
		this.mView.onBindResult(false, 0);
	}

    @Override
    public void onDevEvent(String devId, DevResult devResult) {
    }

    @Override
    public void onSmartConnectionMatched(String uid, String pwd, boolean isMatched, long costInMill, int ybind) {
        Logger.log("ADD", "MATCHED :: uid=" + uid + ";matched=" + isMatched + ";costInMill=" + costInMill + ";ybind=" + ybind);
        // The matched flag lets only the first positive match start the save-and-bind chain.
        if (isMatched && !this.matched) {
            this.matched = true;
            stopScanLan();
            Observable.create(new SaveWifiSubscriber(this, uid, pwd)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BindStateObserver(this, ybind));
        }
    }

    @Override
    public void onSmartConnectionTimeout(String uid) {
        stopScanLan();
        mHandler.post(new TimeoutRunnable(this));
    }

    public void stopScanLan() {
        // The two checks keep repeat calls harmless: a second call finds scanning false and does
        // nothing.
        if (this.scanning && this.smartConnection != null) {
            this.smartConnection.stop();
            this.scanning = false;
        }
    }

    final void bindDevice() {
        String devName;
        int devType;
        String devUid;
        this.mView.showWifiStepConnecting();
        // With bindMode 1 and hard unbind supported, the bind waits for the forceUnbindDevice
        // result in OnPlatformEvent; otherwise it is requested directly.
        if (bindMode == 1 && AddDeviceInfo.getInfo().isSupportHardUnbind) {
            mPlatModule.forceUnbindDevice(AddDeviceInfo.getInfo().devUid);
            return;
        }
        devName = AddDeviceInfo.getInfo().devName;
        devType = AddDeviceInfo.getInfo().devType;
        devUid = AddDeviceInfo.getInfo().devUid;
        mPlatModule.bindSmartDevice(devUid, true, devName, devType);
    }
}
