/*
 * Negative-button handler for the delete-confirmation dialog: it only dismisses the dialog,
 * leaving the selection and the files unchanged.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final GalleryActivity activity;

    CancelClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
