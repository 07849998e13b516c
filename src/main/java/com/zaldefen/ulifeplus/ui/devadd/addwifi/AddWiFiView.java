/*
 * Screen callbacks the Wi-Fi add presenters drive; the bindState arguments report how far the flow
 * got.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

interface AddWiFiView {

    void showQrGifLoading();

    void showErrorStatus(int bindState);

    void showWifiStepOne();

    void showWifiStepConnecting();

    void onBindResult(boolean isBindOk, int bindState);
}
