/*
 * Click handler that dismisses its dialog, then has the presenter open the main activity and
 * finish through readyGoFinish.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class GoMainListener implements View.OnClickListener {
    final AddQrScanPresenter presenter;
    final Dialog dialog;

    GoMainListener(AddQrScanPresenter p, Dialog d) {
        presenter = p;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        presenter.readyGoFinish(MainActivityCM.class);
    }
}
