/*
 * Single callback that hands a view both alarm switches and two level values at once.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

interface SoundLightView {
    void applyState(boolean isOpenSoundAlarm, boolean isOpenLightAlarm, int soundAlarmSensLevel, int minLightOnoffValue);
}
