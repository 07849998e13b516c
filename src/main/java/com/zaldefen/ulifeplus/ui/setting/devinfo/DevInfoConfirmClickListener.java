/*
 * On click, dismisses the dialog and then calls requestCancelUpdate on the activity's presenter,
 * so the cancel request goes out after the dialog has closed.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Dialog;
import android.view.View;

class DevInfoConfirmClickListener implements View.OnClickListener {

    final DevInfoActivity activity;
    final Dialog dialog;

    DevInfoConfirmClickListener(DevInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        activity.mPresenter.requestCancelUpdate();
    }
}
