/*
 * Checks whether the alarming sensor takes part in any of the user's enabled scenes. initPush
 * stores the sensor id and requests the scene task list. Each enabled task then triggers a request
 * for its conditions, and a condition that names the stored sensor sets sensorTriggered and tells
 * the view to show the sound controls.
 */
package com.zaldefen.ulifeplus.ui.notification;

import app.platform.session.entity.SceneCondition;
import app.platform.session.entity.SceneTask;

import com.obravia.platform.api.result.GetSceneIfExeListResult;
import com.obravia.platform.api.result.GetSceneTaskListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

public class IotPushPresenter extends BasePresenter<IotPushViewContract> implements IotPushPresenterContract {

    private String uid;
    /**
     * Once this is true, later task-list replies send no more condition requests; nothing in this
     * class resets it.
     */
    private boolean sensorTriggered = false;

    @Override
    public void onDevEvent(String deviceId, DevResult args) {
    }

    public void initPush(String subId, String userName, String deviceId) {
        // uid holds the sensor's subId, not deviceId. It is matched against condition.sensorId below.
        uid = subId;
        queryDeviceStatus(userName, deviceId);
    }

    public boolean isSceneEnabled(int sceneId) {
        // Each query method returns the module call's result as is.
        return mPlatModule.getSceneIfExeList(sceneId);
    }

    public boolean queryDeviceStatus(String userName, String deviceId) {
        return mPlatModule.getSceneTaskList(userName, deviceId);
    }

    public boolean setSpeakerEnabled(int status) {
        return mDevModule.setSpeakerStatus(status);
    }

    @Override
    public void OnPlatformEvent(PlatResult args) {
        PlatResult.PlatCmd cmd = args.getPlatCmd();
        int responseCode = args.getResponseCode();
        switch (cmd) {
            case getSceneIfExeList:
                if (responseCode == 0) {
                    GetSceneIfExeListResult ex = (GetSceneIfExeListResult) args;
                    for (SceneCondition condition : ex.ifSensorList) {
                        // Every matching condition calls onPushUpdated, so the view may hear it
                        // more than once per reply.
                        if (uid != null && uid.equals(condition.sensorId)) {
                            sensorTriggered = true;
                            mView.onPushUpdated();
                        }
                    }
                }
                break;
            case getSceneTaskList:
                // 获取场景任务列表
                GetSceneTaskListResult taskListResult = (GetSceneTaskListResult) args;
                // Non-zero response codes for either command are ignored without notice, as are
                // all other commands.
                if (taskListResult.getResponseCode() == 0) {
                    for (SceneTask task : taskListResult.sceneTaskList) {
                        // Tasks whose exeEnable is anything other than 1 are skipped.
                        if (task.exeEnable == 1 && !sensorTriggered)
                            isSceneEnabled(task.sceneTaskId);
                    }
                }
                break;
        }

    }
}
