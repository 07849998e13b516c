/*
 * Loads and updates per-device push settings through PlatModule, with pushStatusList as the list
 * the view shows. loadPushStatus and setPushStatus send the requests, and OnPlatformEvent handles
 * both replies. A load reply rebuilds the list; a toggle reply either copies the statuses into
 * Device objects or rolls the toggled entry back.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.obravia.platform.api.result.GetDevPushStatusResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.MessagePushStatus;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageSettingsPresenter extends BasePresenter<MessageSettingsView> implements MessageSettingsContract{
    /**
     * Replaced by each successful load; setPushStatus indexes into it by adapter position, so its
     * order must match the rows shown.
     */
    private List<MessagePushStatus> pushStatusList = new ArrayList<>();
    // Entry of the last toggle sent and the value it held before, restored if the server rejects it.
    private MessagePushStatus pendingStatus;
    /**
     * Only one entry fits here: a second toggle sent before the first reply replaces it, so only
     * the latest toggle can be rolled back.
     */
    private boolean pendingPrevious;

    @Override
    public void onDevEvent(String uid, DevResult devRet) {
    }


    @Override
    public void OnPlatformEvent(PlatResult ret) {
        // Loading is dismissed for every event, including commands this screen ignores.
        dismissLoading();
        PlatResult.PlatCmd cmd = ret.getPlatCmd();
        int responseCode = ret.getResponseCode();
        if (cmd == PlatResult.PlatCmd.setDevPushStatus) {
            if (responseCode == 0) {
                // On success the status of every entry is copied into its Device, not only the
                // toggled one; ids the DeviceManager no longer knows are skipped.
                for (int i = 0; pushStatusList != null && i < pushStatusList.size(); i++) {
                    MessagePushStatus status = pushStatusList.get(i);
                    Device de = DeviceManager.getInstance().findDevice(status.getDeviceId());
                    if (de != null)
                        de.setPushMsgOpen(status.isStatus());
                }
                pendingStatus = null;
                return;
            }
            // Example: the entry at position 2 was true, the user switched it off, and the reply
            // code is non-zero. The entry is set back to true, the list is redrawn, and control
            // falls through to the error toast.
            if (pendingStatus != null) {
                pendingStatus.setStatus(pendingPrevious);
                pendingStatus = null;
                mView.showPushStatus(pushStatusList);
            }
        } else if (cmd == PlatResult.PlatCmd.getDevPushStatus) {
            if (responseCode == 0) {
                GetDevPushStatusResult statusResult = (GetDevPushStatusResult) ret;
                Map<String, Boolean> statusMap = statusResult.getDevPushStatus();
                if (statusMap != null) {
                    Set<String> keySet = statusMap.keySet();
                    // 显示列表
                    List<MessagePushStatus> pushStatuses = new ArrayList<>();
                    // Ids the DeviceManager doesn't know are dropped, so the list can be shorter
                    // than the map; its order follows the map's key iteration.
                    for (String deviceId : keySet) {
                        Device device = DeviceManager.getInstance().findDevice(deviceId);
                        if (device != null){
                            boolean status = statusMap.get(deviceId);
                            MessagePushStatus pushStatus = new MessagePushStatus(deviceId, status);
                            pushStatuses.add(pushStatus);
                        }
                    }
                    pushStatusList = pushStatuses;
                    mView.showPushStatus(pushStatuses);
                }
                // A successful reply with a null map returns without a toast and keeps the old
                // list.
                return;
            }
        } else {
            return;
        }
        showToast(ErrorMessages.getMessage(responseCode));
    }

    /**
     * 设置设备推送消息
     *
     * @param position 设备列表的位置
     * @param checked  是否设置打开设备推送
     */
    public void setPushStatus(int position, boolean checked) {
        showLoaing();
        // position must be a valid index. The entry changes before the request goes out, so the
        // list matches the switch at once.
        pendingStatus = pushStatusList.get(position);
        pendingPrevious = pendingStatus.isStatus();
        pushStatusList.get(position).setStatus(checked);
        String[] deviceIds = new String[]{pushStatusList.get(position).getDeviceId()};
        boolean[] status = new boolean[]{pushStatusList.get(position).isStatus()};
        PlatModule.getInstance().updateDevices(deviceIds, status);
    }

    /**
     * 查询设备推送设置状态
     */
    public void loadPushStatus() {
        showLoaing();
        PlatModule.getInstance().getDevPushStatus();
    }
}
