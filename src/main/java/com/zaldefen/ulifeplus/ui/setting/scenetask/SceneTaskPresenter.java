/*
 * Connects the scene task screen to the platform and device modules. Request methods forward to
 * those modules and return their boolean result. Replies come back asynchronously through
 * OnPlatformEvent and onDevEvent, which pick the result type by command and pass its data to the
 * view only when the response code is 0. Failed replies and other commands are dropped, so the
 * view gets no callback for them.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask;

import app.sdk.model.device.iot.IotSensorInfo;
import app.platform.session.entity.SceneTask;

import com.obravia.platform.api.result.GetSceneIfExeListResult;
import com.obravia.platform.api.result.GetSceneTaskListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetIotSensorStateResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.List;

public class SceneTaskPresenter extends BasePresenter<SceneTaskView> implements SceneTaskPresenterApi {

    @Override
    public void OnPlatformEvent(PlatResult pr) {
        PlatResult.PlatCmd cmd = pr.getPlatCmd();
        int responseCode = pr.getResponseCode();
        switch (cmd) {
            case getSceneTaskList:
                // The cast relies on the command identifying the result's subclass.
                GetSceneTaskListResult result = (GetSceneTaskListResult) pr;
                if (result.getResponseCode() == 0) {
                    List<SceneTask> sceneTaskList = result.sceneTaskList;
                    // A null list is passed on as is, and the view treats it like an empty one.
                    mView.onSceneTaskList(sceneTaskList);

                }
                break;
            case getSceneIfExeList:
                GetSceneIfExeListResult getSceneIfExeListResult = (GetSceneIfExeListResult) pr;
                if(getSceneIfExeListResult.getResponseCode() == 0){
                    // The execution list is passed along, but the activity uses only the condition
                    // list.
                    mView.onSceneIfExeList(getSceneIfExeListResult.sceneTaskId,
                                    getSceneIfExeListResult.exeSensorList,
                                    getSceneIfExeListResult.ifSensorList);
                }
                break;
            default:
                break;


        }

    }

    @Override
    public void onDevEvent(String devId, DevResult pr) {
        DevResult.DevCmd cmd = pr.getDevCmd();
        int responseCode = pr.getResponseCode();
        switch (cmd) {
            case getIotSensorState:
                if (responseCode == 0) {
                    GetIotSensorStateResult result = (GetIotSensorStateResult) pr;
                    List<IotSensorInfo> sensorInfoList = result.iotSensorInfos;
                    mView.onIotSensorInfos(sensorInfoList);
                }
                break;
            case setIotSensorState:
                // Forwarded only on response code 0, so the activity updates the task only
                // after a successful set.
                if (responseCode == 0) {
                    mView.onSensorStateSet();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The result arrives as getSceneIfExeList in OnPlatformEvent.
     */
    public boolean requestSceneIfExeList(int sceneTaskId) {
        return mPlatModule.getSceneIfExeList(sceneTaskId);
    }

    /**
     * The result arrives as getIotSensorState in onDevEvent.
     */
    public boolean queryIotSensorState(int taskFlag, int sensorType, String sensorId) {
        return mDevModule.queryCommandWithName(taskFlag, sensorType, sensorId);
    }

    /**
     * Success is reported as setIotSensorState in onDevEvent.
     */
    public boolean addIotSensorState(int taskFlag, int sensorType, String sensorId, int sensorState, int exeState) {
        return mDevModule.sendCommandWithNameAndRange(taskFlag, sensorType, sensorId, sensorState, exeState);
    }

    /**
     * The activity passes the user name as the first argument; the result arrives as
     * getSceneTaskList.
     */
    public boolean requestSceneTaskList(String mPhoneKey, String devId) {
        return mPlatModule.getSceneTaskList(mPhoneKey, devId);
    }

    /**
     * No reply for this command is handled here, so the view is never told whether the update
     * succeeded.
     */
    public boolean updateSceneTask(String userName,
                                   String deviceId,
                                   int taskId,
                                   String sceneName,
                                   int exeState) {
        return mPlatModule.modifySceneTask(userName, deviceId, taskId, sceneName, exeState);

    }
}
