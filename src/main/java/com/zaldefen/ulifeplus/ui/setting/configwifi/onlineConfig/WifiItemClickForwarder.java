/*
 * Row click handler that reports its bound position to the adapter's itemClickCallback, read at
 * click time, so the callback must be set before any tap.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import android.view.View;

class WifiItemClickForwarder implements View.OnClickListener {
    final WifiListAdapter adapter;

    final int position;

    WifiItemClickForwarder(WifiListAdapter wifiListAdapter, int i) {
        this.adapter = wifiListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickCallback.onItemClick(this.position);
    }
}
