/*
 * Callbacks through which NetInfoPresenter hands each network value to the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.netinfo;

interface NetInfoView {
    void showIp(String ip);
    void showNetMask(String netMask);
    void showGateway(String gateway);
}
