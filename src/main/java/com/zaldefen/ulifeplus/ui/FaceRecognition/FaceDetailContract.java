/*
 * A presenter contract for a face-detail screen, reporting to FaceDetailCallback: it saves a
 * face's attributes and sends a face status for a device.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.zaldefen.ulifeplus.base.Presenter;

interface FaceDetailContract extends Presenter<FaceDetailCallback> {
    void saveFace(int id, String recordId, String curUrl, String name, int sex, int age, String relation, int isFamily);

    void sendFaceBack(String deviceId, int faceId, String path, int status);

}
