/*
 * Presenter for the feedback screen with empty platform and device callbacks, so results from
 * either source change nothing on that screen.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

public class FeedbackPresenter extends BasePresenter<Object> implements FeedbackView {

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }

    @Override
    public void onDevEvent(String mdid, DevResult result) {

    }
}
