package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.zaldefen.ulifeplus.base.Presenter;

/**
 * Presenter typed to FaceCombineView; it declares no members of its own.
 */
interface FaceRecordViewContract extends Presenter<FaceCombineView> {
}
