/*
 * Play-screen presenter that forwards network connection changes to its PlayView and ignores
 * platform and device events.
 */
package com.zaldefen.ulifeplus.ui.play;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.base.BasePresenter;

public class PlayPresenter extends BasePresenter<PlayView> implements PlayPresenterContract {
    protected Device device;
    protected Device.SubDevice subDevice;

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    @Override
    public void onDevEvent(String ipcId, DevResult devResult) {

    }

    @Override
    public void onNetConnectChanged(int state) {
        // super runs first, so base-class handling of the state comes before the view update.
        super.onNetConnectChanged(state);
        mView.setNetConnectState(state);
    }
}
