/*
 * Click handler that dismisses the presenter's notWifiDialog; when that field is null the click
 * does nothing.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final CloudPlayPresenter presenter;

    DialogDismissListener(CloudPlayPresenter cloudPlayPresenter) {
        this.presenter = cloudPlayPresenter;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.presenter.notWifiDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
