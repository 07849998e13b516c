/*
 * Serializable row of face-recognition data whose package-private fields the adapter reads
 * directly, preferring lastTime and falling back to formatting timestamp.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import java.io.Serializable;

public class FaceRecord implements Serializable {

    int rank;
    long timestamp; // last appear
    String lastTime; // last appear
    FaceInfo info;
    int flag;
    String faceId;

    public FaceInfo getInfo() {
        return info;
    }

    public String getLastTime() {
        return lastTime;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
