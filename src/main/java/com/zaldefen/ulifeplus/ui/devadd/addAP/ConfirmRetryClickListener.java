/*
 * Confirm button of the unreset dialog. It dismisses the dialog and then closes the screen, so the
 * add flow ends here.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.view.View;

class ConfirmRetryClickListener implements View.OnClickListener {

    final AddAPActivity activity;

    ConfirmRetryClickListener(AddAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unresetDialog.dismiss();
        activity.finish();
    }
}
