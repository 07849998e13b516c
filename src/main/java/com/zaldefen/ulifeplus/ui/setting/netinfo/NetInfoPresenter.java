/*
 * Drives the net info screen: loadDeviceInfo shows a loading indicator and sends a device command,
 * and onDevEvent waits for a getDevInfo result. It then hides the indicator and either passes the
 * gateway, IP and netmask to the view or toasts the error text for the response code. Platform
 * events are ignored.
 */
package com.zaldefen.ulifeplus.ui.setting.netinfo;

import sdk.gos.core.device.model.DevInfo;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevInfoResult;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class NetInfoPresenter extends BasePresenter<NetInfoView> implements NetInfoPresenterContract {


    public void loadDeviceInfo() {
        showLoaing();
        mDevModule.pauseCommand(0);
    }

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    @Override
    public void onDevEvent(String s, DevResult devResult) {
        DevResult.DevCmd cmd = devResult.getDevCmd();
        int resultCode = devResult.getResponseCode();
        // Results for any other command are skipped and leave the loading indicator showing.
        if (DevResult.DevCmd.getDevInfo == cmd) {
            dismissLoading();
            if (resultCode == BaseResult.ResultCode.SUCCESS) {
                GetDevInfoResult getDevInfoResult = (GetDevInfoResult) devResult;
                DevInfo devInfo = getDevInfoResult.getDevInfo();
                mView.showGateway(devInfo.gateway);
                mView.showIp(devInfo.ip);
                mView.showNetMask(devInfo.netMask);
            } else {

                showToast(ErrorMessages.getErrorMessage(resultCode));
            }
        }
    }
}
