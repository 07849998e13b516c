/*
 * Presenter for the playback type screen; it reacts to neither device nor platform events, because
 * both callbacks are empty.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

public class BackPlayTypesPresenter extends BasePresenter<BackPlayTypesView> implements BackPlayTypesPresenterInterface {
    @Override
    public void onDevEvent(String s, DevResult result) {

    }

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }
}
