/*
 * Contract binding the online config presenter to OnlineConfigView; declares nothing more.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import com.zaldefen.ulifeplus.base.Presenter;

interface OnlineConfigPresenterContract extends Presenter<OnlineConfigView> {

}
