/*
 * Presenter contract for the AI detail screen, bound to AiDetailView.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail;

import com.zaldefen.ulifeplus.base.Presenter;

interface AiDetailPresenter extends Presenter<AiDetailView> {}
