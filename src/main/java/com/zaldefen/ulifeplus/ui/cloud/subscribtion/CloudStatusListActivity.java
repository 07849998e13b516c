/*
 * Screen listing the user's devices with their cloud-service state. On start it asks the presenter
 * to load the list. The presenter then calls showDeviceList to build the adapter, and later
 * updateCloudMenuInfo to refresh one row. Results from the detail screen remove or refresh the row
 * the presenter marked as selected.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.base.BaseActivity;

import java.util.List;

public class CloudStatusListActivity extends BaseActivity<CloudStatusListPresenter> implements CloudStatusListView {
    /**
     * These three views are assigned by CloudStatusListActivity_ViewBinding.
     */
    ImageView mBackImg;
    TextView mTextTitle;
    RecyclerView mRecyclerView;

    /**
     * Null until showDeviceList receives a non-empty list.
     */
    protected BaseRecyclerAdapter cloudStatusAdapter;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.cloud_service_trans_title);
        // The reply arrives asynchronously through the presenter, which then calls showDeviceList.
        mPresenter.loadCloudServiceList();
    }

    @Override
    public void updateCloudMenuInfo(CloudSetMenuInfo cloudSetMenuInfo) {
        // Linear search by device id; only the first matching row is updated and redrawn.
        for (int i = 0; i < cloudStatusAdapter.getItems().size(); i++) {
            DeviceCloudServiceInfo deviceCloudServiceInfo = (DeviceCloudServiceInfo) cloudStatusAdapter.getItems().get(i);
            if (TextUtils.equals(deviceCloudServiceInfo.getDeviceId(), cloudSetMenuInfo.getDeviceId())) {
                //显示设备云服务信息
                deviceCloudServiceInfo.setCloudSetMenuInfo(cloudSetMenuInfo);
                cloudStatusAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showDeviceList(List<DeviceCloudServiceInfo> deviceCloudServiceInfoList) {
        // An empty list returns before any adapter is created, so the recycler stays without an
        // adapter.
        if (deviceCloudServiceInfoList.isEmpty()) {
            return;
        }
        // The same list goes to both the adapter and the click listener, which indexes into it by
        // position.
        cloudStatusAdapter = new BaseRecyclerAdapter<>(this, deviceCloudServiceInfoList);

        CloudStatusItemBinder cloudStatusItemBinder = new CloudStatusItemBinder();
        cloudStatusAdapter.addItemViewDelegate(cloudStatusItemBinder);
        cloudStatusAdapter.setOnItemClickListener(new CloudStatusItemClickListener(this, deviceCloudServiceInfoList));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(cloudStatusAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_status_list;
    }

    @Override
    protected void getIntentExtras(Intent extras) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes: 1 removes the selected row and may refresh the device named in the extra,
        // 2 refreshes the selected device, and any other code is ignored.
        if (requestCode == 100) {   //从详情页回来
            if (mPresenter != null) {
                switch (resultCode) {
                    case 1://删除当前item
                        // Removes by index using the position stored on click, then notifies the
                        // adapter of that index.
                        cloudStatusAdapter.getItems().remove(mPresenter.selectedPosition);
                        cloudStatusAdapter.notifyItemRemoved(mPresenter.selectedPosition);
                        // The row is removed even when no data or device id is returned; the
                        // refresh runs only for a non-empty id.
                        if (data != null) {
                            String cloudDeviceId = data.getStringExtra("EXTRA_CLOUD_DEVICE_ID");
                            if (!TextUtils.isEmpty(cloudDeviceId)) {
                                mPresenter.refreshDeviceService(cloudDeviceId);
                            }
                        }
                        break;
                    case 2:
                        DeviceCloudServiceInfo deviceCloudServiceInfo = (DeviceCloudServiceInfo) cloudStatusAdapter.getItems().get(mPresenter.selectedPosition);
                        mPresenter.refreshDeviceService(deviceCloudServiceInfo.getDeviceId());
                        break;
                }
            }
        }
    }
}
