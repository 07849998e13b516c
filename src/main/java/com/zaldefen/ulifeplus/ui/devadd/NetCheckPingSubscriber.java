/*
 * Probes each server in NetCheckActivity.checkItems over TCP in list order, one second apart. Each
 * item is marked 101 on success or 102 on failure and then emitted, and the stream completes after
 * the last one.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.os.SystemClock;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import net.probe.core.socket.client.TcpProbeClient;
import app.platform.session.model.ServerAddress;
import ulife.zaldefen.com.loglib.Logger;

class NetCheckPingSubscriber implements ObservableOnSubscribe<NetCheckActivity.NetCheckItem> {
    final NetCheckActivity activity;

    NetCheckPingSubscriber(NetCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<NetCheckActivity.NetCheckItem> emitter) {
        // The probe client is created only once, with a 5000 ms timeout, and is kept on the
        // activity for later runs.
        if (activity.netChecker == null) {
            activity.netChecker = new TcpProbeClient();
            activity.netChecker.setTimeout(5000);
        }

        for (int i = 0; i < activity.checkItems.size(); i++) {
            // This blocks the subscribing thread, so the stream must run off the main thread; n
            // items take at least n seconds.
            SystemClock.sleep(1000);
            NetCheckActivity.NetCheckItem item = activity.checkItems.get(i);
            ServerAddress server = item.netInfo;
            boolean ok = activity.probe(activity.netChecker, server.host, server.port);
            // checkSuccess is only ever cleared here, so it must be true before a run, and a
            // single failed server marks the whole check as failed.
            if (!ok && activity.checkSuccess) {
                activity.checkSuccess = false;
            }
            item.status = (ok ? 101 : 102);
            Logger.log("NEXT", "P=" + item.index);
            emitter.onNext(item);
        }

        emitter.onComplete();
    }
}
