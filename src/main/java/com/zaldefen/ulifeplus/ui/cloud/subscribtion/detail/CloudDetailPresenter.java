/*
 * Holds the state of the cloud detail screen and exchanges requests with the platform.
 * initFromIntent reads the device id, its service info and the other devices, drops this device
 * and any old status-7 device from that list, works out whether the device is multi-split, and
 * reports the state to the view. OnPlatformEvent feeds menus to the view, fills the sub-device
 * list and finishes the screen after a transfer. A transfer runs in two steps: transferTo deletes
 * the device's push messages, and when that data event returns, onDataEvent asks the platform to
 * move the service.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.platform.session.model.device.SubDeviceInfo;

import com.obravia.platform.api.result.GetSubDevListRecordResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.push.event.PushMsgEvent;
import com.zaldefen.ulifeplus.cloud.request.result.CloudStoreServiceResult;
import com.zaldefen.ulifeplus.cloud.request.result.MessageResponse;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CloudDetailPresenter extends BasePresenter<CloudDetailView> implements CloudDetailPresenterApi {

    /**
     * Candidate targets for a service transfer; after initFromIntent it excludes the current
     * device and every device whose menu status is "7".
     */
    List<DeviceCloudServiceInfo> cloudServiceInfoList;
    /**
     * Channels of a multi-split device, taken from the local device record or, for old devices,
     * from the platform; it stays null until one of those fills it.
     */
    protected List<SubDeviceInfo> subDevices;
    boolean isOldDevice = false;
    protected boolean multiSplit = false;
    String devCap;
    /**
     * The activity reads this on start to decide whether to reload the service level.
     */
    public boolean needRefresh = false;
    /**
     * Stores the device chosen for transfer from transferTo until the push-message deletion event,
     * and is returned to the caller on success.
     */
    private String transferDeviceId;
    private DeviceCloudServiceInfo serviceInfo;

    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        int errorCode = result.getResponseCode();
        if (platCmd == PlatResult.PlatCmd.getCloudstoreService) {
            dismissLoading();
            // Menus are shown only on success, but the loading indicator is dismissed and old
            // multi-split devices load sub-devices in either case.
            if (errorCode == 0) {
                CloudStoreServiceResult cloudResult = (CloudStoreServiceResult) result;
                mView.showMenuList(cloudResult.getMenuList());
            }
            if (multiSplit && isOldDevice) {
                loadSubDevices();
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.getSubDevListRecord) {
            dismissLoading();
            GetSubDevListRecordResult subDevCloudResult = (GetSubDevListRecordResult) result;
            List<SubDeviceInfo> itemDevices = subDevCloudResult.subDevList;
            // A null or empty result keeps any earlier list, so the activity may later report that
            // there is nothing to choose.
            if (itemDevices != null && !itemDevices.isEmpty()) {
                subDevices = new ArrayList<>();
                subDevices.addAll(subDevCloudResult.subDevList);
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.transferCloudService) {
            dismissLoading();
            if (result.getResponseCode() == 0) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_CLOUD_DEVICE_ID", transferDeviceId);
                // Result code 1 with the target id tells the opening screen, started with request
                // code 100, that the service moved.
                mActivity.setResult(1, intent);
                mActivity.finish();
            } else {
                showToast(mActivity.getString(R.string.set_failed));
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.queryOrder) {
            MessageResponse response = (MessageResponse) result;
            // Only a successful query whose status string is "1" sets result code 2 and requests a
            // refresh.
            if (result.getResponseCode() != 0 || !TextUtils.equals("1", response.status)) {
                return;
            }
            mActivity.setResult(2);
            needRefresh = true;
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.paymentFree) {
            if (result.getResponseCode() != 0) {
                return;
            }
            mActivity.setResult(2);
            needRefresh = true;
        }
    }

    @Override
    public void onDataEvent(PushMsgEvent msg) {
        super.onDataEvent(msg);
        switch (msg.getOperation()) {
            case deleteDevicePushMsg:
                // This completes the push-message deletion requested by transferTo; the transfer
                // is sent only afterwards, to the id kept in transferDeviceId.
                mPlatModule.transferCloudService(mDeviceId, transferDeviceId);
                break;
        }
    }

    @Override
    public void onDevEvent(String s, DevResult devResult) {

    }

    public void initFromIntent(Intent intent) {
        mDeviceId = intent.getStringExtra("EXTRA_CLOUD_DEVICE_ID");
        serviceInfo = intent.getParcelableExtra("EXTRA_DEVICE_CLOUD_SERVICE_INFO");
        cloudServiceInfoList = intent.getParcelableArrayListExtra("EXTRA_DEVICE_CLOUD_SERVICE_INFO_LIST");
        // Example: from devices A, B and C, where A is this device and C has menu status "7", only
        // B remains as a target; the list extra must be present.
        Iterator<DeviceCloudServiceInfo> iterator = cloudServiceInfoList.iterator();
        while (iterator.hasNext()) {
            DeviceCloudServiceInfo next = iterator.next();
            // 去除当前服务中的设备。去除“旧设备”
            if (TextUtils.equals(mDeviceId, next.getDeviceId())
                    || next.getCloudSetMenuInfo() != null &&
                    TextUtils.equals(next.getCloudSetMenuInfo().getStatus(), "7")) {
                iterator.remove();
            }
        }
        // The service info extra must be present.
        CloudSetMenuInfo cloudSetMenuInfo = serviceInfo.getCloudSetMenuInfo();

        // No menu means no subscription, and "-1" becomes the activity's serviceStatus.
        if (cloudSetMenuInfo == null) {
            mView.showServiceState("-1", false, serviceInfo);
        } else {
            String status = serviceInfo.getCloudSetMenuInfo().getStatus();
            //旧设备进行特殊处理
            if (TextUtils.equals(status, "7")) {
                isOldDevice = true;
                devCap = serviceInfo.getDevCap();
                // For old devices, the fourth character of the capability string holds the
                // multi-split flag; for example, "0001" gives true and "0010" gives false. A
                // shorter string leaves the flag false.
                if (!TextUtils.isEmpty(devCap) && devCap.length() >= 4) {
                    multiSplit = devCap.charAt(3) == '1';
                }
            } else {
                Device device = DeviceManager.getInstance().findDevice(mDeviceId);
                if (device != null) {
                    multiSplit = device.isMultiSplit;
                }
                // device is dereferenced here only when multiSplit became true, which requires
                // that a device was found.
                if (multiSplit && device.subDeviceListIsNotEmpty()) {
                    subDevices = new ArrayList<>();
                    for (Device.SubDevice model : device.subDevList) {
                        SubDeviceInfo sd = new SubDeviceInfo();
                        sd.name = model.subDevName;
                        sd.channel = model.chnNum;
                        sd.deviceId = model.devId;
                        sd.subId = model.subId;
                        // The boolean online flag is stored as 1 or 0 in the sub-device record.
                        sd.online = model.isOnline ? 1 : 0;
                        subDevices.add(sd);
                    }
                }
            }
            // The status is passed on as the menu's string, and the activity parses it as an
            // integer.
            mView.showServiceState(status, true, serviceInfo);
        }
    }

    /**
     * 进行设备转移
     */
    public void transferTo(String deviceId) {
        // Only the push-message deletion is requested here; the transfer itself follows in
        // onDataEvent.
        showLoaing();
        transferDeviceId = deviceId;
        mDataModule.deleteDevicePushMsg(mDeviceId);
    }

    /**
     * 更新服务信息
     */
    public void refreshService() {
        showLoaing();
        // Shows the loading indicator and asks the platform module to refresh the user level for
        // this device.
        mPlatModule.setUserLevel(mDeviceId);
    }

    /**
     * 显示可转移的设备列表
     */
    public Dialog showDeviceChooser() {
        List<String> items = new ArrayList<>();
        // Labels follow list order, so a clicked position maps to the same index in
        // cloudServiceInfoList.
        for (DeviceCloudServiceInfo cloudInfo : cloudServiceInfoList) {
            items.add(cloudInfo.getDeviceName());
        }
        if (items.isEmpty()) {
            showToast(mActivity.getString(R.string.nothing_to_choose));
            return null;
        }
        Dialog dialog = new Dialog(mActivity, R.style.Dialog_FS);
        View view = View.inflate(mActivity, R.layout.dialog_list_transfer, null);
        dialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_list_dev);
        SubDeviceAdapter adapter = new SubDeviceAdapter(mActivity, items);
        // Clicks report the item position to DeviceClickListener.
        adapter.setItemClickListener(new DeviceClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        return dialog;
    }

    /**
     * 选择多频道设备的子设备
     */
    public AlertDialog showSubDeviceChooser() {
        List<String> items = new ArrayList<>();
        // subDevices must be non-null here; the activity checks that it is non-empty before
        // calling.
        for (SubDeviceInfo itemDevice : subDevices) {
            items.add(itemDevice.name);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.Dialog_FS);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_list_transfer, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.title_tip)).setText(R.string.choose_sub_device);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_list_dev);
        SubDeviceAdapter adapter = new SubDeviceAdapter(mActivity, items);
        // The clicked position, which indexes subDevices, goes to CloudPlayClickListener.
        adapter.setItemClickListener(new CloudPlayClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        return builder.create();
    }

    public void loadSubDevices() {
        showLoaing();
        // The reply arrives in OnPlatformEvent as getSubDevListRecord, which fills subDevices.
        mPlatModule.getSubDevListRecord(mDeviceId);
    }


    /**
     * List adapter shared by both choosers; each row shows one label and reports its position
     * through the listener set on the adapter.
     */
    static class SubDeviceAdapter extends RecyclerView.Adapter<SubDeviceAdapter.DeviceViewHolder> {
        List<String> labels;

        public SubDeviceAdapter(Context context, List<String> labels) {
            this.context = context;
            this.labels = labels;
        }

        Context context;

        @Override
        public int getItemCount() {
            return labels.size();
        }

        @Override
        public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_select_transfer_service_device_list, parent, false);
            return new DeviceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DeviceViewHolder holder, final int position) {
            holder.nameView.setText(labels.get(position));
            // A new listener on every bind captures the current position, so recycled rows report
            // the right index.
            holder.nameView.setOnClickListener(new ItemClickListener(this, position));
        }

        /**
         * Both choosers set this listener before attaching the adapter, so it is in place before
         * any row can be clicked.
         */
        OnItemClickListener itemClickListener;

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        interface OnItemClickListener {
            void onItemClick(int position);
        }

        class DeviceViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;

            public DeviceViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_cloud_service_device_name);
            }
        }
    }
}
