/*
 * Dialog confirm handler for the AddWiFiPresenter flow: the dialog is dismissed before
 * readyGoFinish moves on to MainActivityCM, the same exit the ScanEventHandler variant uses.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class MainActivityClickListener
        implements android.view.View.OnClickListener {
    final AddWiFiPresenter presenter;
    final Dialog dialog;

    MainActivityClickListener(AddWiFiPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    public void onClick(View p) {
        dialog.dismiss();
        presenter.readyGoFinish(MainActivityCM.class);
    }
}
