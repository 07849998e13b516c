/*
 * Save action of the back-press dialog: runs saveDevName, so the same empty, length and
 * availability checks apply.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

class ModifyDevNameSaveListener implements View.OnClickListener {

    final ModifyDevNameActivity activity;

    ModifyDevNameSaveListener(ModifyDevNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveDevName();
    }
}
