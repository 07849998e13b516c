/*
 * Callbacks the presenter makes on the add-scene screen, each after a platform request succeeds:
 * showing a loaded task and its sensors, and reporting the results of add, delete or modify.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.add;

import app.platform.session.entity.DevSensor;
import app.platform.session.entity.SceneCondition;

import java.util.List;

interface AddSceneView {
  void showSceneTask(int sceneTaskId, List<SceneCondition> exeSensorList, List<SceneCondition> ifSensorList);

  void showSensorList(List<DevSensor> devSensorList);

  void goBackWithSensors();

  void onDeleteSuccess();

  void onModifySuccess();
}
