/*
 * Offline config view callbacks: a loading state, then a result message with its success flag.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

interface OfflineConfigView {
    void showLoading();

    void showConfigResult(String result, boolean isSuccess);
}
