/*
 * Presenter for the cloud status list, driven by platform replies in OnPlatformEvent.
 * loadCloudServiceList requests plan info for every device. A successful reply stores the list and
 * requests the user's removed devices. That reply fills in names and capabilities for removed
 * entries and then shows the list. refreshDeviceService requests one device's current plan, which
 * is passed to the view as a single-row update.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion;

import android.text.TextUtils;

import app.platform.session.user.device.ForceDevInfo;

import com.obravia.platform.api.result.GetUserForceDevResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.cloud.request.result.CloudCurrentServiceResult;
import com.zaldefen.ulifeplus.cloud.request.result.ListResultResponse;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.List;

public class CloudStatusListPresenter extends BasePresenter<CloudStatusListView> implements CloudStatusPresenterContract {

    /**
     * Holds the list from the first reply; the activity's click listener also passes it to the
     * detail screen.
     */
    List<DeviceCloudServiceInfo> devices;

    //未选中的position
    protected int selectedPosition = -1;

    @Override
    public void onDevEvent(String deviceId, DevResult devResult) {

    }

    @Override
    public void OnPlatformEvent(PlatResult platResult) {
        PlatResult.PlatCmd platCmd = platResult.getPlatCmd();
        int responseCode = platResult.getResponseCode();
        if (platCmd == PlatResult.PlatCmd.getAllDevicesSetMenuInfo) {
            if (responseCode == 0) {
                dismissLoading();
                ListResultResponse listResultResponse = (ListResultResponse) platResult;
                devices = listResultResponse.getList();
                // A null or empty list stops the chain here, so showDeviceList is never called.
                if (devices == null || devices.isEmpty()) {
                    //无设备信息
                    return;
                }
                fetchAllDeviceStatus(devices);
            }
        } else if (platCmd == PlatResult.PlatCmd.getUserForceDev) {
            // In this branch loading is dismissed and the list shown whatever the response code; a
            // failed reply shows the list without the filled-in names.
            dismissLoading();
            if (responseCode == 0) {
                GetUserForceDevResult getUserForceDevResult = (GetUserForceDevResult) platResult;
                List<ForceDevInfo> forceDevInfoList = getUserForceDevResult.forceDevList;
                if (forceDevInfoList != null && !forceDevInfoList.isEmpty()) {
                    // fill in name and capability of removed devices
                    for (DeviceCloudServiceInfo dci : devices) {
                        CloudSetMenuInfo cloudSetMenuInfo = dci.getCloudSetMenuInfo();
                        // Only entries whose plan status is "7" get a name and capability, taken
                        // from the first removed-device record with the same id.
                        if (cloudSetMenuInfo != null && TextUtils.equals(cloudSetMenuInfo.getStatus(), "7")) {
                            for (ForceDevInfo fdi : forceDevInfoList) {
                                if (dci.getDeviceId().equals(fdi.deviceId)) {
                                    dci.setDeviceName(fdi.deviceName);
                                    dci.setDevCap(fdi.devCap);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            mView.showDeviceList(devices);
        } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudCurrentService) {
            dismissLoading();
            //单独更新当前item
            CloudCurrentServiceResult result = (CloudCurrentServiceResult) platResult;
            mView.updateCloudMenuInfo(result.getCloudSetMenuInfo());
        }
    }

    public void refreshDeviceService(String devId) {
        showLoaing();
        mPlatModule.getCloudCurrentService(devId);
    }


    /**
     * The reply is handled in the getUserForceDev branch of OnPlatformEvent.
     */
    public void fetchAllDeviceStatus(List<DeviceCloudServiceInfo> dev) {
        showLoaing();
        mPlatModule.getUserForceDev();
    }


    public void loadCloudServiceList() {
        showLoaing();
        // Requests plan info for the devices currently held by DeviceManager.
        mPlatModule.getAllDevicesSetMenuInfo(DeviceManager.getInstance().getDevices());
    }

}
