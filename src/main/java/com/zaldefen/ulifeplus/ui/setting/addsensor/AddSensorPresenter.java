/*
 * Passes sensor requests from the add-sensor screen to the mDevModule and mPlatModule fields it
 * gets from its base class: IoT commands are keyed by sn and id, and the platform sensor list is
 * keyed by uuid. Each request method returns only the module's boolean and gives back no data.
 * Results arrive later through OnPlatformEvent and onDevEvent, which choose a view callback by
 * command and call it only when the response code is 0.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import app.sdk.model.device.iot.IotSensorInfo;
import app.platform.session.entity.DevSensor;

import com.obravia.platform.api.result.GetDevSensorListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetIotSensorStateResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.List;

public class AddSensorPresenter extends BasePresenter<AddSensorView> implements AddSensorPresenterContract{

    /**
     * Holds the delMsgPending value of the latest modifyDeviceSensor call, and decides whether a
     * successful modifyDevSensorInfo response is shown to the view.
     */
    private boolean modifyNotifyPending;

    public boolean deleteIotSensor(int sn,int id){
        return  mDevModule.deleteIotSensor(sn,id);
    }

    public boolean updateIotSensor(int sn,int id,String name){
        return  mDevModule.stopCommandWithName(sn,id,name);
    }
    public boolean addIotSensor(int sn,int id,String uuid,int type,int state){
        return  mDevModule.sendCommandWithNameAndRange(sn,id,uuid,type,state);
    }
    public boolean querySensorState(int sn,String uuid){
        return mDevModule.getIotSensorState(0,uuid);
    }
    public boolean fetchDevSensorList(String uuid){
        return mPlatModule.getDevSensorList(uuid);
    }
    public boolean deleteDeviceSensor(String uuid,String sensorId){
        return mPlatModule.deleteDeviceSensor(uuid, sensorId);
    }
    public boolean addDeviceSensor(String uuid, String name, int type, int state, String sn, String id) {
        return  mPlatModule.addDeviceSensor(uuid, name, type, state, sn, id);
    }
    public boolean modifyDeviceSensor(String uuid,String sensorId,int sensorType, String name, boolean delMsgPending){
        // Stored before the request goes out, so the flag is already set when the response event
        // is handled.
        this.modifyNotifyPending = delMsgPending;
        return mPlatModule.modifyDevSensorInfo(uuid, sensorId,  sensorType, name);
    }
    @Override
    public void OnPlatformEvent(PlatResult result) {
            PlatResult.PlatCmd cmd = result.getPlatCmd();
            int responseCode = result.getResponseCode();
            // Commands other than the two below are ignored, and the cast in the list branch
            // assumes getDevSensorList always arrives as a GetDevSensorListResult.
            switch (cmd) {
                case getDevSensorList:
                    GetDevSensorListResult rst = (GetDevSensorListResult) result;
                    if (rst.getResponseCode() == 0) {
                        List<DevSensor> deviceList = rst.devSensorList;
                        this.mView.showDevSensorList(deviceList);
                    }
                    break;
                case modifyDevSensorInfo:
                    if (responseCode == 0 && modifyNotifyPending) {
                        mView.showModifySuccess();
                    }
                    break;
            }
        }
    @Override
    public void onDevEvent(String uuid, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int err = result.getResponseCode();
        // Only state queries and IoT deletions reach the view, and a non-zero error code is not
        // reported to it at all.
        switch (cmd) {
            case getIotSensorState:
                if (0 == err) {
                    GetIotSensorStateResult rst = (GetIotSensorStateResult) result;
                    List<IotSensorInfo> iotSensorInfos = rst.iotSensorInfos;
                    this.mView.showIotSensorStates(iotSensorInfos, rst.strobeSirenState);
                }
                break;


            case deleteIotSensor:
                if (0 == err) {
                    mView.showDeleteSuccess();
                }
                break;

        }

    }

}
