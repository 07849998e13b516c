/*
 * Forwards a tap on a list row to the adapter's item click listener with the clicked view, the
 * row's holder and its current adapter position; taps are ignored while no listener is set.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.view.View;

import com.zaldefen.ulifeplus.recycler.CommonViewHolder;

 class AdapterItemClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final CommonViewHolder holder;

     AdapterItemClickListener(final FileListAdapter adapter1, final CommonViewHolder holder1) {
        super();
        adapter = adapter1;
        holder = holder1;
    }

    @Override
    public void onClick(final View view) {
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
    }
}
