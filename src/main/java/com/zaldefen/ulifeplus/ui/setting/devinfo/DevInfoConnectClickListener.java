/*
 * Starts a device upgrade from a dialog button: closes the dialog, drops any queued message 100 on
 * the activity handler, marks progress visible, then shows loading and hands the presenter's
 * channel, newer version and URL to the device connection.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.entity.Device;

import app.sdk.device.session.connection.BaseDevice;

class DevInfoConnectClickListener implements View.OnClickListener {
    final DevInfoActivity activity;
    final Dialog dialog;

    DevInfoConnectClickListener(DevInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        this.activity.handler.removeMessages(100);
        this.activity.progressVisible = true;

        Device mDevice = activity.mPresenter.device;
        // With no device it returns here, after progressVisible is already set, without showing
        // loading or starting an upgrade.
        if (mDevice == null) {
            return;
        }

        activity.showLoaing();
        BaseDevice baseDevice = mDevice.getConnection();

        baseDevice.startUpgrade(activity.mPresenter.mDevChn, activity.mPresenter.newerVersionInfo.version, activity.mPresenter.newerVersionInfo.url);


    }
}
