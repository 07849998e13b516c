/*
 * Click listener that asks the presenter to save; the presenter sends nothing when the start and
 * end times are equal.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SettingLightActivity activity;

    SaveClickListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mPresenter.save();
    }
}
