/*
 * Click handler that dismisses its dialog, then passes the click to the wrapped listener if one
 * was given; it behaves the same as DialogDismissListener.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Dialog;
import android.view.View;

/****************************************
 * 类描述: dismiss Dialog 和其他点击处理事件
 ******************************************/
/* package */ final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final View.OnClickListener listener;

    /* package */ DismissDialogListener(Dialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog is dismissed even when no listener is set.
        if (listener != null)
            listener.onClick(v);
    }
}
