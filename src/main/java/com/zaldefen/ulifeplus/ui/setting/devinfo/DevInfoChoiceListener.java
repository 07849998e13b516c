/*
 * Handles a pick in a single-choice dialog: it always closes the dialog, and only when the pick
 * differs from the index selected before does it ask the presenter for a new frequency.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.DialogInterface;

class DevInfoChoiceListener implements DialogInterface.OnClickListener {

    final DevInfoActivity activity;
    final int selectedIndex;

    DevInfoChoiceListener(DevInfoActivity activity, int selectedIndex) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (this.selectedIndex != which) {
            int frequency = 60;
            // Index 0 maps to 60 and any other index to 50, e.g. which=1 with selectedIndex=0
            // sends 50.
            if (which != 0) {
                frequency = 50;
            }
            activity.mPresenter.setFrequency(frequency);
        }
    }
}
