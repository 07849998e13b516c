/*
 * LivePlayer tied to a VrPresenter; VrPresenter.startPlay builds it for mode 11 with 20 as the
 * last argument, and the empty handler below ignores device results.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.core.LivePlayer;
import app.sdk.device.session.connection.BaseDevice;

class VrLivePlayer extends LivePlayer {
    final VrPresenter presenter;

    VrLivePlayer(VrPresenter presenter, BaseDevice connection, int streamType, int i) {
        super(connection, streamType, i);
        this.presenter = presenter;
    }

    @Override
    public void onDevResult(DevResult result) {
    }
}
