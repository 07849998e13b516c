/*
 * Contract tying the offline config presenter to OfflineConfigView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import com.zaldefen.ulifeplus.base.Presenter;

interface OfflineConfigPresenterContract extends Presenter<OfflineConfigView> {
}
