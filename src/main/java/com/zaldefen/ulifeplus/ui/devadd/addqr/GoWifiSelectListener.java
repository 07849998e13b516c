/*
 * Click handler that dismisses its dialog, then has the presenter open the Wi-Fi selection
 * activity and finish through readyGoFinish.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.WifiSelectActivity;

class GoWifiSelectListener implements View.OnClickListener {
    final AddQrScanPresenter presenter;
    final Dialog dialog;

    GoWifiSelectListener(AddQrScanPresenter p, Dialog d) {
        presenter = p;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        presenter.readyGoFinish(WifiSelectActivity.class);
    }
}
