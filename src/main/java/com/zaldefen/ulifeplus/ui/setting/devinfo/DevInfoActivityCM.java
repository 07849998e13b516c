package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.os.Bundle;

import com.zaldefen.ulifeplus.entity.Device;

public class DevInfoActivityCM extends DevInfoActivity {

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // Asks for a newer firmware as the device list does; the queryNewerVersion reply shows the upgrade row.
        Device device = mPresenter.device;
        String[] versions = device.deviceSfwVer == null ? new String[0] : device.deviceSfwVer.split("\\.");
        if (device.isOwn && versions.length == 4) {
            mPresenter.mPlatModule.queryNewerVersion(device.deviceUid, versions[0], versions[1], versions[3], versions[2], device.deviceHdwVer);
        }
    }
}
