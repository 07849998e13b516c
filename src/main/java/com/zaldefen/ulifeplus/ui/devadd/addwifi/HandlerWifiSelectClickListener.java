/*
 * Confirm-button handler for the ScanEventHandler dialog shown when binding returns arg2 1: it
 * dismisses the dialog and leaves through readyGoFinish to WifiSelectActivity.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.WifiSelectActivity;

class HandlerWifiSelectClickListener
        implements android.view.View.OnClickListener {
    final AddWiFiPresenterT.ScanEventHandler handler;
    final Dialog dialog;

    HandlerWifiSelectClickListener(AddWiFiPresenterT.ScanEventHandler handler, Dialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    public void onClick(View p) {
        dialog.dismiss();
        handler.presenter.readyGoFinish(WifiSelectActivity.class);
    }
}
