/*
 * Resolves host names for NetCheckActivity: every type-0 item whose host is not a literal IP gets
 * the answer from resolveHost stored in its label, which NetCheckAdapter displays. No items are
 * emitted, and completion is signalled even when the activity is finishing and nothing was
 * resolved.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import com.zaldefen.ulifeplus.util.AppUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.platform.session.model.ServerAddress;

class NetCheckIpSubscriber implements ObservableOnSubscribe<Object> {
    final NetCheckActivity activity;

    NetCheckIpSubscriber(NetCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        if (!activity.isFinishing()) {
            for (NetCheckActivity.NetCheckItem item : activity.checkItems) {
                ServerAddress server = item.netInfo;
                if (server.type != 0 || AppUtils.isValidIp(server.host)) continue;
                item.label = activity.resolveHost(server.host);
            }
        }

        emitter.onComplete();

    }
}
