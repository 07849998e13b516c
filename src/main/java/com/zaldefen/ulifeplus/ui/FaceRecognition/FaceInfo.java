/*
 * Holds one recognised face's details, filled field by field by FaceRecordPresenter and
 * PushMessageFaceParser, and is Serializable so it can be put into an Intent or Bundle.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import java.io.Serializable;

public class FaceInfo implements Serializable {

    public int getFaceId() {
        return faceId;
    }

    int faceId;//ai ID
    int isBack;
    int frequency;
    String curUrl;
    String modeUrl;
    String name;
    int sex;
    int age;
    String relation;

    public int getFrequency() {
        return frequency;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getCurUrl() {
        return curUrl;
    }

}
