/*
 * Presenter for the video-duration screen. Its platform and device event handlers have empty
 * bodies, so neither kind of event changes the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.Videoduration;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

/**
 * Description：VideoDurationPresenter<br>
 */
public class VideoDurationPresenter extends
        BasePresenter<VideoDurationView> implements VideoDurationContract {


    @Override
    public void OnPlatformEvent(PlatResult event) {

    }

    @Override
    public void onDevEvent(String comefrom, DevResult result) {

    }
}
