/*
 * Click handler for the status list. A tap records the position on the presenter and opens the
 * detail screen for that device. A long press is not handled.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail.CloudDetailActivity;

import java.util.List;

class CloudStatusItemClickListener implements BaseRecyclerAdapter.OnItemClickListener2 {
    final CloudStatusListActivity activity;
    final List devices;

    CloudStatusItemClickListener(CloudStatusListActivity activity, List devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Stored so that onActivityResult in the list activity removes or refreshes this same row
        // when the detail screen returns.
        activity.mPresenter.selectedPosition = position;
        DeviceCloudServiceInfo item = (DeviceCloudServiceInfo) devices.get(position);
        // Passes the presenter's full device list along with the tapped item.
        CloudDetailActivity.start(activity, item.getDeviceId(), item, activity.mPresenter.devices); //到详情页
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
