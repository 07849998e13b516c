/*
 * Keeps the device's shared user ids and sends list, share and unbind requests through the
 * platform module, showing a loading indicator before each. Replies arrive in OnPlatformEvent,
 * which hides the loading indicator, updates friendIds and pushes the whole list to the view.
 * Failed share or unbind replies end in an error toast.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import com.obravia.platform.api.result.GetShareUserListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendPresenter extends BasePresenter<ShareView> implements ShareContract {

    protected List<String> friendIds = new ArrayList<>();
    /**
     * Target of the latest share or unbind request, read when its reply arrives. A second request
     * made before that reply overwrites it.
     */
    private String currentUserId;

    @Override
    public void OnPlatformEvent(PlatResult platformResult) {
        int responseCode = platformResult.getResponseCode();
        if (PlatResult.PlatCmd.shareSmartDevice == platformResult.getPlatCmd()) {
            dismissLoading();
            if (responseCode == 0) {
                showToast(mActivity.getString(R.string.sharefriend_success));
                //更新好友列表
                if (!friendIds.contains(currentUserId)) {
                    friendIds.add(currentUserId);
                }
                mView.showFriendList(friendIds);
                mView.clearInputField();
                return;
            }
        } else if (PlatResult.PlatCmd.getShareUserList == platformResult.getPlatCmd()) {
            dismissLoading();
            GetShareUserListResult shareUserListResult = (GetShareUserListResult) platformResult;
            // Handled with no response-code check, and each returned id is appended to whatever
            // friendIds already holds.
            friendIds.addAll(shareUserListResult.shareUserList);
            mView.showFriendList(friendIds);
            return;
        } else if (PlatResult.PlatCmd.unbindSharedSmartDevice == platformResult.getPlatCmd()) {
            dismissLoading();
            if (responseCode == 0) {
                friendIds.remove(currentUserId);
                mView.showFriendList(friendIds);
                return;
            }
        } else {
            return;
        }
        // Only share or unbind replies with a non-zero code reach this toast; every other command
        // returns earlier.
        showToast(ErrorMessages.getErrorMessage(responseCode));
    }

    @Override
    public void onDevEvent(String s, DevResult devResult) {

    }


    public void loadFriends() {
        showLoaing();
        mPlatModule.getShareUserList(mDeviceId);
    }

    public void shareToUser(String targetUserId) {
        showLoaing();
        currentUserId = targetUserId;
        mPlatModule.shareSmartDevice(targetUserId, mDeviceId, "", 1);
    }

    public void unbindFriend(String targetUserId) {
        showLoaing();
        currentUserId = targetUserId;
        mPlatModule.unbindSharedSmartDevice(targetUserId, mDeviceId);
    }
}
