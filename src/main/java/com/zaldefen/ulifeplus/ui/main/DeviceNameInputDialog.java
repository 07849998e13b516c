/*
 * Rename dialog for one device: it rejects a name already used by another known device, showing a
 * toast, and otherwise sends the new name to the presenter and returns true.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.app.Activity;
import android.text.TextUtils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.views.RenameDeviceDialog;

class DeviceNameInputDialog extends RenameDeviceDialog {

    final DevListFragment fragment;
    final String deviceUid;

    DeviceNameInputDialog(DevListFragment fragment, Activity activity, String deviceUid) {
        super(activity);
        this.fragment = fragment;
        this.deviceUid = deviceUid;
    }

    @Override
    public boolean validateName(String name) {

        for (Device device : DeviceManager.getInstance().getDevices()) {
            // The device being renamed is skipped, so keeping its current name passes.
            if (!TextUtils.equals(deviceUid, device.deviceUid)) {
                // The match is exact and case-sensitive, so names differing only in letter case
                // are accepted.
                if (TextUtils.equals(device.deviceName, name)) {
                    fragment.showToast((CharSequence) fragment.getString(R.string.repeat_name));
                    return false;
                }
            }
        }
        // Reached only after the whole scan finds no clash.
        fragment.presenter.modifyDevice(deviceUid, name);
        return true;
    }
}
