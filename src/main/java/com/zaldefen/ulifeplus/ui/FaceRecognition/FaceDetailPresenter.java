/*
 * Handles platform replies for the face detail screen: a face save and the push switch each show a
 * loading indicator and send a device command. OnPlatformEvent dismisses the loading indicator,
 * toasts any nonzero response code, and reports save outcomes to the view.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.PlatResult.PlatCmd;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class FaceDetailPresenter extends BasePresenter<FaceDetailCallback> implements FaceDetailContract {
    @Override
    public void onDevEvent(String deviceID, DevResult result) {

    }

    /**
     * Loading is dismissed for every platform event, before the command type is checked.
     */
    @Override
    public void OnPlatformEvent(PlatResult result) {
        dismissLoading();
        PlatCmd cmd = result.getPlatCmd();
        int responseCode = result.getResponseCode();

        // For a save, code 0 reports success; any other code shows its message and reports
        // failure, so the screen closes in both cases.
        if (PlatCmd.storeFaceImage == cmd) {
            if (responseCode == 0) {
              mView.onRefreshStateChanged(true);
            }else{
                showToast(ErrorMessages.getMessage(responseCode));
                mView.onRefreshStateChanged(false);
            }
        } else if (PlatCmd.setFaceBack == cmd) {
            if (responseCode != 0) {
                showToast(ErrorMessages.getMessage(responseCode));
            }
        }
    }

    /**
     * Shows loading and sends the command; the outcome arrives later in OnPlatformEvent.
     */
    @Override
    public void saveFace(int id,String recordId,String curUrl, String name, int sex ,int age , String relation, int isFamily) {
        showLoaing();
        mDevModule.sendLongStringCommand(0,curUrl,name,relation,age,0,sex,1);

    }

    @Override
    public void sendFaceBack(String deviceId, int faceId, String path, int status) {
        showLoaing();
        mDevModule.sendCommandWithNameAndValue(0,faceId,path,status);
    }
}
