/*
 * Lets the presenter set the cry alarm switch on screen.
 */
package com.zaldefen.ulifeplus.ui.setting.cryalarm;

interface CryAlarmView {
    void setSwitchChecked(boolean isCheck);
}
