/*
 * On a tap, takes the device id of the tapped entry in the presenter's cloudServiceInfoList and
 * hands it to presenter.transferTo.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;

class DeviceClickListener implements CloudDetailPresenter.SubDeviceAdapter.OnItemClickListener {
    final CloudDetailPresenter presenter;

    DeviceClickListener(CloudDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(int i) {
        // The position must index into cloudServiceInfoList, not into subDevices.
        DeviceCloudServiceInfo info = this.presenter.cloudServiceInfoList.get(i);
        this.presenter.transferTo(info.getDeviceId());
    }
}
