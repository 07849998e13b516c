/*
 * Click handler that closes a dialog and then forwards the same click to an optional wrapped
 * listener, so callers get dismissal and their own action from one button.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Dialog;
import android.view.View;

/**************************************
 * 类描述: 执行 Dialog dismiss 和其他逻辑
 ***************************************/
/* package */ final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final View.OnClickListener listener;

    /* package */ DialogDismissListener(Dialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With a null listener, a click only dismisses the dialog.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
