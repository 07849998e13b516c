/*
 * Handles a tap on a row. Outside edit mode it passes the click and the holder's adapter position
 * to the adapter's click listener; in edit mode it flips the row's checkbox instead.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;
import android.widget.CheckBox;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import ulife.zaldefen.com.loglib.Logger;

class ItemViewClickListener implements View.OnClickListener {
    ItemViewClickListener(GalleryAdapter galleryAdapter, CommonViewHolder commonViewHolder) {
        this.adapter = galleryAdapter;
        this.holder = commonViewHolder;
    }

    final GalleryAdapter adapter;
    final CommonViewHolder holder;
    @Override
    public void onClick(View view) {
        // With no click listener set, taps do nothing in either mode, including the checkbox flip.
        if (adapter.itemClickListener != null) {

            int adapterPosition = holder.getAdapterPosition();

            Logger.log("GalleryRecyclerViewAdapter", "setOnClickListener >>> viewHolder.getAdapterPosition()=" + holder.getAdapterPosition());

            if (!adapter.editMode) { // 不是编辑模式

                adapter.itemClickListener.onItemClick(view, holder, adapterPosition);

            } else { // 在处于编辑模式情况下，点击条目，需要改变选择状态标志

                CheckBox checkBox = holder.getView(R.id.cbox_select);

                boolean isChecked = checkBox.isChecked();

                Logger.log("GalleryRecyclerViewAdapter", "setOnClickListener >>> checkBox.isChecked()=" + isChecked);

                // 更新实际的选中状态
                ((CheckBox) holder.getView(R.id.cbox_select)).setChecked(!isChecked);
            }
        }
    }
}
