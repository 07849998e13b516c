/*
 * Click handler that only dismisses the dialog it was built with and leaves the stored activity
 * untouched.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.view.View;

class QrDismissListener implements View.OnClickListener {
    final QrActivity activity;
    final Dialog dialog;

    QrDismissListener(QrActivity qrActivity, Dialog dialog) {
        activity = qrActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
