package com.zaldefen.ulifeplus.ui.FaceRecognition;

/**
 * Launch target of FaceDetailActivity.start; adds no behaviour of its own.
 */
public class FaceDetailActivityCM extends FaceDetailActivity{
}
