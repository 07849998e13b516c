/*
 * Callbacks a presenter uses to hand face records, person names and push messages to the combine
 * screen.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.List;

interface FaceCombineView {

    void showFaceRecords(List<FaceRecord> records);

    void showPersonNames(String[] items);

    void showPushMessages(List<PushMessage> list);
}
