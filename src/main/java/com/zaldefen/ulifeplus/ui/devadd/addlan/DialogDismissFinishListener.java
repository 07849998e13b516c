/*
 * Dismisses the given dialog first, then finishes the presenter's activity, so the dialog is not
 * left showing on a finishing activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.app.Dialog;
import android.view.View;

class DialogDismissFinishListener implements View.OnClickListener {
    final AddLanPresenter presenter;
    final Dialog dialog;

    DialogDismissFinishListener(AddLanPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.presenter.mActivity.finish();
    }
}
