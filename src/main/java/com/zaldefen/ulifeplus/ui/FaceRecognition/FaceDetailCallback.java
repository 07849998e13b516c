/*
 * A callback that a face-detail presenter uses to report whether a refresh is running.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

interface FaceDetailCallback {
    void onRefreshStateChanged(boolean isrefreshing);
}
