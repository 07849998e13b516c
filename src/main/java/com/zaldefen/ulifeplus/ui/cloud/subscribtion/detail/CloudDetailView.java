/*
 * Callbacks the presenter uses to push cloud service data into the detail screen: the purchasable
 * menu list, and the service state that sets the title and the action button.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;

import java.util.List;

interface CloudDetailView {
    /**
     * 显示云服务列表
     */
    void showMenuList(List<CloudSetMenuInfo> cloudSetMenuInfo);

    /**
     * 展现是否订阅Cloud服务
     */
    void showServiceState(String serviceState, boolean isSubscribed, DeviceCloudServiceInfo mDeviceCloudServiceInfo);
}
