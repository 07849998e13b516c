/*
 * Binds one device row of the cloud-service status list. It sets the device name, then sets a
 * status badge, a plan-length line and a validity range from the device's cloud plan, or a
 * not-opened state when there is no plan. It loads the device's cover image from a per-user file
 * path through Glide. The cache signature is the file's modification time, so a rewritten cover is
 * loaded again.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.recycler.ItemViewDelegate;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;

/**
 * The only delegate registered on the adapter, and isForViewType accepts every item, so every row
 * is drawn here.
 */
public class CloudStatusItemBinder implements ItemViewDelegate<DeviceCloudServiceInfo> {
    /**
     * Pattern for both ends of the validity range shown in the expiry line.
     */
    private final String dateFormatPattern = "yyyy/MM/dd";


    @Override
    public int getItemViewType() {
        return R.layout.item_cloud_status_list;
    }

    @Override
    public void convert(CommonViewHolder holder, DeviceCloudServiceInfo deviceCloudServiceInfo, int position) {
        CloudSetMenuInfo cloudSetMenuInfo = deviceCloudServiceInfo.getCloudSetMenuInfo();

        ImageView ivOnline = (ImageView) holder.getView(R.id.iv_online);
        ImageView ivOffline = (ImageView) holder.getView(R.id.iv_offline);
        RelativeLayout rlStatusColor = (RelativeLayout) holder.getView(R.id.rl_status_color);
        TextView txtSetMenu = (TextView) holder.getView(R.id.txt_status);
        TextView txtDeviceName = (TextView) holder.getView(R.id.tv_device_name);

        TextView msToca = (TextView) holder.getView(R.id.tv_cloud_service_set_menu);    //服务时间
        TextView mtvCloudServiceExpiryDate = (TextView) holder.getView(R.id.tv_cloud_service_expiry_date); //到期时间


        // Falls back to the old-device string when the entry has no name, e.g. a removed device
        // whose name was not filled in by the presenter.
        txtDeviceName.setText(deviceCloudServiceInfo.getDeviceName() != null ? deviceCloudServiceInfo.getDeviceName() : txtDeviceName.getResources().getString(R.string.old_device));
        // Reset first because holders are reused; each branch below sets its own visibility.
        ivOffline.setVisibility(View.GONE);
        if (cloudSetMenuInfo == null) { //服务未开通
            rlStatusColor.setBackground(rlStatusColor.getResources().getDrawable(R.drawable.shape_status_no_open));
            txtSetMenu.setText(R.string.no_open);
            // In this no-plan branch the plan-length line is hidden and the expiry text cleared,
            // so a reused row shows no stale plan data.
            ivOffline.setVisibility(View.INVISIBLE);
            msToca.setVisibility(View.GONE);
            mtvCloudServiceExpiryDate.setText("");
        } else {    //服务已开通
            // Only "7", "0" and "1" are handled; any other status leaves the offline icon gone and
            // the badge background and text as they already were.
            switch (cloudSetMenuInfo.getStatus()) {
                case "7": //设备已删除
                    ivOffline.setVisibility(View.VISIBLE);
                    rlStatusColor.setBackground(rlStatusColor.getResources().getDrawable(R.drawable.shape_status_remove));
                    txtSetMenu.setText(R.string.removed);
                    break;
                case "0":
                    ivOffline.setVisibility(View.INVISIBLE);
                    rlStatusColor.setBackground(rlStatusColor.getResources().getDrawable(R.drawable.shape_status_experied));
                    txtSetMenu.setText(R.string.out_of_date);
                    break;
                case "1":
                    ivOffline.setVisibility(View.INVISIBLE);
                    rlStatusColor.setBackground(rlStatusColor.getResources().getDrawable(R.drawable.shape_status_open));
                    txtSetMenu.setText(R.string.open);
                    break;
            }
            msToca.setVisibility(View.VISIBLE);
            // Plan length from getDateLife followed by the loop-record notice text.
            msToca.setText(cloudSetMenuInfo.getDateLife() + msToca.getResources().getString(R.string.loop_record_notice));
            // Start and pre-invalid times are parsed as seconds and multiplied by 1000 to get the
            // milliseconds DateFormat expects. Long.parseLong throws if either value is null or
            // not numeric.
            mtvCloudServiceExpiryDate.setText(mtvCloudServiceExpiryDate.getResources().getString(R.string.term_of_validity_of_cloud_service)
                    + android.text.format.DateFormat.format(dateFormatPattern, Long.parseLong(cloudSetMenuInfo.getStartTime()) * 1000)
                    + "-"
                    + android.text.format.DateFormat.format(dateFormatPattern, Long.parseLong(cloudSetMenuInfo.getPreinvalidTime()) * 1000));
        }


        // 设备列表封面
        String signature = "";
        // Cover path is built from the logged-in user name and the device id.
        File cover = new File(PathUtils.getDeviceFilePath(UserInfo.getUserName(), deviceCloudServiceInfo.getDeviceId()));
        if (cover.exists()) {
            // The signature stays empty when the file is missing, and otherwise becomes its
            // last-modified time as text.
            signature += cover.lastModified();
        }

        // Uses the application instance, so the request follows the app's lifecycle and not the
        // activity's.
        DrawableTypeRequest<String> requestBuilder = Glide.with(UlifeplusApp.instance)
                .load(cover.getAbsolutePath());
        // The image already in the view is the placeholder, so rebinding a row does not flash
        // empty.
        requestBuilder.placeholder(ivOnline.getDrawable());
        requestBuilder.signature(new StringSignature(signature));
        requestBuilder.crossFade(100);
        // Shown when the cover file is missing or cannot be decoded.
        requestBuilder.error(R.drawable.ic_fg_device_item);
        requestBuilder.into(ivOnline);

    }

    @Override
    public boolean isForViewType(DeviceCloudServiceInfo item, int position) {
        return true;
    }
}
