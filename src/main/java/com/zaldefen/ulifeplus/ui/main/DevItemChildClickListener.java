/*
 * Handles taps on the buttons inside a device row: it looks up the Device at that position in the
 * fragment's adapter, refreshes its usage frequency, and opens the message center, live play or
 * device settings depending on the tapped child's id.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.devicelist.DeviceListAdapter;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.message.center.MessageCenterActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;

class DevItemChildClickListener implements DeviceListAdapter.OnItemClickListener {

    final DevListFragment fragment;

    DevItemChildClickListener(DevListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View childView, int position) {
        // The position indexes the item list directly with no header offset, unlike
        // DevItemClickListener.
        Device device = fragment.listAdapter.getItems().get(position);
        // Runs before the switch, so a tap on an unlisted child id still counts as use.
        device.refreshFrequencyOfUse();
        switch (childView.getId()) {
            case R.id.ibtn_msg:
                MessageCenterActivity.start(fragment.activity, device.deviceUid, 0);
                break;
            case R.id.ibtn_play://直接进行预览
                PlayActivity.start(fragment.activity, device.deviceUid, 0);
                break;
            case R.id.ibtn_setting://进行设置
                DevSettingActivity.start(fragment.activity, device.deviceUid);
                break;
            default:
                break;
        }
    }
}
