/*
 * Orders networks by descending signal: b minus a is negative when a is stronger, for example a 80
 * and b 40 gives -40, so a comes first.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import app.device.session.wifi.model.WifiInfo2;

import java.util.Comparator;

class WifiSignalComparator implements Comparator<WifiInfo2> {
    final OnlineConfigPresenter presenter;

    WifiSignalComparator(OnlineConfigPresenter onlineConfigPresenter) {
        this.presenter = onlineConfigPresenter;
    }

    @Override
    public int compare(WifiInfo2 a, WifiInfo2 b) {
        return b.signal - a.signal;
    }
}
