/*
 * Closes the given dialog before handing MainActivityCM to the presenter's readyGoFinish, so the
 * dialog is gone before that navigation runs.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class DialogDismissGoMainListener implements View.OnClickListener {
    final AddLanPresenter presenter;
    final Dialog dialog;

    DialogDismissGoMainListener(AddLanPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.presenter.readyGoFinish(MainActivityCM.class);
    }
}
