/*
 * Handles taps on a whole device row: it maps the adapter position into the device list, refreshes
 * the device's usage frequency and opens live play only when deviceType is 1; long clicks are
 * never consumed.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;

class DevItemClickListener implements BaseRecyclerAdapter.OnItemClickListener2 {

    final DevListFragment fragment;

    DevItemClickListener(DevListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // the list has a header row, so positions are shifted by one
        Device device = fragment.listAdapter.getItems().get(position - 1);
        device.refreshFrequencyOfUse();
        // Devices of any other type get their frequency refreshed but open nothing.
        if (device.deviceType == 1)PlayActivity.start(fragment.activity, device.deviceUid,0);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
