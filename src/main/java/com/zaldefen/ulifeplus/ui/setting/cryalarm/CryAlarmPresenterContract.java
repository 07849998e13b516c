/*
 * Ties the presenter to CryAlarmView without adding any methods.
 */
package com.zaldefen.ulifeplus.ui.setting.cryalarm;

import com.zaldefen.ulifeplus.base.Presenter;

interface CryAlarmPresenterContract extends Presenter<CryAlarmView>{

}
