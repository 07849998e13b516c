/*
 * Dialog button handler that only dismisses the dialog; it keeps the swipe-menu listener
 * reference, but a click deletes nothing and refreshes nothing.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final DeleteMenuItemClickListener parentListener;

    DismissListener(DeleteMenuItemClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
