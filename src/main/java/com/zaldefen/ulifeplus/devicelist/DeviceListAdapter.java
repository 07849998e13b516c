/*
 * Binds one Device to a device-list row: its name, an online or offline icon and tag, an update
 * tag for some user types, three buttons and a cached device picture. Every Device uses this one
 * layout, because isForViewType accepts all items. Button clicks go through PositionClickListener
 * to the listener set by setClickListener.
 */
package com.zaldefen.ulifeplus.devicelist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.recycler.ItemViewDelegate;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.PathUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;

public class DeviceListAdapter implements ItemViewDelegate<Device> {
    /**
     * Read when a click happens, not when the row is bound, so a listener set after binding still
     * gets clicks; while it is null, clicks are ignored.
     */
    private OnItemClickListener clickListener;

    @Override
    public int getItemViewType() {
        return R.layout.item_device_list_cloud;
    }

    @Override
    public boolean isForViewType(Device item, int position) {
        return true;
    }

    @Override
    public void convert(CommonViewHolder holder, Device device, int position) {
        String deviceName = device.deviceName;
        if (!device.isOwn) {
            deviceName = deviceName + "(" + UlifeplusApp.instance.getResources().getString(R.string.share) + ")";
        }
        TextView deviceNameTv = (TextView) holder.getView(R.id.tv_dev_name);
        deviceNameTv.setText(deviceName);
        // Every button reports this shifted index, so the row at position 3 reports 2 and the row
        // at position 0 reports -1.
        final int newPosition = position - 1;

        View offlineTagview = holder.getView(R.id.img_dev_view_offline_tag);
        offlineTagview.setVisibility(device.isOnline ? View.INVISIBLE : View.VISIBLE);

        final String filePath = PathUtils.getDevicePicPath(UserInfo.getUserName(), device.deviceUid);
        Drawable drawable;
        if (device.isOnline) {
            drawable = UlifeplusApp.instance.getResources().getDrawable(R.drawable.icon_equipment_online);
        } else {
            drawable = UlifeplusApp.instance.getResources().getDrawable(R.drawable.icon_equipment_offline);
        }

        // setCompoundDrawables draws with the bounds already on the drawable, so they must be set
        // before the call.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        deviceNameTv.setCompoundDrawables(drawable, null, null, null);
        holder.getView(R.id.ibtn_play).setOnClickListener(new PositionClickListener(newPosition));
        holder.getView(R.id.ibtn_msg).setOnClickListener(new PositionClickListener(newPosition));
        View view = holder.getView(R.id.view_version_tag);
        // The update tag changes only for user types that pass the AppUtils check, and only when
        // the layout holds the view; it shows when an update exists and the device is online.
        if (AppUtils.isUserTypeOneOrSeventeen() && view != null) {
            view.setVisibility((device.hasDevNewUpdate && device.isOnline) ?View.VISIBLE:View.INVISIBLE);
        }

        View btnSetting = holder.getView(R.id.ibtn_setting);
        btnSetting.setOnClickListener(new PositionClickListener(newPosition));
        File file = new File(filePath);
        ImageView deviceImgView = (ImageView) holder.getView(R.id.img_dev_pic);
        // The file's modification time becomes the Glide cache signature, so rewriting the picture
        // changes the key and forces a reload instead of a stale cached copy.
        String signature = file.exists() ? file.lastModified() + "" : "";
        DrawableTypeRequest<String> requestBuilder = Glide.with(UlifeplusApp.instance).load(filePath);
        // The view's current drawable is the placeholder, so the previous image, possibly from a
        // recycled row, stays visible until the new one loads.
        requestBuilder.placeholder(deviceImgView.getDrawable());
        requestBuilder.crossFade(300);
        requestBuilder.signature(new StringSignature(signature));
        requestBuilder.error(R.drawable.ic_fg_device_item);
        requestBuilder.into(deviceImgView);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each button gets its own instance that holds the shifted position captured at bind time.
     */
    private class PositionClickListener implements View.OnClickListener {
        private int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
