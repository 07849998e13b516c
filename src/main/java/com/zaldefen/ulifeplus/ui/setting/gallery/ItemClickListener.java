/*
 * Routes row taps in the gallery list to the presenter, which opens the file, and returns false
 * for long presses.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;

class ItemClickListener implements BaseRecyclerAdapter.OnItemClickListener2 {
    final GalleryActivity activity;

    ItemClickListener(GalleryActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        // In edit mode taps are swallowed, so they cannot open a file during selection.
        if (activity.adapter.isEditMode()) {

            return;
        }

        activity.mPresenter.openFile(position);
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
