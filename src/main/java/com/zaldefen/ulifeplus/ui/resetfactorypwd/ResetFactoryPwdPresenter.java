package com.zaldefen.ulifeplus.ui.resetfactorypwd;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

/**
 * Both platform and device event callbacks have empty bodies, so no event changes this screen.
 */
public class ResetFactoryPwdPresenter extends BasePresenter<ResetFactoryPwdView> implements ResetFactoryPwdContract {
    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    @Override
    public void onDevEvent(String sessionId, DevResult devResult) {

    }
}
