/*
 * Click handler for the tip dialog's button, which saves the isShowDialog preference as the
 * opposite of the checkbox state and then dismisses the activity's tipDialog.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;
import android.widget.CheckBox;

import com.zaldefen.ulifeplus.util.SharedPrefs;

class QrDialogCheckListener implements View.OnClickListener {
    final QrActivity activity;
    final CheckBox checkBox;

    QrDialogCheckListener(QrActivity qrActivity, CheckBox checkBox) {
        activity = qrActivity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Inverted on purpose of the flag's meaning: a ticked box stores false.
        SharedPrefs.putBoolean("isShowDialog", !checkBox.isChecked());
        activity.tipDialog.dismiss();
    }
}
