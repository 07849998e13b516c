/*
 * Binds cloud recording entries to record_item rows of a ListView and keeps each row's child views
 * in a ViewHolder stored as the row tag. The adapter keeps its own copy of the list, so the
 * caller's list changes only show after setRecords. mode picks what a row shows: 1 shows a full
 * timestamp and a length, and any other value shows the device name and the time of day. Checkbox
 * state lives in checkedStates by position. Thumbnails come from a local .jpg through Glide, with
 * a placeholder when the file is missing.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Maps list positions to checked flags, and a position missing from the map binds as
     * unchecked. setRecords does not touch this map.
     */
    public Map<Integer, Boolean> checkedStates;
    Context context;
    List<CloudPlayInfo> records;
    String deviceName;
    String deviceUid;
    /**
     * Read on each bind, so visible rows change only after they are rebound.
     */
    public boolean showCheckBox = false;
    Device.SubDevice subDevice;
    /**
     * Shared by every bind and kept in the default time zone, so getView must not run on more than
     * one thread.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * 1 selects date and length; 0 by default, and any other value, selects device name and time.
     */
    int mode;

    public CloudRecordAdapter(Context context, List<CloudPlayInfo> records, String deviceName, String deviceUid, Device.SubDevice subDevice) {
        this.checkedStates = new HashMap<>();
        this.context = context;
        this.records = new ArrayList<>();
        this.records.addAll(records);
        this.inflater = LayoutInflater.from(context);
        this.deviceName = deviceName;
        this.deviceUid = deviceUid;
        this.subDevice = subDevice;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Rebinds one visible row in place, without notifying the whole list. The child index is
     * position minus the first visible position: position 12 with first visible 10 rebinds child
     * 2. Positions off screen are skipped because they have no child view.
     */
    public void refreshItem(ListView listView, int position) {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            getView(position, listView.getChildAt(position - firstVisiblePosition), listView);
        }
    }

    /**
     * Refills the adapter's own list instead of keeping the caller's reference, then tells the
     * ListView to rebind.
     */
    public void setRecords(List<CloudPlayInfo> list) {
        if (this.records == null) {
            this.records = new ArrayList<>();
        } else {
            this.records.clear();
        }
        this.records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.records.size();
    }

    @Override
    public Object getItem(int i) {
        return this.records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        ViewHolder viewHolder;
        // No recycled row is available, so one is inflated and its child views are looked up once
        // and cached in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            itemView = this.inflater.inflate(R.layout.record_item, null);
            viewHolder.thumbnail = (ImageView) itemView.findViewById(R.id.iv_preview);
            viewHolder.alarmIcon = (ImageView) itemView.findViewById(R.id.iv_alarm_type);
            viewHolder.deviceNameText = (TextView) itemView.findViewById(R.id.tv_device_name);
            viewHolder.timeText = (TextView) itemView.findViewById(R.id.tv_time);
            viewHolder.dateText = (TextView) itemView.findViewById(R.id.tv_date);
            viewHolder.lengthText = (TextView) itemView.findViewById(R.id.tv_length);
            viewHolder.checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
            viewHolder.defaultIcon = (ImageView) itemView.findViewById(R.id.iv_default);
            itemView.setTag(viewHolder);
        } else {
            ViewHolder tagHolder = (ViewHolder) view.getTag();
            itemView = view;
            viewHolder = tagHolder;
        }
        // Returns the row without binding it, instead of throwing, when the list is missing or the
        // position is past its end.
        if (this.records == null) {
            return itemView;
        }
        if (i >= this.records.size()) {
            return itemView;
        }
        CloudPlayInfo cloudPlayInfo = this.records.get(i);
        // Types 1 and 2 and any type not listed get the motion icon, while 4 and 12 get the bell.
        int alarmType = cloudPlayInfo.getAlarmType();
        // types 6 and 7 are temperature alarms
        if (alarmType == 1 || alarmType == 2) {
            viewHolder.alarmIcon.setImageResource(R.drawable.icon_motion);
        } else if (alarmType == 4 || alarmType == 12) {
            viewHolder.alarmIcon.setImageResource(R.drawable.icon_bell);
        } else if (alarmType != 6 && alarmType != 7) {
            viewHolder.alarmIcon.setImageResource(R.drawable.icon_motion);
        } else {
            viewHolder.alarmIcon.setImageResource(R.drawable.ic_cloud_alarm_temp);
        }

        // The times are in seconds and are multiplied by 1000 where milliseconds are needed. For
        // example, start 100 and end 130 give the length text "30" followed by the seconds label.
        long startTime = cloudPlayInfo.getStartTime();
        long endTime = cloudPlayInfo.getEndTime();
        if (this.mode == 1) {
            viewHolder.dateText.setText(DateUtils.formatDate(1000 * startTime, "yyyy-MM-dd HH:mm:ss"));
            viewHolder.lengthText.setText((endTime - startTime) + " " + this.context.getString(R.string.cloud_save_video_second));
        } else {
            viewHolder.deviceNameText.setText(this.deviceName);
            this.calendar.setTimeInMillis(startTime * 1000);
            this.calendar.get(5);
            // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Each is padded to
            // two digits, so 9:05:03 shows as 09:05:03.
            int hour = this.calendar.get(11);
            int minute = this.calendar.get(12);
            int second = this.calendar.get(13);
            String format = String.format("%02d", new Object[]{Integer.valueOf(hour)});
            String format2 = String.format("%02d", new Object[]{Integer.valueOf(minute)});
            String format3 = String.format("%02d", new Object[]{Integer.valueOf(second)});
            viewHolder.timeText.setText(format + ":" + format2 + ":" + format3);
        }
        viewHolder.checkBox.setVisibility(this.showCheckBox ? View.VISIBLE : View.GONE);
        // The old listener is removed before the stored state is restored. Otherwise setChecked on
        // a recycled row would fire the listener left from the row's previous position. A new
        // listener is attached once the new position tag is set.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        Boolean bool = this.checkedStates.get(i);
        if (bool != null) {
            viewHolder.checkBox.setChecked(bool.booleanValue());
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        viewHolder.checkBox.setTag(i);
        viewHolder.checkBox.setOnCheckedChangeListener(new AdapterCheckedListener(this));
        // When the .jpg next to picPath is missing, Glide.clear stops any load still bound to this
        // recycled ImageView, so it cannot overwrite the placeholder.
        String picPath = cloudPlayInfo.getPicPath() + ".jpg";
        if (TextUtils.isEmpty(picPath) || !new File(picPath).exists()) {
            Glide.clear(viewHolder.thumbnail);
            viewHolder.thumbnail.setImageResource(R.drawable.img_events_playback_default);
            viewHolder.defaultIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.thumbnail.setVisibility(View.VISIBLE);
            // The image is decoded at w_158px by w_128px with no animation, and both the source
            // and the result are kept in the disk cache.
            DrawableTypeRequest<String> request = Glide.with(this.context).load(picPath);
            request.dontAnimate();
            request.override(this.context.getResources().getDimensionPixelSize(R.dimen.w_158px), this.context.getResources().getDimensionPixelSize(R.dimen.w_128px));
            request.skipMemoryCache(false);
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(viewHolder.thumbnail);
            viewHolder.defaultIcon.setVisibility(View.GONE);
        }
        return itemView;
    }

    class ViewHolder {
        public ImageView alarmIcon;
        public CheckBox checkBox;
        public TextView dateText;
        public TextView deviceNameText;
        public ImageView defaultIcon;
        public TextView lengthText;
        public TextView timeText;
        public ImageView thumbnail;

        ViewHolder() {
        }
    }
}
