/*
 * Binds a device over mobile data as a chain of platform calls. startBind checks whether the
 * device is registered. An offline reply schedules another check two seconds later. An online
 * reply either force-unbinds the device first or binds it straight away. The isBinding flag guards
 * the chain, so a second start does nothing. The presenter is itself the timeout Runnable: it is
 * posted 120000 ms ahead and removed on cancel or once the device is online.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

import android.os.Handler;

import com.obravia.platform.api.result.CheckDeviceRegisterResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class Add4GPresenter extends BasePresenter<Add4GView> implements Add4GPresenterContract, Runnable {

    /**
     * Set true by startBind. Set false by a bind reply, a failed forced unbind, cancelBind or the
     * timeout.
     */
    boolean isBinding = false;
    final int bindTimeoutMillis = 120000;
    Handler handler = new Handler();

    @Override
    public void OnPlatformEvent(PlatResult msg) {
        int result = msg.getResponseCode();
        if (msg.getPlatCmd() == PlatResult.PlatCmd.bindSmartDevice) {
            dismissLoading();
            isBinding = false;
            mView.onBindResult(msg.getResponseCode());
        } else if (PlatResult.PlatCmd.forceUnbindDevice == msg.getPlatCmd()) {
            // -10093 is let through like 0, so the bind still follows for that code. Any other
            // non-zero code ends the attempt with a toast.
            if (result != 0 && result != -10093) {
                isBinding = false;
                dismissLoading();
                showToast(ErrorMessages.getMessage(result));
                return;
            }
            // The bind reads the shared AddDeviceInfo, so it must still describe the target device
            // at this point.
            mPlatModule.bindSmartDevice(AddDeviceInfo.getInfo().devUid, true, AddDeviceInfo.getInfo().devName, AddDeviceInfo.getInfo().devType);
        } else if (PlatResult.PlatCmd.checkDeviceRegister == msg.getPlatCmd()) {
            CheckDeviceRegisterResult result1 = (CheckDeviceRegisterResult) msg;
            // A reply after a timeout or a cancel starts nothing
            if (!isBinding) {
                return;
            }
            if (!result1.isOnline) {
                // Device not online yet: check again while still binding
                if (isBinding) {
                    // The retry only calls checkDeviceRegister again, so the loop repeats every
                    // 2000 ms until the device is online or the flag is cleared.
                    handler.postDelayed(new RetryBindRunnable(this), 2000);
                }
                return;
            }
            // Removing this runnable cancels the 120000 ms timeout as soon as the device is
            // online.
            handler.removeCallbacks(this);
            if (AddDeviceInfo.getInfo().isSupportHardUnbind && !AddDeviceInfo.getInfo().isUnbind) {
                mPlatModule.forceUnbindDevice(AddDeviceInfo.getInfo().devUid);
            } else {
                String qrKey = AddDeviceInfo.getInfo().devName;
                int type = AddDeviceInfo.getInfo().devType;
                mPlatModule.bindSmartDevice(AddDeviceInfo.getInfo().devUid, true, qrKey, type);
            }
        }
    }

    @Override
    public void onDevEvent(String p0, DevResult p1) {
        // not use
    }

    public void startBind() {
        if (! isBinding) {
            isBinding = true;
            showLoaing();
            // The timeout is armed before the first check, so it still fires if no check reply
            // ever arrives.
            handler.postDelayed(this, bindTimeoutMillis);
            mPlatModule.checkDeviceRegister(AddDeviceInfo.getInfo().devUid);
        }
    }

    public void cancelBind() {
        if (isBinding) {
            handler.removeCallbacks(this);
            isBinding = false;
        }
    }

    // Bind timed out
    @Override
    public void run() {
        isBinding = false;
        dismissLoading();
        mView.onAddFailed();
    }

}
