/*
 * A subclass of FaceAddActivity that adds no members, so it behaves the same.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

public class FaceAddActivityCM extends FaceAddActivity {
}
