/*
 * Handles row clicks in the message list. Outside edit mode a click does nothing; in edit mode it
 * toggles that row's selection through the presenter and then syncs the select-all button and
 * checkbox with whether every message is now selected. Long clicks are left unconsumed.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;

class SelectionListener implements BaseRecyclerAdapter.OnItemClickListener {
    final MessageCenterActivity activity;

    SelectionListener(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int pos) {
        if (activity.adapter.isEditMode()) {
            activity.mPresenter.toggleSelected(pos);
            // Queried after the toggle so the controls show the new state; for example, selecting
            // the last unselected row switches the button text and checks the box.
            boolean isAllSelected = activity.mPresenter.isAllSelected();
            // The button offers the opposite action: once everything is selected it reads as
            // cancelling select-all. The checkbox follows the all-selected state.
            activity.mBtnSelectAll.setText(isAllSelected
                    ? R.string.message_cancel_select_all
                    : R.string.select_add);
            activity.mCBoxSellectAll.setChecked(isAllSelected);
        }
    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int pos) {
        return false;
    }
}
