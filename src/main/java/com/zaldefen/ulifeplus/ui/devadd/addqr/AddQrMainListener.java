/*
 * Click handler for a dialog button that dismisses the dialog, then reaches the presenter through
 * the given UI handler and calls readyGoFinish with the main activity class.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class AddQrMainListener implements View.OnClickListener {
    final AddQrScanPresenterT.UiHandler owner;
    final Dialog dialog;

    AddQrMainListener(AddQrScanPresenterT.UiHandler uiHandler, Dialog dialog) {
        owner = uiHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.presenter.readyGoFinish(MainActivityCM.class);
    }
}
