/*
 * Routes taps on list rows. In normal mode a downloaded file is opened; otherwise the network type
 * decides whether to ask first, download at once or report no connection. In edit mode the tap
 * toggles the row's selection and updates the select-all button text. Row data is read from the
 * presenter's list by adapter position, so both must stay in the same order.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.util.NetUtil;
import ulife.zaldefen.com.loglib.Logger;

class FileItemClickListener implements BaseRecyclerAdapter.OnItemClickListener2 {

    final FileListActivity activity;

    FileItemClickListener(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        FileListAdapter.ListMode listMode = activity.adapter.getListMode();
        BackPlayData backPlayData = ((FileListPresenter) activity.mPresenter).getBackPlayDataList().get(position);

        if (listMode == FileListAdapter.ListMode.NORMAL) {
            Logger.log("BackPlayFileListPresenter", "onItemClick >>> backPlayData.isDownloaded()=" + backPlayData.isDownloaded());
            if (backPlayData.isDownloaded()) {
                activity.mPresenter.openFile(position);
            } else {

                // The NetUtil codes are handled as follows: 0 shows a confirm dialog, 1 downloads
                // directly, and -1 shows a no-connection toast. Any other value does nothing.
                final int netType = NetUtil.getNetType(activity);
                //非 wifi 网络
                if (netType == 0) {

                    // 指提示，用户再点击按钮
                    Dialog dialog = new Dialog(activity, R.style.loading_dialog);
                    dialog.setContentView(R.layout.item_confirm_cancel_dialog);
                    ((TextView) dialog.findViewById(R.id.tv_msg)).setText(R.string.not_wifi_download_file);

                    dialog.findViewById(R.id.btn_sure).setOnClickListener(new DownloadConfirmClickListener(this, dialog, backPlayData, position));
                    dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelClickListener(this, dialog));
                    dialog.show();
                } else if (netType == 1) {  // wifi 网络
                    activity.onItemClick(backPlayData, position);
                } else if (netType == -1) {
                    activity.showToast(activity.getString(R.string.net_un_connect));
                }

            }
        } else {

            // Flips the selection and redraws only that row. It then rechecks all rows so the
            // button reads cancel-select-all only once every item is selected.
            activity.mPresenter.setItemSelected(position, !backPlayData.isSelected());
            activity.refreshItem(position);
            activity.mBtnSelectAll.setText(activity.mPresenter.isAllSelected() ? R.string.message_cancel_select_all : R.string.select_add);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

        // Returning false leaves long presses unconsumed.
        return false;
    }
}
