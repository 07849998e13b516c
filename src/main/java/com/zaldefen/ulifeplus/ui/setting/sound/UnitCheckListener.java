/*
 * Turns the checked radio button of the activity's group into mSelectedLevel, using the same
 * 100/66/33/0 values that showLevel stores as saved, so the back-press comparison lines up. An id
 * matching none of the four buttons leaves the previous selection unchanged.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.support.annotation.IdRes;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.RadioGroup;

class UnitCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SettingSoundMotionActivity activity;

    UnitCheckListener(SettingSoundMotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (checkedId == R.id.radioBtn_high) {
            activity.mSelectedLevel = 100;
        } else if (checkedId == R.id.radioBtn_medium) {
            activity.mSelectedLevel = 66;
        } else if (checkedId == R.id.radioBtn_low) {
            activity.mSelectedLevel = 33;
        } else if (checkedId == R.id.radioBtn_off) {
            activity.mSelectedLevel = 0;
        }
    }
}
