/*
 * Binds a list of BackPlayData records to swipeable rows built from item_file_list, showing for
 * each an alarm-type icon, a reformatted timestamp, the file size and the name. A Mode flag
 * switches rows between two looks. In normal mode swiping is allowed and a download or play button
 * is shown. In edit mode swiping is off and a selection checkbox replaces that button. Taps on a
 * row go through ItemViewClickListener to the OnItemClickListener2 given to setItemClickListener.
 * setMode does not refresh rows itself, so a new mode takes effect only as rows are bound again.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.List;

import app.device.session.alarm.AlarmType;

public class BackPlayFileListAdapter extends SwipeMenuAdapter<CommonViewHolder> {
    /**
     * Package-visible so that ItemViewClickListener can read it when a tap happens; while it is
     * null, taps on rows are ignored.
     */
    BaseRecyclerAdapter.OnItemClickListener2 itemClickListener;
    /**
     * Rows start in normal mode until setMode is called.
     */
    private Mode mode = Mode.NORMAL;
    /**
     * The caller's own list, held by reference: getItemCount and binding read it directly, so the
     * caller must notify the adapter after changing it.
     */
    private List<BackPlayData> dataList;
    private int selectedPosition = -1;
    /**
     * Parses the compact 14-digit time string from BackPlayData.getTime; displayFormat then
     * renders the same instant with slashes and colons.
     */
    private SimpleDateFormat inputFormat;
    private SimpleDateFormat displayFormat;

    public enum Mode {
        NORMAL,
        EDIT
    }


    public BackPlayFileListAdapter(final List<BackPlayData> dataList, final int selectedPosition) {
        this.dataList = dataList;
        this.selectedPosition = selectedPosition;
        this.inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        this.displayFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    }

    /**
     * One listener is made per holder when the holder is created. Because it reads the position at
     * click time, a recycled holder reports its current row.
     */
    private void bindItemClick(CommonViewHolder commonViewHolder) {
        commonViewHolder.getItemView().setOnClickListener(new ItemViewClickListener(this, commonViewHolder));
    }

    /**
     * Picks a row icon. When the user_type integer resource is 16, every row gets the picture
     * icon. Otherwise an Alexa recording type wins over any alarm type. Known alarm types then map
     * to their own drawables, and anything else falls back to the record icon.
     */
    public int getIconRes(int alarmType, int recordType) {
        int iconRes = R.drawable.ic_picture;
        if (16 == UlifeplusApp.instance.getResources().getInteger(R.integer.user_type)) {
            return iconRes;
        }
        int defaultRes = R.drawable.ic_setting_record;

        // Checked before the alarm type, so an Alexa recording that carries a motion alarm still
        // shows the Alexa icon.
        if (recordType == AlarmType.ALEXA_RECORD) {
            return R.drawable.alexa;
        }
        if (alarmType == AlarmType.MOTION_DETECT) {
            iconRes = R.drawable.icon_motion_;

        } else if (alarmType == AlarmType.SENSOR_PIR || alarmType == AlarmType.IOT_SENSOR_PIR) {
            iconRes = R.drawable.icon_iot_sensor_pir;

        } else if (alarmType == AlarmType.IMAGE_ALARM) {
            iconRes = R.drawable.message_type3_image;

        } else if (alarmType == AlarmType.TEMP_UPPER_LIMIT) {
            iconRes = R.drawable.temp_upper_limit;

        } else if (alarmType == AlarmType.TEMP_LOWER_LIMIT) {
            iconRes = R.drawable.temp_lower_limit;

        } else if (alarmType == AlarmType.BELL_RING) {
            iconRes = R.drawable.icon_bell_ring;

        } else if (alarmType == AlarmType.HUMIDITY_UPPER_LIMIT || alarmType == AlarmType.HUMIDITY_LOWER_LIMIT) {
            // Paired limit types share one drawable: humidity upper and lower both show the
            // humidity icon, and the same holds for the WBGT pair below.
            iconRes = R.drawable.ic_setting_humidity;

        } else if (alarmType == AlarmType.WBGT_UPPER_LIMIT || alarmType == AlarmType.WBGT_LOWER_LIMIT) {
            iconRes = R.drawable.ic_setting_wbgt;

        } else {
            // Unknown or unmapped alarm types, including ones added later to AlarmType, show the
            // generic record icon.
            iconRes = defaultRes;
        }
        return iconRes;
    }

    public Mode getMode() {
        return this.mode;
    }

    public void setItemClickListener(final BaseRecyclerAdapter.OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Mode changes become visible here, since both the swipe state and the visibility of the
     * checkbox and button are set again for each bound row.
     */
    @Override
    public void onBindViewHolder(final CommonViewHolder commonViewHolder, final int position) {
        final View itemView = commonViewHolder.itemView;
        // The cast is guarded, so row views that are not swipe layouts skip the swipe handling and
        // are still bound.
        if (itemView instanceof SwipeMenuLayout) {
            final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) itemView;
            // An open swipe menu is closed before swiping is disabled; otherwise it would stay
            // open with no gesture to close it.
            if (this.mode == Mode.EDIT) {
                if (swipeMenuLayout.isMenuOpen()) {
                    swipeMenuLayout.smoothCloseMenu();
                }
                swipeMenuLayout.setSwipeEnable(false);
            } else {
                swipeMenuLayout.setSwipeEnable(true);
            }
        }
        final BackPlayData backPlayData = this.dataList.get(position);
        // The checkbox state is taken only from isSelected, so a selection toggled elsewhere shows
        // up after this row is re-bound.
        if (this.mode == Mode.EDIT) {
            ((CheckBox) commonViewHolder.getView(R.id.cbox_select)).setChecked(backPlayData.isSelected());
            //设置该view的显示或隐藏
            commonViewHolder.setVisibility2(R.id.cbox_select, View.VISIBLE);
            commonViewHolder.setVisibility2(R.id.iv_download_or_play, View.GONE);
        } else {
            // Downloaded files get the play button, and all others get the download button.
            commonViewHolder.setImageResource2(R.id.iv_download_or_play, backPlayData.isDownloaded() ? R.drawable.play_bt_selector : R.drawable.download_bt_selector);
            commonViewHolder.setVisibility2(R.id.cbox_select, View.GONE);
            commonViewHolder.setVisibility2(R.id.iv_download_or_play, View.VISIBLE);
        }

        int alarmType = backPlayData.getAlarmType();
        Log.e("alarmType", "alarmtype:" + alarmType);
        commonViewHolder.setImageResource2(R.id.imageView, getIconRes(alarmType, backPlayData.getRecordType()));
        // The stored time is parsed with inputFormat and printed with displayFormat, turning the
        // compact digit string into the slash-and-colon display text.
        commonViewHolder.setText2(R.id.tv_timestamp, DateUtils.format(DateUtils.parse(backPlayData.getTime(), this.inputFormat), this.displayFormat));

        commonViewHolder.setText2(R.id.tv_file_size, backPlayData.getFileSize());
        commonViewHolder.setText2(R.id.tv_name, backPlayData.getFileName());
    }

    public void setMode(final Mode mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public CommonViewHolder onCompatCreateViewHolder(final View view, final int viewType) {
        // The checkbox is made non-clickable so that it cannot flip on its own. A tap falls
        // through to the row listener, and the box changes only when binding reads isSelected.
        final CommonViewHolder wrap = CommonViewHolder.wrap(view.getContext(), view);
        wrap.getView(R.id.cbox_select).setClickable(false);
        this.bindItemClick(wrap);
        return wrap;
    }

    @Override
    public View onCreateContentView(final ViewGroup viewGroup, final int viewType) {
        // The inflated layout is the row's content. It is not attached to the parent, because the
        // recycler adds the row view itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_list, viewGroup, false);
    }
}
