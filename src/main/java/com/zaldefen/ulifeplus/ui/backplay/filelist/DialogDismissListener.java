/*
 * Dialog button handler whose click only dismisses its dialog. The list and any downloads are left
 * untouched.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final FileListActivity activity;

    DialogDismissListener(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
