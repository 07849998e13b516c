/*
 * Turns a tapped row position into that network's SSID from the activity's list and opens the
 * password dialog for it.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

class WifiItemSelectListener implements WifiListAdapter.WifiItemClickCallback {

    final OnlineConfigActivity activity;


    WifiItemSelectListener(OnlineConfigActivity onlineConfigActivity) {
        this.activity = onlineConfigActivity;
    }

    @Override
    public void onItemClick(int position) {
        this.activity.showConfigDialog(this.activity.wifiList.get(position).ssid);
    }
}
