/*
 * Screen callbacks that FaceRecordPresenter uses for relation choices, face rows, push messages
 * and removing one row by position.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.List;

interface FaceRecordView {
    void showRelations(String[] relations);

    void showFaces(List<FaceRecord> faceInfoList);

    void showPushMessages(List<PushMessage> pushMessages);

    void removeFace(int position);
}
