/*
 * Runs the device-side steps of adding a sensor for SensorItemActivity and reports the outcome
 * through SensorItemView.showResult. startAddSensor stores the device id and sensor type, then
 * sends the first command. onDevEvent reacts to each reply by command kind: it sends the next
 * command, re-checks after 3 seconds when no sensor id came back, or reports success or addAgain.
 * A non-zero code in the add, siren or state steps returns without telling the view, which leaves
 * the activity's countdown to report failure.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.AddNewIotSensorResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.PairIotStrobeSirenResult;
import com.obravia.platform.device.result.SetCheckNewIotSensorResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.Timer;
import java.util.TimerTask;

public class SensorItemPresenter extends BasePresenter<SensorItemView> implements SensorItemPresenterContract {
    private int sensorType;
    /**
     * Set by startAddSensor and reused by the follow-up commands in onDevEvent, so replies are
     * only meaningful after startAddSensor has run.
     */
    int devId;

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }
    public boolean startAddSensor(int sensorId, int sensorType) {
        devId = sensorId;
        this.sensorType = sensorType;
        // Type 1 uses a different first command from all other types.
        if (sensorType == 1) {
            return mDevModule.sendCommandWithIndex(sensorId, sensorType);
        }
        return mDevModule.enableCommand(sensorId);
    }

    public boolean pairSensor(int devId, int pairMode, String sensorId, int sensorType, int doorBellSiren) {
        return mDevModule.sendCommandWithNameAndRange(devId, pairMode, sensorId, sensorType, doorBellSiren);
    }

    @Override
    public void onDevEvent(String devId, DevResult devResult) {
        DevResult.DevCmd devCmd = devResult.getDevCmd();
        // This generic code serves most cases. The add and check cases overwrite it with the code
        // from their own result objects.
        int resultCode = devResult.getResponseCode();
        switch (devCmd) {
            case addNewIotSensor:
                AddNewIotSensorResult addNewIotSensorResult = (AddNewIotSensorResult) devResult;
                resultCode = addNewIotSensorResult.getResponseCode();
                if (resultCode != 0) {
                    return;
                }
                break;
            case setPrepareNewIotSensor:
                if (resultCode==0) {
                    mDevModule.upgradeCommand(this.devId);
                }
                // Always returns, so the prepare step never reports to the view.
                return;
            case setCheckNewIotSensor:
                SetCheckNewIotSensorResult setCheckNewIotSensorResult = (SetCheckNewIotSensorResult) devResult;
                resultCode = setCheckNewIotSensorResult.resultCode;
                // Only a zero code with a non-empty sensor id moves on. That id is sent together
                // with the stored sensor type.
                if (resultCode == 0 && setCheckNewIotSensorResult.iotSensorId != null && !setCheckNewIotSensorResult.iotSensorId.equals("")) {
                    mDevModule.sendStringCommandWithValue(this.devId, setCheckNewIotSensorResult.iotSensorId, sensorType);


                } else if (resultCode == 1) {   //重复的
                    // A resultCode of 1 closes the dialog and finishes with "addAgain" instead of
                    // waiting for the countdown.
                    mView.showResult("addAgain");
                } else if (resultCode == 0) {
                    // no sensor id yet, check again later
                    final Timer pollTmr = new Timer();
                    final SensorItemPollTask pollTask = new SensorItemPollTask(this, pollTmr);
                    // An empty reply schedules one re-check after 3000 ms, run on the Timer's
                    // thread rather than the UI thread; the Timer ends after that run.
                    pollTmr.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                pollTask.run();
                            } finally {
                                pollTmr.cancel();
                            }
                        }
                    }, 3000);
                }

                return;
            case pairIotStrobeSiren:
                // With code 0, this both sends a pair command for the returned id and reports
                // success below. A non-zero code returns in the next case.
                if (resultCode == 0) {
                    PairIotStrobeSirenResult pairIotStrobeSirenResult = (PairIotStrobeSirenResult)devResult;
                    String piro800Id = pairIotStrobeSirenResult.iotSensorId;
                    pairSensor(0, 1, piro800Id, 1, 1);
                }
                // falls through to the success check below
            case setIotSensorState:
                if (resultCode != 0) {
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only by a zero-coded addNewIotSensor, pairIotStrobeSiren or setIotSensorState
        // reply. Every other path returns before this line.
        mView.showResult("success");

    }
}
