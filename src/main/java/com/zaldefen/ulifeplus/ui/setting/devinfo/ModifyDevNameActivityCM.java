/*
 * Adds a duplicate check to renaming: a name is refused with a toast when another owned device
 * already has it, compared without regard to case.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;

public class ModifyDevNameActivityCM extends ModifyDevNameActivity {
    @Override
    public boolean isNameAvailable(String newName, String deviceUid) {
        List<Device> deviceList = DeviceManager.getInstance().getDevices();

        for (Device device : deviceList) {

            if(device.isOwn){

                // A device may keep its own name: renaming device A to "garage" fails only if some
                // owned device other than A is named "Garage".
                if (device.deviceName.equalsIgnoreCase(newName) && !device.deviceUid.equalsIgnoreCase(deviceUid)) {

                    showToast(getString(R.string.repeat_name));

                    return false;
                }

            }

        }
        return true;
    }
}
