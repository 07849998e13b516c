/*
 * Handles a tap on a face row in the combine screen: it stores the tapped record and view in the
 * activity, marks the row in the adapter and shows the confirm bar.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;

class FaceCombineItemClickListener implements BaseRecyclerAdapter.OnItemClickListener2 {
    final FaceCombineActivity activity;

    FaceCombineItemClickListener(FaceCombineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final View view, RecyclerView.ViewHolder holder, int position) {

        activity.ll_sure.setVisibility(View.VISIBLE);
        activity.selectedItem = activity.faceAdapter.getItem(position);
        activity.contentView = view;
        activity.faceAdapter.selectedPosition = position;
        // Rebinding every row clears the old highlight and paints the new one from
        // selectedPosition.
        activity.faceAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
