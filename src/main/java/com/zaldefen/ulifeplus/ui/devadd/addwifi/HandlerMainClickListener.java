/*
 * Confirm-button handler for the already-bound dialog built by ScanEventHandler: it closes the
 * dialog, then leaves through the presenter's readyGoFinish to MainActivityCM.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class HandlerMainClickListener
        implements android.view.View.OnClickListener {
    final AddWiFiPresenterT.ScanEventHandler handler;
    final Dialog dialog;

    HandlerMainClickListener(AddWiFiPresenterT.ScanEventHandler handler, Dialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    public void onClick(View p) {
        dialog.dismiss();
        handler.presenter.readyGoFinish(MainActivityCM.class);
    }
}
