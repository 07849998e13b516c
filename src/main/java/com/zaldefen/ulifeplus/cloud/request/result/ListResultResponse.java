/*
 * Matches the user's cloud services against a device list, building one entry per device in list
 * order and then one entry per leftover service.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.entity.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices that were asked about, each with its cloud service, followed by the user's services
 * whose device is no longer on the list.
 */
public class ListResultResponse extends CloudResult {

    private List<CloudSetMenuInfo> menus;
    private final List<DeviceCloudServiceInfo> list = new ArrayList<>();

    public ListResultResponse(int code, List<Device> devices, String body) {
        super(PlatCmd.getAllDevicesSetMenuInfo, 0, code, body);
        // rest is a copy, so removing matched services leaves menus as parsed; when menus is null,
        // rest is empty and every device gets a null service.
        List<CloudSetMenuInfo> rest = menus == null ? new ArrayList<CloudSetMenuInfo>() : new ArrayList<>(menus);
        for (Device device : devices) {
            CloudSetMenuInfo found = null;
            // The loop has no break, so if two services share a device's uid the last one wins and
            // the earlier one stays in rest.
            for (CloudSetMenuInfo menu : rest) {
                if (device.deviceUid.equals(menu.getDeviceId())) {
                    found = menu;
                }
            }
            rest.remove(found);
            list.add(new DeviceCloudServiceInfo(device.deviceUid, device.deviceName, found));
        }
        // Example: devices A and B with services for A and C give (A, service A), (B, null), then
        // (C, no name, service C).
        for (CloudSetMenuInfo menu : rest) {
            list.add(new DeviceCloudServiceInfo(menu.getDeviceId(), null, menu));
        }
    }

    @Override
    void data(JsonElement data) {
        menus = list(data, CloudSetMenuInfo.class);
    }

    public List<DeviceCloudServiceInfo> getList() {
        return list;
    }
}
