/*
 * Callbacks a device list presenter uses to show devices, whole or paged, and end a refresh.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;

interface DevListView {

    void showDevices(List<Device> devices);

    void onRefreshComplete();
    void showDevicesPage(boolean isRefresh,List<Device> devices);
}
