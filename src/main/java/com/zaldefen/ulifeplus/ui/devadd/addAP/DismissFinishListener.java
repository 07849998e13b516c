/*
 * Button of the GPS notice shown in onStart. It dismisses that alert and then closes the screen,
 * so leaving GPS off ends this add screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnClickListener {

    final AddAPActivity activity;

    DismissFinishListener(AddAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
