/*
 * Forwards a view click to the adapter's itemClickListener, passing the position captured when
 * this listener was made.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final CloudDetailPresenter.SubDeviceAdapter adapter;
    final int position;

    ItemClickListener(CloudDetailPresenter.SubDeviceAdapter subDeviceAdapter, int i) {
        this.adapter = subDeviceAdapter;
        // The position is fixed at construction. If rows move without rebinding, the old index is
        // reported.
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickListener.onItemClick(this.position);
    }
}
