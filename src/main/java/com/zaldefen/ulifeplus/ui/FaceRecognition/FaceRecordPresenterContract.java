/*
 * Ties the face record presenter to the generic Presenter type for FaceRecordView.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.zaldefen.ulifeplus.base.Presenter;

interface FaceRecordPresenterContract extends Presenter<FaceRecordView>{}
