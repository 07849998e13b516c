/*
 * Dismisses its dialog, then deletes the file at the stored row position and updates the list.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.content.DialogInterface;

class DeleteItemListener implements DialogInterface.OnClickListener {
    final DeleteMenuItemClickListener parentListener;
    final int position;

    DeleteItemListener(DeleteMenuItemClickListener parentListener, int position) {
        this.parentListener = parentListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        parentListener.activity.mPresenter.deleteItem(position);
        // The adapter is notified after the presenter removal, so the count the empty tip checks
        // already excludes this row.
        parentListener.activity.adapter.notifyItemRemoved(position);
        parentListener.activity.showOrHideNoFilesTip();
    }
}
