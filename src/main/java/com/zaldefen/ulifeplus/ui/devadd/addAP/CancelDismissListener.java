/*
 * On click, dismisses the activity's Wi-Fi retry dialog, then finishes the activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.view.View;

class CancelDismissListener implements View.OnClickListener {
    final AddAPActivity activity;

    CancelDismissListener(AddAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wifiRetryDialog.dismiss();
        activity.finish();
    }
}
