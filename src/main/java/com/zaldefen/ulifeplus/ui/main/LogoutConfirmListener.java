/*
 * Dialog click handler that dismisses the dialog, saves true under "isShow", then calls
 * PlatModule.connectAsync with false on the fragment's activity, with a LogoutLoadingCallback
 * tracking the call.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.DialogInterface;

import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.util.SharedPrefs;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;

    LogoutConfirmListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int idx) {
        dialog.dismiss();
        SharedPrefs.putBoolean("isShow", true);
        PlatModule.getInstance().connectAsync(fragment.activity, false, new LogoutLoadingCallback(this));
    }
}
