package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.zaldefen.ulifeplus.base.Presenter;

/**
 * Presenter typed to FaceRecordView2; it declares no members of its own.
 */
interface FaceRecordViewContract extends Presenter<FaceRecordView2> {
}
