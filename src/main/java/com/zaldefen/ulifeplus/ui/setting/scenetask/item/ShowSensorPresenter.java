/*
 * Fetches a device's sensor list through the platform module and passes a successful result to the
 * sensor picker view. loadSensorList only sends the request, and the list comes back later as a
 * getDevSensorList platform event.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.item;

import app.platform.session.entity.DevSensor;

import com.obravia.platform.api.result.GetDevSensorListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.List;

public class ShowSensorPresenter extends BasePresenter<ShowSensorView> implements ShowSensorContract {


    @Override
    public void OnPlatformEvent(PlatResult platResult) {
        PlatResult.PlatCmd cmd = platResult.getPlatCmd();
        int responseCode = platResult.getResponseCode();

        switch (cmd) {
            //获取传感器列表
            case getDevSensorList:
                GetDevSensorListResult getDevSensorListResult = (GetDevSensorListResult) platResult;
                // Only response code 0 reaches the view. Any other code is dropped, so the picker
                // keeps showing its empty view.
                if (getDevSensorListResult.getResponseCode() == 0) {
                    List<DevSensor> devSensors = getDevSensorListResult.devSensorList;
                    mView.showSensors(devSensors);
                }
                break;
        }
    }

    public boolean loadSensorList(String deviceId) {

        // Returns whatever the platform module reports for sending the request, not the list
        // itself.
        return mPlatModule.getDevSensorList(deviceId);
    }

    @Override
    public void onDevEvent(String s, DevResult devResult) {
        DevResult.DevCmd command = devResult.getDevCmd();
        // Every device event falls to the default branch and is ignored.
        switch (command) {
            default:
                break;
        }
    }
}
