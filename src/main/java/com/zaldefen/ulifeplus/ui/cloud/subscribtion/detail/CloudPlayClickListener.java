/*
 * Opens cloud playback for the sub-device at the tapped position, using the presenter's subDevices
 * list, mActivity and devCap. The presenter's isOldDevice flag picks which CloudPlayActivity entry
 * point is used.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import app.platform.session.model.device.SubDeviceInfo;

import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;

class CloudPlayClickListener implements CloudDetailPresenter.SubDeviceAdapter.OnItemClickListener {
    final CloudDetailPresenter presenter;

    CloudPlayClickListener(CloudDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(int i) {
        SubDeviceInfo subDevice = this.presenter.subDevices.get(i);
        if (this.presenter.isOldDevice) {
            // Old devices are opened by sub-device id, name and the presenter's devCap. All other
            // devices are opened by device id and channel, with fixed literal arguments.
            CloudPlayActivity.startWithSubDevice(this.presenter.mActivity, subDevice.deviceId, subDevice.subId, subDevice.name, this.presenter.devCap);
        } else {
            CloudPlayActivity.start(this.presenter.mActivity, subDevice.deviceId, subDevice.channel, 2, 0, false, true, -1L);
        }
    }
}
