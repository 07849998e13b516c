/*
 * Binds playback file entries into swipeable list rows, each showing an icon picked from alarm and
 * record type, a reformatted timestamp, the file size, a possibly shortened name and a download
 * button, progress bar or neither. The list mode is read during binding, so after setListMode the
 * rows must be rebound before checkboxes and swiping change. Row taps reach the listener from
 * setItemClickListener through AdapterItemClickListener, and rebinds that carry a payload refresh
 * only the progress text and bar.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import app.device.session.alarm.AlarmType;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.List;

public class FileListAdapter extends SwipeMenuAdapter<CommonViewHolder> {
    /**
     * Package-visible so AdapterItemClickListener can read it when a row is tapped; null means
     * taps do nothing.
     */
    BaseRecyclerAdapter.OnItemClickListener2 itemClickListener;
    private List<BackPlayData> items;
    private int selectedPosition = -1;
    private FileListAdapter.ListMode listMode;
    /**
     * inputFormat parses the 14-digit time strings and displayFormat renders them with slashes and
     * colons; both are built once and reused for every row.
     */
    private SimpleDateFormat inputFormat;
    private SimpleDateFormat displayFormat;

    public FileListAdapter(List<BackPlayData> items, int selectedPosition) {
        this.listMode = FileListAdapter.ListMode.NORMAL;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        this.displayFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    }

    private void bindClickListener(final CommonViewHolder holder) {
        holder.getItemView().setOnClickListener(new AdapterItemClickListener(this, holder));
    }

    /**
     * The user_type resource check comes first, then an Alexa record type, then the alarm type;
     * for example ALARM_HUMIDITY_LOWER with a non-Alexa record gives ic_setting_humidity, and an
     * alarm type not listed gives ic_video.
     */
    public int getAlarmIcon(int type, int recordType) {
        // When the integer resource user_type equals 16, every row gets the picture icon whatever
        // the two arguments are.
        if (UlifeplusApp.instance.getResources().getInteger(R.integer.user_type) == 16) {
            return R.drawable.ic_picture;
        } else {
            if (recordType == AlarmType.RECORD_ALEXA) {
                return R.drawable.alexa;
            } else {
                int drawable = R.drawable.ic_video;
                if (type == AlarmType.ALARM_MOTION) {
                    drawable = R.drawable.icon_motion_;
                } else if (type != AlarmType.ALARM_PIR && type != AlarmType.ALARM_IOT_SENSOR) {
                    if (type == AlarmType.ALARM_MESSAGE_TYPE3) {
                        drawable = R.drawable.message_type3_image;
                    } else if (type == AlarmType.ALARM_TEMP_UPPER) {
                        drawable = R.drawable.temp_upper_limit;
                    } else if (type == AlarmType.ALARM_TEMP_LOWER) {
                        drawable = R.drawable.temp_lower_limit;
                    } else if (type == AlarmType.ALARM_DOORBELL) {
                        drawable = R.drawable.icon_bell_ring;
                    } else if (type != AlarmType.ALARM_HUMIDITY_UPPER && type != AlarmType.ALARM_HUMIDITY_LOWER) {
                        // Both WBGT limits share ic_setting_wbgt, both humidity limits share
                        // ic_setting_humidity, and any other type returns drawable still set to
                        // ic_video.
                        if (type != AlarmType.ALARM_WBGT_UPPER && type != AlarmType.ALARM_WBGT_LOWER) {
                            return drawable;
                        } else {
                            return R.drawable.ic_setting_wbgt;
                        }
                    } else {
                        return R.drawable.ic_setting_humidity;
                    }
                } else {
                    return R.drawable.icon_iot_sensor_pir;
                }

                return drawable;
            }
        }
    }

    public FileListAdapter.ListMode getListMode() {
        return this.listMode;
    }

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Every branch sets visibility in both directions because a recycled holder keeps whatever the
     * previous item left on it.
     */
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        View view = holder.itemView;
        if (view instanceof SwipeMenuLayout) {
            SwipeMenuLayout layout = (SwipeMenuLayout) view;
            // An open swipe menu is closed before swiping is disabled; otherwise the row would
            // stay open with no swipe left to shut it.
            if (this.listMode == FileListAdapter.ListMode.EDIT) {
                if (layout.isMenuOpen()) {
                    layout.smoothCloseMenu();
                }

                layout.setSwipeEnable(false);
            } else {
                layout.setSwipeEnable(true);
            }
        }

        BackPlayData data = this.items.get(position);
        CheckBox cbSelect;
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE; the checkbox mirrors the
        // item's selected flag only in edit mode.
        if (this.listMode == FileListAdapter.ListMode.EDIT) {
            cbSelect = (CheckBox) holder.getView(R.id.cbox_select);
            cbSelect.setChecked(data.isSelected());
            holder.setVisibility2(R.id.cbox_select, 0);
        } else {
            holder.setVisibility2(R.id.cbox_select, 8);
        }

        // Downloading shows the progress layout and bar, downloaded hides the button, anything
        // else shows the download button; when idle the bar is INVISIBLE, not GONE, so it keeps
        // its space.
        if (data.isDownloading()) {
            holder.setVisibility2(R.id.iv_download_or_play, 8);
            holder.setVisibility2(R.id.download_layout, 0);
            holder.setText2(R.id.tv_progress, data.getDownloadProgress() + "%");
            ProgressBar pb = (ProgressBar) holder.getView(R.id.progressBar);
            pb.setVisibility(View.VISIBLE);
            pb.setProgress(data.getDownloadProgress());
        } else {
            holder.setVisibility2(R.id.download_layout, 8);
            ProgressBar pb = (ProgressBar) holder.getView(R.id.progressBar);
            pb.setVisibility(View.INVISIBLE);
            if (data.isDownloaded()) {
                holder.setVisibility2(R.id.iv_download_or_play, 8);
            } else {
                holder.setVisibility2(R.id.iv_download_or_play, View.VISIBLE);
                holder.setImageResource2(R.id.iv_download_or_play, R.drawable.download_bt_selector);
            }
        }

        int type = data.getAlarmType();
        Log.e("alarmType", "alarmtype:" + type);
        holder.setImageResource2(R.id.imageView, this.getAlarmIcon(type, data.getRecordType()));

        holder.setText2(R.id.tv_timestamp, DateUtils.format(DateUtils.parse(data.getTime(), this.inputFormat), this.displayFormat));
        holder.setText2(R.id.tv_file_size, data.getFileSize());
        String name;
        // Shorten long names to their first 14 characters, keeping the extension
        if (data.getFileName() != null && data.getFileName().length() > 0 && data.getFileName().matches("[0-9a-zA-Z]{15,}\\.[a-zA-Z0-9]{3}")) {
            // The regex admits only 15 or more letters or digits, one dot and a 3-character
            // extension, so the split gives two parts and substring(0, 14) is in range:
            // ABCDEFGHIJKLMNOP.mp4 becomes ABCDEFGHIJKLMN.mp4; other names, null included, are
            // shown unchanged.
            String[] splitStr = data.getFileName().split("\\.");
            name = splitStr[0].substring(0, 14) + "." + splitStr[1];
        } else {
            name = data.getFileName();
        }

        holder.setText2(R.id.tv_name, name);
    }

    /**
     * After the superclass call, a non-null payload list refreshes only the percentage text and
     * progress value from the item's current download progress.
     */
    @Override
    public void onCompatBindViewHolder(CommonViewHolder holder, int position, List<Object> payloads) {
        super.onCompatBindViewHolder(holder, position, payloads);
        if (payloads != null) {
            BackPlayData data = this.items.get(position);
            holder.setText2(R.id.tv_progress, data.getDownloadProgress() + "%");
            ProgressBar pb = (ProgressBar) holder.getView(R.id.progressBar);
            pb.setProgress(data.getDownloadProgress());
        }

    }

    public void setListMode(FileListAdapter.ListMode listMode) {
        this.listMode = listMode;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public CommonViewHolder onCompatCreateViewHolder(View view, int viewType) {
        CommonViewHolder holder = CommonViewHolder.wrap(view.getContext(), view);
        // Making the checkbox non-clickable lets taps on it fall through to the row, whose click
        // listener is attached next.
        holder.getView(R.id.cbox_select).setClickable(false);
        this.bindClickListener(holder);
        return holder;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list, parent, false);
    }

    /**
     * NORMAL allows swiping and hides checkboxes; EDIT disables swiping and shows them.
     */
    public static enum ListMode {
        NORMAL,
        EDIT;

        private ListMode() {
        }
    }
}
