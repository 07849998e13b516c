/*
 * Drives the online Wi-Fi config screen by sending device commands and handling their replies.
 * requestWifiList and sendWifiConfig show loading and issue a scan or a credentials command
 * through mDevModule; replies arrive in onDevEvent, chosen by command type. A list reply is
 * filtered and sorted before reaching the view, while a set reply shows a success or failure toast
 * and then leaves for the main screen.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import app.device.session.wifi.model.WifiInfo2;

import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevWifiListResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OnlineConfigPresenter extends BasePresenter<OnlineConfigView> implements OnlineConfigPresenterContract {

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }


    /**
     * 向设备发送wifi配置信息
     */
    public void sendWifiConfig(String wifiname, String wifiPassword) {
        showLoaing();
        mDevModule.sendStringCommandWithPairAndRange(0, wifiname, wifiPassword, 0, 0);
    }

    /**
     * 请求wifi列表
     */
    public void requestWifiList() {
        showLoaing();
        mDevModule.scanCommand(0);
    }

    @Override
    public void onDevEvent(String s, DevResult result) {
        DevResult.DevCmd devCmd = result.getDevCmd();
        int responseCode = result.getResponseCode();
        // Replies to any other command fall through both branches and are ignored.
        if (devCmd == DevResult.DevCmd.getDevWifiList) {
            if (responseCode == 0) {
                //获取成功
                GetDevWifiListResult rst = (GetDevWifiListResult) result;
                List<WifiInfo2> wifiInfoList = rst.getDevWifiInfoList();
                // An explicit iterator is needed to remove entries mid-loop; removing from the
                // list inside a for-each loop would throw ConcurrentModificationException. The
                // device's list itself is changed.
                for (Iterator iterator = wifiInfoList.iterator(); iterator.hasNext(); ) {
                    WifiInfo2 w = (WifiInfo2) iterator.next();
                    if (TextUtils.isEmpty(w.ssid)) {
                        //过滤掉wifi名称为空的wifi
                        iterator.remove();
                    }
                }

                // Lists of zero or one entry need no sort. For example, signals 40, 80, 60 end up
                // as 80, 60, 40.
                if (wifiInfoList.size() > 1) {
                    //根据信号强度排序
                    Collections.sort(wifiInfoList, new WifiSignalComparator(this));
                }
                // On this path showWifiList dismisses the loading indicator; the failure branch
                // must dismiss it itself.
                mView.showWifiList(wifiInfoList);
            } else {
                //获取失败
                ToastUtil.showIconToast(
                        mActivity,
                        R.drawable.ic_set_failed,
                        mActivity.getString(R.string.request_info_failed),
                        R.dimen.w_22px);
                dismissLoading();
            }
        } else if (devCmd == DevResult.DevCmd.setWifiInfo) {
            // Success and failure both end by going to MainActivityCM, so the screen closes either
            // way; failure also adds a toast with the message for the response code.
            if (responseCode == 0) {
                //设置成功
                ToastUtil.showIconToast(
                        mActivity,
                        R.drawable.ic_set_success,
                        mActivity.getString(R.string.set_success),
                        R.dimen.w_22px);
            } else {
                //设置失败
                ToastUtil.showIconToast(
                        mActivity,
                        R.drawable.ic_set_failed,
                        mActivity.getString(R.string.set_failed),
                        R.dimen.w_22px);
                showToast(ErrorMessages.getErrorMessage(responseCode));
            }
            //跳转到主界面
            readyGoFinish(MainActivityCM.class);
        }
    }
}
