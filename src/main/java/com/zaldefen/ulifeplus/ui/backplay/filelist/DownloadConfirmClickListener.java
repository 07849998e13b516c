/*
 * Confirm button of the non-Wi-Fi download prompt. It dismisses the dialog and passes the captured
 * row data and position to the activity's onItemClick, which is the same call
 * FileItemClickListener makes directly on Wi-Fi.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.entity.BackPlayData;

class DownloadConfirmClickListener implements View.OnClickListener {

    final FileItemClickListener outer;

    final Dialog dialog;

    final BackPlayData data;

    final int position;

    DownloadConfirmClickListener(FileItemClickListener outer, Dialog dialog, BackPlayData data, int position) {

        this.outer = outer;
        this.dialog = dialog;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        outer.activity.onItemClick(data, position);
    }
}
