/*
 * Dialog click handler that only dismisses the dialog, whatever button index it gets.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.DialogInterface;

class LogoutDismissListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;

    LogoutDismissListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int idx) {
        dialog.dismiss();
    }
}
