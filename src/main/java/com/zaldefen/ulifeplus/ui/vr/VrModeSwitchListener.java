/*
 * When the switch is turned on, asks the presenter whether the connection has stream type 1; the
 * answer is not used and turning it off does nothing.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.suke.widget.SwitchButton;

class VrModeSwitchListener implements SwitchButton.OnCheckedChangeListener {
    final VrPlayActivity activity;

    VrModeSwitchListener(VrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            activity.mPresenter.hasStream(1);
        }
    }
}
