/*
 * Forwards a row long click, with the holder's adapter position, to the adapter's click listener,
 * but only outside edit mode.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import com.zaldefen.ulifeplus.recycler.CommonViewHolder;

class ItemLongClickListener implements View.OnLongClickListener {
    ItemLongClickListener(GalleryAdapter galleryAdapter, CommonViewHolder commonViewHolder) {
        this.adapter = galleryAdapter;
        this.holder = commonViewHolder;
    }

    final GalleryAdapter adapter;
    final CommonViewHolder holder;

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemClickListener != null && !adapter.editMode) {
            int adapterPosition = holder.getAdapterPosition();
            return adapter.itemClickListener.onItemLongClick(v, holder, adapterPosition);
        } else {
            // Returning false leaves the long click unconsumed when no listener is set or edit
            // mode is on.
            return false;
        }
    }
}
