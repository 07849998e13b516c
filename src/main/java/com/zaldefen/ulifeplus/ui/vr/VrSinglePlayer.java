/*
 * BasePlayer tied to a VrPresenter, built by VrPresenter.startPlay for mode 10; unlike
 * VrLivePlayer it passes no third argument, and its empty handler ignores device results.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.core.BasePlayer;
import app.sdk.device.session.connection.BaseDevice;

class VrSinglePlayer extends BasePlayer {
    final VrPresenter presenter;

    VrSinglePlayer(VrPresenter presenter, BaseDevice connection, int streamType) {
        super(connection, streamType);
        this.presenter = presenter;
    }

    @Override
    public void onDevResult(DevResult result) {
    }
}
