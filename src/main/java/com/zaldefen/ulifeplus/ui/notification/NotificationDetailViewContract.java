/*
 * Operations the detail presenter drives on its screen: the message header, a humiture reading, a
 * snapshot by path or Uri, and opening a device.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.net.Uri;

import com.zaldefen.ulifeplus.entity.Device;

public interface NotificationDetailViewContract {
    void showFilePath(String filePath);

    void showPicture(Uri imageUri, boolean isFile, long lastModifiedTime);

    void showMessageInfo(String messageType, String messageTime, String messageFrom);

    void setHumitureValue(double humitureValue,int alarmType);

    void openDevice(Device device);



}
