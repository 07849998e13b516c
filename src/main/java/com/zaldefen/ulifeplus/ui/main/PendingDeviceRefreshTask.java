/*
 * Reads the UID stored in AddDeviceInfo, shows the fragment's add-device dialog for it, and only
 * then calls AddDeviceInfo.release, so the UID is read before release runs.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

class PendingDeviceRefreshTask implements Runnable {

    final MainActivity activity;
    final DevListFragment fragment;

    PendingDeviceRefreshTask(MainActivity activity, DevListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String deviceUid = AddDeviceInfo.getInfo().devUid;
        fragment.showAddDeviceDialog(deviceUid);
        AddDeviceInfo.release();
    }
}
