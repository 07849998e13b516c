/*
 * Subclass with an empty body, so it behaves exactly as FaceRecordActivity.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

public class FaceRecordActivityCM extends FaceRecordActivity {
}
