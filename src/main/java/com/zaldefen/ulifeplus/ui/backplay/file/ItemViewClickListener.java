/*
 * Bridges a row's plain View click to the adapter's item-click listener, passing along the holder
 * and its current adapter position.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.view.View;

import com.zaldefen.ulifeplus.recycler.CommonViewHolder;

class ItemViewClickListener implements View.OnClickListener {
    final BackPlayFileListAdapter adapter;
    final CommonViewHolder holder;
    ItemViewClickListener(BackPlayFileListAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after the rows were created still
        // receives taps; when none is set, the click is dropped.
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(view, this.holder, this.holder.getAdapterPosition());
        }
    }
}
