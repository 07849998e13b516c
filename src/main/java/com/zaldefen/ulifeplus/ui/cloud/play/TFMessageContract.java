package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.base.Presenter;

/**
 * Presenter contract of the face event list screen.
 */
interface TFMessageContract extends Presenter<TFMessageView> {
    void requestCloudStreamList();
}
