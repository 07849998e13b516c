/*
 * Decides what a tap on a file row does. In normal mode a downloaded file is opened through the
 * presenter. An undownloaded file starts a download path chosen by network type: a confirmation
 * dialog on mobile data, the download dialog straight away, or a no-connection toast. In edit mode
 * the tap toggles the row's selection in the presenter and re-binds that row. The record is looked
 * up in the presenter's list by the tapped position, so that list and the adapter's rows must stay
 * in the same order.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.util.NetUtil;

import ulife.zaldefen.com.loglib.Logger;

class FileItemClickListener implements BaseRecyclerAdapter.OnItemClickListener2 {
    final BackPlayFileListActivity activity;

    FileItemClickListener(BackPlayFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int itemPosition) {
        BackPlayFileListAdapter.Mode mode = this.activity.fileAdapter.getMode();
        BackPlayData backPlayData = this.activity.mPresenter.getBackPlayDataList().get(itemPosition);
        int netType;
        if (mode == BackPlayFileListAdapter.Mode.NORMAL) {
            Logger.log("BackPlayFileListPresenter", "onItemClick >>> backPlayData.isDownloaded()=" + backPlayData.isDownloaded());
            if (backPlayData.isDownloaded()) {
                this.activity.mPresenter.openFile(itemPosition);
                return;
            }
            netType = NetUtil.getNetworkType(this.activity);

            // 0: mobile network, ask before downloading; 1: download directly; -1: no connection
            if (netType == 0) {
                // The confirm and cancel listeners each hold this dialog so they can dismiss it.
                // Confirm also keeps the record and position captured at tap time.
                Dialog dialog = new Dialog(this.activity, R.style.loading_dialog);
                dialog.setContentView(R.layout.item_confirm_cancel_dialog);
                ((TextView) dialog.findViewById(R.id.tv_msg)).setText(R.string.not_wifi_download_file);
                dialog.findViewById(R.id.btn_sure).setOnClickListener(new ConfirmDownloadClickListener(this, dialog, backPlayData, itemPosition));
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogClickListener(this, dialog));
                dialog.show();
                return;
            } else if (netType == 1) {
                this.activity.showDownloadDialog(backPlayData, itemPosition);
                return;
            } else if (netType == -1) {
                this.activity.showToast(this.activity.getString(R.string.net_un_connect));
                return;
            } else {
                // Any other network type value leaves the tap with no effect.
                return;
            }
        }
        // Selection lives in the presenter's record, and refreshItem then re-binds the row so the
        // checkbox, which is read from isSelected, follows the change.
        boolean selected = !backPlayData.isSelected();
        this.activity.mPresenter.setItemSelected(itemPosition, selected);
        this.activity.refreshItem(itemPosition);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int itemPosition) {
        // Returning false leaves long presses unconsumed and triggers no action.
        return false;
    }
}
