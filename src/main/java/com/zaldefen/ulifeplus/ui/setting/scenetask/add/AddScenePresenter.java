/*
 * Sends scene-task requests (load, add, modify, delete, and the device's sensor list) through the
 * platform module, and turns the platform events that answer them into calls on the view. The
 * requests return right away. Each answer arrives later in OnPlatformEvent, keyed by its command,
 * and only a response code of 0 reaches the view, so a failed request leaves the screen unchanged.
 * Loading an existing task chains two requests: its result makes the view call loadDevSensors, and
 * that result fills the lists.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.add;

import app.platform.session.entity.DevSensor;
import app.platform.session.entity.SceneCondition;

import com.obravia.platform.api.result.GetDevSensorListResult;
import com.obravia.platform.api.result.GetSceneIfExeListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.List;

public class AddScenePresenter extends BasePresenter<AddSceneView> implements AddScenePresenterContract {
  /**
   * Device events cause no action on this screen.
   */
  @Override
  public void onDevEvent(String deviceId, DevResult devResult) {
  }

  @Override
  public void OnPlatformEvent(PlatResult platResult) {
    PlatResult.PlatCmd platCmd = platResult.getPlatCmd();
    int responseCode = platResult.getResponseCode();
    switch (platCmd) {
      case getSceneIfExeList:
        if (responseCode == 0) {
          GetSceneIfExeListResult ifExeListResult = (GetSceneIfExeListResult) platResult;
          int sceneTaskId = ifExeListResult.sceneTaskId;
          List<SceneCondition> exeSensorList = ifExeListResult.exeSensorList;
          List<SceneCondition> ifSensorList = ifExeListResult.ifSensorList;
          mView.showSceneTask(sceneTaskId, exeSensorList, ifSensorList);
        }
        break;
      case addSceneTask:
        if (responseCode == 0) {
          mView.goBackWithSensors();
        }
        break;
      case deleteSceneTask:
        if (responseCode == 0) {
          mView.onDeleteSuccess();
        }
        break;
      case modifySceneTask:
        if (responseCode == 0) {
          mView.onModifySuccess();
        }
        break;
      case getDevSensorList:
        // The result is cast before its code is checked, so a getDevSensorList event must always
        // carry a GetDevSensorListResult.
        GetDevSensorListResult result = (GetDevSensorListResult) platResult;
        if (result.getResponseCode() == 0) {
          List<DevSensor> devSensorList = result.devSensorList;
          mView.showSensorList(devSensorList);
        }
        break;
    }
  }

  public boolean loadDevSensors(String deviceId) {
    return mPlatModule.getDevSensorList(deviceId);
  }

  public void addSceneTask(String user, String deviceId, String taskName, int level, List<SceneCondition> ifSensorList, List<SceneCondition> exeSensorList) {
    // Sets the device module's scene-task state with (0, 1) before the platform request is sent.
    mDevModule.setSceneTaskState(0, 1);
    mPlatModule.addSceneTask(user, deviceId, taskName, level, ifSensorList, exeSensorList);
  }

  public void deleteSceneTask(String user, String deviceId, int taskId) {
    mPlatModule.deleteSceneTask(user, deviceId, taskId);
  }

  public boolean modifySceneTask(String user, String deviceId, int taskId, String taskName, int level) {
    return mPlatModule.modifySceneTask(user, deviceId, taskId, taskName, level);
  }

  public boolean loadSceneTask(int sceneTaskId) {
    return mPlatModule.getSceneIfExeList(sceneTaskId);
  }
}
