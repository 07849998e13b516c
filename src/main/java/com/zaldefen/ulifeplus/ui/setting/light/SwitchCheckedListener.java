/*
 * Once a touch has set the presenter's flag, checking the switch disables time editing and clears
 * all days, while unchecking enables it and sets all seven; changes before any touch are ignored.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import com.suke.widget.SwitchButton;
import ulife.zaldefen.com.loglib.Logger;

class SwitchCheckedListener implements SwitchButton.OnCheckedChangeListener {
    final SettingLightActivity activity;

    SwitchCheckedListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {

        if (!activity.mPresenter.isUserOperated()) {
            return;
        }

        Logger.log("onCheckedChanged", "isChecked=" + isChecked);
        activity.setTimeEnabled(!isChecked);
        activity.mPresenter.setAllDays(!isChecked);
    }
}
