/*
 * Passes a row checkbox's state change, with the holder's current adapter position, to the
 * adapter's checked listener and logs it. Nothing happens when no listener is set.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.widget.CompoundButton;

import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import ulife.zaldefen.com.loglib.Logger;

class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

    ItemCheckedListener(GalleryAdapter galleryAdapter, CommonViewHolder commonViewHolder) {
        this.adapter = galleryAdapter;
        this.holder = commonViewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (adapter.itemCheckedListener != null) {

            // Read when the event fires, since the holder may have been rebound to another
            // position after this listener was made.
            int adapterPosition = holder.getAdapterPosition();

            Logger.log("GalleryRecyclerViewAdapter", "onCheckedChanged >>> position" + adapterPosition + " >>> isChecked=" + isChecked);

            adapter.itemCheckedListener.onItemChecked(buttonView, adapterPosition, isChecked);
        }
    }

    final GalleryAdapter adapter;
    final CommonViewHolder holder;
}
