/*
 * Cancel button of the non-Wi-Fi download prompt built by FileItemClickListener. It only closes
 * the dialog, so no download starts.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

    final FileItemClickListener outer;

    final Dialog dialog;

    DialogCancelClickListener(FileItemClickListener outer, Dialog dialog) {

        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
