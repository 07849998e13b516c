/*
 * Dialog button handler that closes the dialog it was clicked in and makes no other change to the
 * presenter or the list.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final FileListPresenter presenter;

    CloseDialogListener(final FileListPresenter presenter1) {
        super();
        presenter = presenter1;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
