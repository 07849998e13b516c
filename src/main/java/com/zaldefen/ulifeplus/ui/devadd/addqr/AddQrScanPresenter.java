/*
 * Turns a successful device configuration into a platform binding and reports each stage to
 * AddQrScanView. onConfigResult stops the scan and runs AddDeviceSubscriber off the main thread.
 * startBind sends either a force-unbind or a bind, and OnPlatformEvent routes the platform
 * replies. Those replies chain unbind into bind, repeat online queries and map bind errors to
 * dialogs or a toast.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QueryDeviceNetOnlineResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.DeviceBinder;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ulife.zaldefen.com.loglib.Logger;

public class AddQrScanPresenter extends BasePresenter<AddQrScanView> implements AddQrScanPresenterApi, DeviceBinder.LanSearchCallback {
    public boolean unbindFirst = true;
    /**
     * Lets stopScanLan stop the DeviceBinder scan once until this is set true again.
     */
    boolean scanningLan;
    /**
     * startBind force-unbinds first when this is 1 and hard unbind is supported, and the -10101
     * dialog appears only when this is 0.
     */
    int bindState;

    /**
     * Example: bindState 1 with isSupportHardUnbind sends forceUnbindDevice; a reply of 0 or
     * -10093 then sends bindSmartDevice with the same uid, name and type.
     */
    final void startBind() {
        this.mView.showWifiConnecting();
        if (bindState == 1 && AddDeviceInfo.getInfo().isSupportHardUnbind) {
            mPlatModule.forceUnbindDevice(AddDeviceInfo.getInfo().devUid);
        } else {
            String devName = AddDeviceInfo.getInfo().devName;
            int devType = AddDeviceInfo.getInfo().devType;
            String uid = AddDeviceInfo.getInfo().devUid;
            mPlatModule.bindSmartDevice(uid, true, devName, devType);
        }
    }

    /**
     * Bind errors without a dialog fall through to the shared tail, where errorCode is non-zero
     * and the failure path runs. For example, -10101 with bindState 1 ends there.
     */
    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int errorCode = result.getResponseCode();
        if (PlatResult.PlatCmd.bindSmartDevice == cmd) {
            this.dismissLoading();
            if (errorCode == 0) {
                this.mView.showBindResult(true, 0);
                return;
            }

            Dialog dialog;
            View.OnClickListener listener;
            View view;
            // Non-cancelable dialog whose confirm button goes through GoWifiSelectListener with
            // this dialog.
            if (errorCode == -10101 && bindState == 0 && AddDeviceInfo.getInfo().isSupportHardUnbind) {
                dialog = new Dialog(this.mActivity, R.style.Dialog_FS);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                view = View.inflate(this.mActivity, R.layout.dialog_dev_un_reset, null);
                dialog.setContentView(view);

                View confirmButton = view.findViewById(R.id.btn_confirm);
                listener = new GoWifiSelectListener(this, dialog);
                confirmButton.setOnClickListener(listener);
                dialog.show();
                return;
            }

            // Reuses the dialog_dev_un_reset layout with a different message, and its confirm
            // button goes through GoMainListener instead.
            if (errorCode == -10091) {
                dialog = new Dialog(this.mActivity, R.style.Dialog_FS);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                view = View.inflate(this.mActivity, R.layout.dialog_dev_un_reset, null);
                TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
                tvMsg.setText(R.string.dev_already_bind_yourself);
                dialog.setContentView(view);

                View confirmButton = view.findViewById(R.id.btn_confirm);
                listener = new GoMainListener(this, dialog);
                confirmButton.setOnClickListener(listener);

                dialog.show();
                return;
            }
        } else if (PlatResult.PlatCmd.forceUnbindDevice == cmd) {
            // Either code leads on to the bind with the loading indicator still up. Any other code
            // dismisses it, shows the error text and closes the activity.
            if (errorCode == 0 || errorCode == -10093) {
                String devName = AddDeviceInfo.getInfo().devName;
                int devType = AddDeviceInfo.getInfo().devType;
                String uid = AddDeviceInfo.getInfo().devUid;
                mPlatModule.bindSmartDevice(uid, true, devName, devType);
                return;
            }

            this.dismissLoading();
            this.showToast(ErrorMessages.getErrorMessage(errorCode));
            this.mActivity.finish();
            return;
        } else if (PlatResult.PlatCmd.queryDeviceNetOnline != cmd) {
            return;
        }

        // An offline reply sends the same query again at once, so polling goes on until the device
        // reports online or the query returns an error.
        if (errorCode == 0) {
            QueryDeviceNetOnlineResult netOnlineResult = (QueryDeviceNetOnlineResult) result;
            if (netOnlineResult.isOnline) {
                this.startBind();
                return;
            }

            // not online yet, query again
            this.mPlatModule.queryDeviceNetOnline(AddDeviceInfo.getInfo().devUid);
            return;
        }

        this.showToast(ErrorMessages.getErrorMessage(errorCode));
        // Failure is reported with code 0 whatever errorCode was, so the activity shows status:0.
        this.mView.showBindResult(false, 0);
    }

    /**
     * Only success acts. Scanning stops first, AddDeviceSubscriber runs on an io thread, and
     * BindResultObserver gets its output and isOnline on the main thread.
     */
    @Override
    public void onConfigResult(boolean isSuccess, String reason, String uid, String devicePwd, int isOnline) {
        if (isSuccess) {
            this.stopScanLan();
            Observable.create(new AddDeviceSubscriber(this, uid, devicePwd))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BindResultObserver(this, isOnline));
        }
    }

    /**
     * Cancelling stops scanning and reports failure through showBindFailed with code 0.
     */
    @Override
    public void onCancel() {
        this.stopScanLan();
        this.mView.showBindFailed(0);
    }

    @Override
    public void onDevEvent(String uid, DevResult devResult) {
    }

    public void stopScanLan() {
        if (this.scanningLan) {
            Logger.log("ADD_DEV", "stop_scan_lan");
            DeviceBinder.getInstance().stopScan();
            this.scanningLan = false;
        }
    }
}
