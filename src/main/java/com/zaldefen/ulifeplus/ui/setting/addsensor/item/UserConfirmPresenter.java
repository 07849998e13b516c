/*
 * Runs the device commands for adding the type-1 sensor from UserConfimActivity, and can delete
 * one. startAddSensor stores the id and type that onDevEvent reuses. Each reply then drives the
 * next step: preparing sends the next command, a check with a sensor id passes that id on, a check
 * without one schedules a re-check after 3 seconds through UserConfirmPollTask, and a siren
 * pairing gives its id to the view and pairs it. A successful delete calls onConfirmSuccess. No
 * case here reports an add's success to the view.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.AddNewIotSensorResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.PairIotStrobeSirenResult;
import com.obravia.platform.device.result.SetCheckNewIotSensorResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.Timer;

public class UserConfirmPresenter extends BasePresenter<UserConfirmView> implements UserConfirmPresenterContract {
    /**
     * Set by startAddSensor and read by every follow-up command, so replies rely on it having been
     * called first.
     */
    int deviceId;
    private int sensorType;

    public boolean startAddSensor(int sensorId, int sensorType) {
        this.deviceId = sensorId;
        this.sensorType = sensorType;
        if (sensorType == 1) {
            return mDevModule.sendCommandWithIndex(sensorId, sensorType);
        }
        return mDevModule.enableCommand(sensorId);
    }

    public boolean pairSensor(int devId, int pairMode, String sensorId, int sensorType, int doorBellSiren) {
        return mDevModule.sendCommandWithNameAndRange(devId, pairMode, sensorId, sensorType, doorBellSiren);
    }

    public boolean deleteSensor(int sensorId, String iotSensorId) {
        // The screen's "no" button calls this with 0 and a null sensor id.
        return mDevModule.stopStringCommand(sensorId, iotSensorId);
    }

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }
    @Override
    public void onDevEvent(String devId, DevResult devResult) {
        DevResult.DevCmd devCmd = devResult.getDevCmd();
        int resultCode = devResult.getResponseCode();
        switch (devCmd) {
            case addNewIotSensor:
                AddNewIotSensorResult addNewIotSensorResult = (AddNewIotSensorResult) devResult;
                // The add reply's code is read but leads to no further call.
                resultCode = addNewIotSensorResult.getResponseCode();
                break;
            case setPrepareNewIotSensor:
                if (resultCode==0) {
                    mDevModule.upgradeCommand(deviceId);
                }
                break;
            case setCheckNewIotSensor:
                SetCheckNewIotSensorResult setCheckNewIotSensorResult = (SetCheckNewIotSensorResult) devResult;
                resultCode = setCheckNewIotSensorResult.resultCode;
                // Only a zero code with a non-empty id sends the id on, together with the stored
                // sensor type.
                if (resultCode == 0 && setCheckNewIotSensorResult.iotSensorId != null && !setCheckNewIotSensorResult.iotSensorId.equals("")) {
                    mDevModule.sendStringCommandWithValue(deviceId, setCheckNewIotSensorResult.iotSensorId, sensorType);
                } else if (resultCode == 0) {
                    // no sensor id yet, check again later
                    Timer pollTmr = new Timer();
                    // The task gets this presenter and its timer. Any non-zero check code ends
                    // here with no call at all.
                    pollTmr.schedule(new UserConfirmPollTask(this, pollTmr), 3000);
                }

                break;
            case pairIotStrobeSiren:
                if (resultCode == 0) {
                    PairIotStrobeSirenResult pairIotStrobeSirenResult = (PairIotStrobeSirenResult) devResult;
                    String piro800Id = pairIotStrobeSirenResult.iotSensorId;
                    // The view receives the id before the pairing command is sent.
                    mView.showError(piro800Id);
                    pairSensor(0, 1, piro800Id, 1, 1);
                }
                break;
            case deleteIotSensor:
                if (resultCode == 0) {

                    mView.onConfirmSuccess();
                }

                break;

            default:
                break;
        }

    }
}
