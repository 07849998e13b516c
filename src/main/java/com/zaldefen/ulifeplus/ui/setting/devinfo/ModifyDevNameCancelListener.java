/*
 * Cancel action of the save dialog: finishes the activity, dropping the unsaved name without
 * contacting the presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

class ModifyDevNameCancelListener implements View.OnClickListener {

    final ModifyDevNameActivity activity;

    ModifyDevNameCancelListener(ModifyDevNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
