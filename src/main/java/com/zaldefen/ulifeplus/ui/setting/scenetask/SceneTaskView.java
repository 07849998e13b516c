/*
 * Callbacks the presenter uses to hand results to the scene task screen: sensor states, the task
 * list, a successful sensor set, and a task's condition lists.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask;

import app.sdk.model.device.iot.IotSensorInfo;
import app.platform.session.entity.SceneCondition;
import app.platform.session.entity.SceneTask;

import java.util.List;

interface SceneTaskView {
    void onIotSensorInfos(List<IotSensorInfo> iotSensorInfoList);

    /**
     * 场景配置列表回调
     */
    void onSceneTaskList(List<SceneTask> list);

    void onSensorStateSet();

    void onSceneIfExeList(int sceneTaskId, List<SceneCondition> exeSensorList, List<SceneCondition> ifSensorList);
}
