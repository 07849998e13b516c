/*
 * Turns each toggle of the face-detail switch into a presenter call carrying the record's face id,
 * its matched face id and name, and 1 for on or 0 for off.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.suke.widget.SwitchButton;

class FaceDetailSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final FaceDetailActivity activity;

    FaceDetailSwitchListener(FaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {

        activity.mPresenter.sendFaceBack(activity.aiRecord.faceId, activity.aiRecord.info.faceId, activity.aiRecord.info.name, (isChecked ? 1 : 0));
    }
}
