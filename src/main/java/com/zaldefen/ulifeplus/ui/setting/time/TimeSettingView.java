/*
 * Empty view contract that TimeSettingActivity implements and the time presenter is typed on.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

interface TimeSettingView {

}
