package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.zaldefen.ulifeplus.base.Presenter;

/**
 * Presenter contract for the face detail screen, whose view is a FaceDetailCallback.
 */
interface FaceDetailContract extends Presenter<FaceDetailCallback> {

}
