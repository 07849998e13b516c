/*
 * Receives the face alarm list loaded by the presenter.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

import java.util.List;

interface AiDetailView {

    void showFaceAlarmList(List<CloudPlayInfo> cloudAiList);

}
