/*
 * Reads and writes a device's motion detection setting for SettingMoveMotionActivity. The saved
 * fields mirror what the device last reported or accepted. The motion fields hold a save request
 * until its reply arrives. onDevEvent fills the saved values and the screen from a getMotionDetect
 * reply. On a setMotionDetect reply it commits the pending values on success, or restores the
 * screen on failure.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import app.device.session.protocol.constant.MotionDetectConstants;
import app.device.session.protocol.entity.MotionDetectInfo;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetMotionDetectResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.util.Arrays;

public class SettingMoveMotionPresenter extends BasePresenter<SettingMoveMotionView>
                implements SettingMoveMotionPresenterContract {

    // 缓存的移动侦测设置
    private boolean savedEnabled = false;
    private int savedLevel = 0;
    /**
     * Starts as 16 unselected areas, so before any device reply an all-false 16-item selection
     * counts as unchanged.
     */
    private boolean[] savedSelectedItems = new boolean[16];

    // 设置移动侦测参数
    private boolean motionEnabled;
    /**
     * Set before the command is sent, so that the setMotionDetect reply can commit them.
     */
    private int motionLevel;
    private boolean[] selectedItems;

    /**
     * Arrays.equals compares element by element, so a different length, or a null array against a
     * non-null one, counts as a change.
     */
    public boolean hasChanges(boolean enabled, int level, boolean[] selectItems) {
        return savedEnabled != enabled
                || savedLevel != level
                || !Arrays.equals(savedSelectedItems, selectItems);
    }

    public void saveMotionSettings(boolean enabled, int level, boolean[] selectItems) {
        motionEnabled = enabled;
        motionLevel = level;
        selectedItems = selectItems;

        showLoaing();
        int value;
        // Level 100 sends 30 and level 50 sends 60. Every other level, including 0 or 25, sends
        // 90, which reads back as level 0.
        if (motionLevel == 100) {
            value = 30;
        } else if (motionLevel == 50) {
            value = 60;
        } else {
            value = 90;
        }
        mDevModule.stopCommandWithFlags(0, motionEnabled ? 1 : 0, value,
                MotionDetectConstants.DETECT_TYPE, 3, selectedItems);
    }

    public void loadMotionSettings() {
        showLoaing();
        mDevModule.getMotionDetect(0);
        // The preview path is built from the UserInfo user name and this presenter's device id,
        // and is shown without waiting for the device reply.
        String previewImageUrl = PathUtils.getPreviewPath(UserInfo.getUserName(), mDeviceId);
        mView.showPreviewImage(previewImageUrl);
    }

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    @Override
    public void onDevEvent(String deviceId, DevResult devResult) {
        DevResult.DevCmd devCmd = devResult.getDevCmd();
        int rc = devResult.getResponseCode();
        // Only the getMotionDetect and setMotionDetect replies are handled. Each one dismisses the
        // loading indicator before checking the response code.
        if (DevResult.DevCmd.getMotionDetect == devCmd) {
            dismissLoading();
            if (rc == 0) {
                GetMotionDetectResult result = (GetMotionDetectResult) devResult;
                MotionDetectInfo motionDetect = result.getDetectInfo();
                savedEnabled = motionDetect.enable == 1;
                int value = motionDetect.sensitivity;
                // Reverse of the save mapping: 30 gives level 100, 60 gives 50, and any other
                // value gives 0.
                if (value == 30) {
                    savedLevel = 100;
                } else if (value == 60) {
                    savedLevel = 50;
                } else {
                    savedLevel = 0;
                }
                savedSelectedItems = motionDetect.areas;
                mView.showMotionSettings(savedEnabled, savedLevel, savedSelectedItems);
            } else {
                showToast(ErrorMessages.getMessage(rc));
            }
        } else if (DevResult.DevCmd.setMotionDetect == devCmd) {
            dismissLoading();
            if (rc == 0) {
                // Only now do the pending values become the baseline, so after a failed save
                // hasChanges still compares against the old device values.
                savedEnabled = motionEnabled;
                savedLevel = motionLevel;
                savedSelectedItems = selectedItems;
                ToastUtil.showIconToast(mActivity,
                        R.drawable.ic_set_success, mActivity.getString(R.string.set_success),
                        R.dimen.w_22px);
                mView.setRightTextVisible(true);
                delayedFinishAct();
            } else {
                ToastUtil.showIconToast(mActivity,
                        R.drawable.ic_set_failed, ErrorMessages.getMessage(rc),
                        R.dimen.w_22px);
                //设置失败，恢复原来的设置保存值
                mView.showMotionSettings(savedEnabled, savedLevel, savedSelectedItems);
                //设置失败，显示右上角保存按钮
                mView.setRightTextVisible(false);
            }
        }
    }
}
