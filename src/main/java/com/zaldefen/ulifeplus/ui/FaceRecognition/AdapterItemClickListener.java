/*
 * Relays a row click in FaceRecordAdapter to the adapter's item click listener, when one is set.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;

import com.zaldefen.ulifeplus.recycler.CommonViewHolder;

class AdapterItemClickListener implements View.OnClickListener {
    final FaceRecordAdapter adapter;
    final CommonViewHolder holder;

    AdapterItemClickListener(FaceRecordAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position is read at click time, not bind time, so it follows moves; it can be
            // NO_POSITION while the row is being removed.
            adapter.itemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        }
    }
}
