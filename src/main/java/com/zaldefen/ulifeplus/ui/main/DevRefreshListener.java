/*
 * Pull-to-refresh listener that asks the fragment's presenter to reload the device list on each
 * refresh gesture.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class DevRefreshListener implements OnRefreshListener {

    final DevListFragment fragment;

    DevRefreshListener(DevListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.requestDeviceList();
    }
}
