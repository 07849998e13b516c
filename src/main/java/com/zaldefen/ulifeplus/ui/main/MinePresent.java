/*
 * Presenter for the mine screen whose platform-event and device-event callbacks are both empty, so
 * it ignores every event it receives and holds no state.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

public class MinePresent extends BasePresenter<MainSectionMarker> implements MinePresenterContract {

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }

    @Override
    public void onDevEvent(String devId, DevResult devResult) {

    }
}
