/*
 * Overrides two CloudPlayActivity hooks to show dialogs. setPlayState shows a one-button notice
 * for no_cloud_and_sdcard_notice and a custom no-SD layout for any other state. setPlayBarPosition
 * shows a cloud notice whose buttons depend on whether the presenter's device is owned.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.DialogUtils;

public class CloudPlayActivityCM extends CloudPlayActivity {
    @Override
    public void setPlayState(int state) {
        if (state == R.string.no_cloud_and_sdcard_notice) {
            DialogUtils.showDialog(this, -1, state, false, -1, null, -1, null, R.string.yes, new NoCloudDialogListener(this));
            return;
        }
        // For every other state the passed value is ignored and the fixed no-SD layout is shown.
        // The dialog is created first so the button listener can be given it.
        AlertDialog create = new AlertDialog.Builder(this, R.style.Dialog_FS).create();
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_no_sd_dialog, null);
        ((Button) inflate.findViewById(R.id.tv_no_sd_sure_btn)).setOnClickListener(new NoSdDialogClickListener(this, create));
        create.setView(inflate);
        create.show();
    }

    @Override
    public void setPlayBarPosition(int i) {
        BasePresenter basePresenter = this.mPresenter;
        // A null device counts as not owned. Owners get config_cancel and setting_order_now, while
        // others get yes and -1 in place of the positive label.
        boolean isOwner = ((CloudPlayPresenter) basePresenter).device != null && ((CloudPlayPresenter) basePresenter).device.isOwn;
        DialogUtils.showDialog(this, -1, i, false, isOwner ? R.string.config_cancel : R.string.yes, new CloudNoticeNegativeListener(this), -1, null, isOwner ? R.string.setting_order_now : -1, new CloudNoticePositiveListener(this));
    }
}
