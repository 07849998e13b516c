/*
 * Presenter for adding a device found on the local network. startScanLan hands devUid to
 * DeviceBinder with this object as callback; a match stops the scan, runs AddLanSaveOnSubscribe on
 * an io thread and delivers to AddLanBindObserver on the main thread. Platform results come
 * through OnPlatformEvent: an online query leads to bindDevice, which either force-unbinds first
 * or binds at once, and the bind result shows progress, a dialog or an error toast. Device data is
 * read from the shared AddDeviceInfo instance.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.app.Dialog;
import android.goscam.net.LanScan;
import android.util.Log;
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

public class AddLanPresenter extends BasePresenter<AddLanView> implements AddLanPresenterContract, DeviceBinder.LanSearchCallback {


    public boolean lanScanEnabled = true;
    /**
     * Compared with 0 in the bind error branch and with 1 in bindDevice.
     */
    int bindState;
    /**
     * Guards startScanLan and stopScanLan so each acts only once per scan.
     */
    boolean scanning;


    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        // Results without a command are ignored.
        if (platCmd == null) {
            return;
        }
        switch (platCmd) {
            default:
                break;
            case bindSmartDevice:
                if (result.getResponseCode() == 0)
                {
                    // Success hands over to the view's scanning animation, which ends in
                    // bindSuccessGoTo.
                    mView.showScanning();
                    return;
                }

                // Only with bindState 0 and hard-unbind support does -10101 get the non-cancelable
                // dialog whose confirm uses DialogDismissFinishListener; other cases fall to the
                // branches below.
                if (result.getResponseCode() == -10101 && this.bindState == 0 && AddDeviceInfo.getInfo().isSupportHardUnbind) {
                    final Dialog dialog = new Dialog(mActivity, R.style.Dialog_FS);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    View contentView = View.inflate(mActivity, R.layout.dialog_dev_un_reset, null);
                    dialog.setContentView(contentView);
                    View confirm = contentView.findViewById(R.id.btn_confirm);
                    confirm.setOnClickListener(new DialogDismissFinishListener(this, dialog));
                    dialog.show();
                } else {

                    //已经绑定过了
                    if (result.getResponseCode() == -10091) {
                        final Dialog dialog = new Dialog(mActivity, R.style.Dialog_FS);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        View contentView = View.inflate(mActivity, R.layout.dialog_dev_un_reset, null);
                        TextView msg = (TextView) contentView.findViewById(R.id.tv_msg);
                        // Reuses the same dialog layout with its message replaced; confirm uses
                        // DialogDismissGoMainListener.
                        msg.setText(R.string.dev_already_bind_yourself);
                        dialog.setContentView(contentView);
                        View confirm = contentView.findViewById(R.id.btn_confirm);
                        confirm.setOnClickListener(new DialogDismissGoMainListener(this, dialog));
                        dialog.show();
                    } else {
                        showToast(ErrorMessages.getErrorMsg(result.getResponseCode()));
                        mView.stopScanning();
                    }

                }
                break;
            case forceUnbindDevice:
                // Both 0 and -10093 continue to binding with the same arguments bindDevice uses.
                if (result.getResponseCode() == 0 || result.getResponseCode() == -10093) {
                    String devName = AddDeviceInfo.getInfo().devName;
                    int devType = AddDeviceInfo.getInfo().devType;
                    String uid = AddDeviceInfo.getInfo().devUid;
                    this.mPlatModule.bindSmartDevice(uid, true, devName, devType);
                } else {
                    showToast(ErrorMessages.getErrorMsg(result.getResponseCode()));
                    mView.stopScanning();
                }
                break;
            case queryDeviceNetOnline:

                if (result.getResponseCode() == 0) {//查询成功
                    boolean bool = ((QueryDeviceNetOnlineResult) result).isOnline;
                    if (bool) {
                        bindDevice();
                    } else {
                        // Offline asks again at once, so the query repeats until the platform
                        // reports online or returns an error.
                        this.mPlatModule.queryDeviceNetOnline(AddDeviceInfo.getInfo().devUid);
                    }
                } else {
                    showToast(ErrorMessages.getErrorMsg(result.getResponseCode()));
                    mView.stopScanning();
                }
                break;
        }

    }

    @Override
    public void onDevEvent(String devId, DevResult devResult) {
    }

    final void bindDevice() {
        // The view is updated before either platform call is made.
        mView.showNoDeviceFound();
        // Example: bindState 1 on a model with hard-unbind support calls forceUnbindDevice, and
        // its result then calls bindSmartDevice; bindState 0 binds directly.
        if (this.bindState == 1 && AddDeviceInfo.getInfo().isSupportHardUnbind) {
            this.mPlatModule.forceUnbindDevice(AddDeviceInfo.getInfo().devUid);

        } else {

            String devName = AddDeviceInfo.getInfo().devName;
            int devType = AddDeviceInfo.getInfo().devType;
            String uid = AddDeviceInfo.getInfo().devUid;
            this.mPlatModule.bindSmartDevice(uid, true, devName, devType);
        }

    }

    @Override
    public void onLanScanMatched(boolean matched, String label, String deviceId, String deviceData, int deviceType) {

        Log.e("ADD_DEV", "onLanScanMatched: " + deviceId);
        if (matched) {
            // Stopped first so no further scan callbacks arrive during the save and bind.
            this.stopScanLan();
            // The save runs on an io thread and the observer receives on the main thread, where
            // view calls are made.
            Observable.create(new AddLanSaveOnSubscribe(this, deviceId, deviceData))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddLanBindObserver(this, deviceType));


        }
    }

    @Override
    public void onLanScanTimeout() {
        // Clears the scanning flag so a later startScanLan can run again.
        this.stopScanLan();
        this.mView.showScanDevTimeOut();
    }

    public void releaseScanLan() {
        // Releases the LanScan instance itself, unlike stopScanLan, which only ends the current
        // search.
        LanScan.getInstance().release();
    }


    public void startScanLan() {
        if (!this.scanning) {
            Logger.log("ADD_DEV", "start_scan_lan");

            // The first step is updated as soon as a scan starts.
            this.mView.showDeviceFound();
            String devUid = AddDeviceInfo.getInfo().devUid;
            Log.e("ADD_DEV", "startScanLan: " + devUid);
            DeviceBinder deviceBinder = DeviceBinder.getInstance();
            deviceBinder.startScanLan(devUid, this);
            this.scanning = true;
        }


    }

    public void stopScanLan() {
        if (this.scanning) {
            Logger.log("ADD_DEV", "stop_scan_lan");

            DeviceBinder.getInstance().stopScanLan();
            this.scanning = false;
        }

    }


}
