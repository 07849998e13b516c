/*
 * Consumes the probe results from NetCheckPingSubscriber for NetCheckActivity. It updates each
 * row's status view as that item arrives, then on completion rebinds the whole list and calls
 * showResult.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.view.View;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.NetCheckStatusView;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class NetCheckObserver implements Observer<NetCheckActivity.NetCheckItem> {
    final NetCheckActivity activity;

    NetCheckObserver(NetCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // The Disposable is stored on the activity as speedDisposable, which gives the activity a
        // handle to dispose the probe stream.
        activity.speedDisposable = disposable;
    }

    @Override
    public void onNext(@NonNull NetCheckActivity.NetCheckItem item) {
        // Rows that are not laid out, such as those scrolled away, return null and are skipped
        // here; they pick up their status from the full rebind in onComplete.
        View view = activity.mRecyclerView.getLayoutManager().findViewByPosition(item.index);
        if (view != null) {
            NetCheckStatusView netCheckStatusView = (NetCheckStatusView) view.findViewById(R.id.netChechView);
            netCheckStatusView.setCheckStatus(item.status);
        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
    }

    @Override
    public void onComplete() {
        activity.adapter.notifyDataSetChanged();
        activity.showResult();


    }
}
