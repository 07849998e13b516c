/*
 * View callback that receives the stored push interval, in seconds, to display.
 */
package com.zaldefen.ulifeplus.ui.setting.alarmpushinterval;

interface AlarmPushIntervalView {

    void showPushInterval(int interval);

}
