/*
 * View callbacks the presenter calls: one replaces a single device's plan info, the other shows
 * the whole device list.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;

import java.util.List;

interface CloudStatusListView {
    void updateCloudMenuInfo(CloudSetMenuInfo cloudSetMenuInfo);

    void showDeviceList(List<DeviceCloudServiceInfo> obtrainedDevice);
}
