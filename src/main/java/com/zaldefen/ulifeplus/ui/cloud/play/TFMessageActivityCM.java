/*
 * Shows the cloud or card recordings of one device channel for a single day, newest first, and
 * lets the user change the day, select rows and delete them. Intent extras set the playback mode
 * and the account on the presenter. The presenter then calls back into showRecordList or
 * onTimeRangeChanged, which set the allowed date range. It also calls showCloudPlayList, which
 * fills the list. Day navigation and the date picker move the shared calendar and call
 * queryCurrentDay, which sets loading until the next list arrives. The edit-mode flags in the
 * adapter block navigation while rows can be checked.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldefen.media.player.SingleVideoPlayView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.zaldefen.ulifeplus.util.DialogUtils;

import app.device.session.sdk.data.CloudDayInfo;
import app.device.session.record.data.FileForMonth.CloudRecordInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TFMessageActivityCM extends TFMessageActivity {


    /**
     * Builds the launch intent under the same extra keys that getIntentExtras reads back, so a key
     * renamed in one place must be renamed in both. The new-task flag is needed when the context
     * is not an activity.
     */
    public static Intent createIntent(Context context, String accountName, String did, int chn, boolean hasNewTask, int type) {
        Intent intent = new Intent(context, TFMessageActivityCM.class);
        intent.putExtra("EXTRA_FACE_ID", accountName);
        intent.putExtra("EXTRA_DEVICE_ID", did);
        intent.putExtra("EXTRA_DEC_CHN", chn);
        intent.putExtra("EXTRA_BACK_PLAY_MODE", type);
        if (hasNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context, String accountName, String did, int chn, boolean hasNewTask, int type) {
        context.startActivity(createIntent(context, accountName, did, chn, hasNewTask, type));

    }

    ListView lv_record;
    TextView mRightText;
    LinearLayout ll_edit;
    TextView tv_date;
    LinearLayout ll_date_select;
    TextView tv_no_data;
    ImageView iv_date;
    ImageView iv_previous;
    ImageView iv_next;

    SingleVideoPlayView mSingleVideoPlayView;

    FrameLayout mFlVideoViewRooter;

    SwipeRefreshLayout mSwipeRefreshLay;

    FrameLayout mRlPlay;
    /**
     * Also serves as the select-all toggle state, so it is reset whenever edit mode ends.
     */
    boolean editing = false;
    Calendar calendar;
    boolean hasQueried = false;
    /**
     * True from queryCurrentDay until showCloudPlayList arrives; while set, the date and arrow
     * clicks are ignored.
     */
    boolean loading = false;

    CloudRecordAdapter recordAdapter;
    /**
     * Bounds in milliseconds for day navigation and the date picker, set by showRecordList or
     * onTimeRangeChanged, whichever runs last.
     */
    long minDate, maxDate;
    boolean resumed = true;
    /**
     * Playback source mode. It defaults to 1 when the extra is missing and is copied to the
     * presenter's sourceType.
     */
    int backPlayMode;

    @Override
    protected void getIntentExtras(Intent intent) {
        super.getIntentExtras(intent);
        backPlayMode = intent.getIntExtra("EXTRA_BACK_PLAY_MODE", 1);
        mPresenter.cloudAccount = intent.getStringExtra("EXTRA_FACE_ID");
        mPresenter.sourceType = backPlayMode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tf_message_activity;
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The superclass runs first so that mPresenter and the bound views exist; the calendar
        // must be created before any callback or click uses it.
        super.initEventAndData(savedInstanceState);
        calendar = Calendar.getInstance();

        setTitles(R.string.events_tracing);
        mSwipeRefreshLay.setOnRefreshListener(onRefreshListener);
        // The loader is initialised before the first record-list request, which may depend on it.
        mPresenter.initPlayInfoLoader();
        lv_record.setOnItemClickListener(new ItemClickListener(this));
        mPresenter.requestRecordFileList(true);
        // Any mode other than 1 hides the single player and its container and shows mVideoView
        // instead.
        if (backPlayMode != 1) {
            mSingleVideoPlayView.setVisibility(View.INVISIBLE);
            mRlPlay.setVisibility(View.INVISIBLE);
            mFlVideoViewRooter.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.VISIBLE);
        }
        mFlVideoViewRooter.setVisibility(View.VISIBLE);

    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPresenter.refresh();
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };


    @Override
    public void onChannelChanged(final int channel) {
        if (!isDestroyed()) {
            runOnUiThread(new ActivityRefreshRunnable(channel));
        }
    }

    @Override
    public void showDayList(List<CloudDayInfo> dayList) {
    }

    //显示云录像段数据
    @Override
    public void showCloudPlayList(List<CloudPlayInfo> playList) {

        // Arriving data ends the loading state started by queryCurrentDay, which unblocks
        // navigation and stops the refresh spinner.
        loading = false;
        onLoadingChanged(loading);
        // On an empty result the adapter's rows are cleared as well.
        if (playList == null || playList.size() <= 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            if (recordAdapter != null) {
                recordAdapter.setRecords(new ArrayList<CloudPlayInfo>());
                recordAdapter.notifyDataSetChanged();
            }
            return;
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        // The sort is newest first by start time and reorders the caller's list in place.
        Collections.sort(playList, new StartTimeDescComparator());

        // The adapter is created once with the device name, id and sub-device; later results only
        // swap its records. Mode 0 switches it to adapter mode 1.
        if (null == recordAdapter) {
            recordAdapter = new CloudRecordAdapter(this, playList,
                    mPresenter.device.deviceName, mPresenter.mDeviceId,
                    mPresenter.subDevice);
            if (backPlayMode == 0) {
                recordAdapter.setMode(1);
            }
            lv_record.setAdapter(recordAdapter);
        } else {
            // Scrolls back to the top so the newest entry of the new day is visible.
            lv_record.setSelection(0);
            recordAdapter.setRecords(playList);
            recordAdapter.notifyDataSetChanged();
        }
    }

    //按日期从新到旧排序，取最新与最早的日期作为可选日期范围
    @Override
    public void showRecordList(List<CloudRecordInfo> cloudList) {
        // An empty or null list leaves the existing date bounds unchanged.
        if (cloudList == null || cloudList.size() <= 0) {
            return;
        }
        Collections.sort(cloudList, new Comparator<CloudRecordInfo>() {
            @Override
            public int compare(CloudRecordInfo cloudRecordInfo, CloudRecordInfo t1) {
                // Dates are parsed as yyyyMMdd and compared in reverse (t1 against the first
                // argument), giving a descending order.
                return Long.compare(DateUtils.parseDate("yyyyMMdd", t1.date), DateUtils.parseDate("yyyyMMdd", cloudRecordInfo.date));
            }
        });
        maxDate = DateUtils.parseDate("yyyyMMdd", cloudList.get(0).date);
        minDate = DateUtils.parseDate("yyyyMMdd", cloudList.get(cloudList.size() - 1).date);
    }

    @Override
    public void onRecordStateChanged(Boolean isRecording) {
        // Leaves edit mode and clears every checked row whenever the recording state changes;
        // recordAdapter must already exist here.
        editing = false;
        lv_record.setEnabled(true);
        ll_edit.setVisibility(View.GONE);
        mRightText.setText(R.string.edit);
        recordAdapter.showCheckBox = false;
        recordAdapter.checkedStates.clear();
    }

    @Override
    public void onTimeChanged(long timeInMills) {
        calendar.setTimeInMillis(timeInMills);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so month index 2
        // and day 5 render as year-3-5.
        int month = calendar.get(calendar.MONTH) + 1;
        int day = calendar.get(calendar.DAY_OF_MONTH);
        tv_date.setText(year + "-" + month + "-" + day);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        mSwipeRefreshLay.setRefreshing(isLoading);
    }

    @Override
    public void onTimeRangeChanged(long minTime, long maxTime) {
        this.maxDate = maxTime;
        this.minDate = minTime;
    }

    @Override
    public void onPlayStateChanged(int state) {

        // The state is a string resource id. This one notice gets a dialog whose Yes button closes
        // the activity; every other state gets the custom layout dialog, closed by its own button.
        if (state == R.string.no_cloud_and_sdcard_notice) {
            DialogUtils.showDialog(this, -1, state, false, -1, null, -1, null, R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog_FS).create();
            View view = LayoutInflater.from(this).inflate(R.layout.layout_no_sd_dialog, null);
            ((Button) view.findViewById(R.id.tv_no_sd_sure_btn)).setOnClickListener(new DialogCloseListener(dialog, this));
            dialog.setView(view);
            dialog.show();
        }
    }

    /**
     * Carries the channel from onChannelChanged onto the UI thread; the post happens only while
     * the activity is not destroyed.
     */
    class ActivityRefreshRunnable implements Runnable {
        private int channel;

        public ActivityRefreshRunnable(int channel) {
            this.channel = channel;
        }

        @Override
        public void run() {

        }
    }


    /**
     * Descending by start time, the same order as the record-date sort.
     */
    class StartTimeDescComparator implements Comparator<CloudPlayInfo> {

        @Override
        public int compare(CloudPlayInfo playInfo, CloudPlayInfo t1) {
            return Long.compare(t1.getStartTime(), playInfo.getStartTime());
        }
    }

    /**
     * One handler for every bound click; the view id selects the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text: {
                if (recordAdapter == null) return;
                // The visibility of ll_edit is the edit-mode flag. Entering clears old checks and
                // shows checkboxes; leaving hides them and re-enables the list but keeps
                // checkedStates.
                if (ll_edit.getVisibility() == View.GONE) {
                    ll_edit.setVisibility(View.VISIBLE);
                    mRightText.setText(R.string.cancel);
                    recordAdapter.checkedStates.clear();
                    recordAdapter.showCheckBox = true;
                } else {
                    editing = false;
                    lv_record.setEnabled(true);
                    ll_edit.setVisibility(View.GONE);
                    mRightText.setText(R.string.edit);
                    recordAdapter.showCheckBox = false;
                }
                recordAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_date:
            case R.id.iv_date: {
                // Date changes are blocked while a query is pending or while rows are checkable.
                if (loading) {
                    return;
                }
                if (recordAdapter != null && recordAdapter.showCheckBox) {
                    return;
                }
                // Any picker still open is dismissed before a new one is built around the
                // calendar's current day.
                if (datePickerDialog != null && datePickerDialog.isShowing()) {
                    datePickerDialog.dismiss();
                    datePickerDialog = null;
                }
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(TFMessageActivityCM.this, onDateSetListener, year, month, dayOfMonth);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                if (datePicker != null) {
                    // Hides the first child of the picker's inner layout by walking two levels of
                    // ViewGroup children.
                    ViewGroup viewGroup = (ViewGroup) datePicker.getChildAt(0);
                    ViewGroup ll = (ViewGroup) viewGroup.getChildAt(0);
                    ll.getChildAt(0).setVisibility(View.GONE);
                    // Limits the picker to the range reported for existing recordings.
                    datePicker.setMaxDate(maxDate);
                    datePicker.setMinDate(minDate);
                }
                // Both buttons go to onDialogClickListener, so OK both updates the calendar and
                // runs the query.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), onDialogClickListener);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), onDialogClickListener);
                datePickerDialog.show();
                break;
            }
            case R.id.iv_previous: {
                if (loading) {
                    return;
                }
                if (recordAdapter != null && recordAdapter.showCheckBox) {
                    return;
                }

                // Steps back one day and queries only if still at or after minDate. The extra -1
                // and the final +1 leave the calendar on the queried day, or unchanged when out of
                // range.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                if (calendar.getTimeInMillis() >= minDate) {
                    queryCurrentDay();
                    iv_next.setVisibility(View.VISIBLE);
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    if (calendar.getTimeInMillis() < minDate) {
                    }
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            }
            case R.id.iv_next: {
                if (loading) {
                    return;
                }
                if (recordAdapter != null && recordAdapter.showCheckBox) {
                    return;
                }
                // Time of day is cleared first so that the maximum day itself, which is at
                // midnight, still compares as at most maxDate.
                clearTimeOfDay();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // The same balanced pattern as the previous arrow: if the next day is within range
                // it is queried and kept, otherwise the final -1 undoes the step.
                if (calendar.getTimeInMillis() <= maxDate) {
                    queryCurrentDay();
                    iv_previous.setVisibility(View.VISIBLE);
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    if (calendar.getTimeInMillis() > maxDate) {
                    }
                }
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                break;
            }
            case R.id.btn_delete: {
                if (recordAdapter == null) return;
                // Keys in checkedStates are adapter positions; each checked one adds its start and
                // end time, so times holds pairs.
                Map<Integer, Boolean> maps = recordAdapter.checkedStates;
                Iterator<Integer> it = maps.keySet().iterator();
                List<Long> times = new ArrayList<>();
                boolean hasChecked = false;
                while (it.hasNext()) {
                    Integer key = it.next();
                    if (maps.get(key)) {
                        hasChecked = true;
                        CloudPlayInfo record = recordAdapter.records.get(key);
                        Long startTime = record.getStartTime();
                        Long endTime = record.getEndTime();
                        times.add(startTime);
                        times.add(endTime);
                    }
                }
                if (hasChecked) {
                    android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(TFMessageActivityCM.this);
                    DeviceManager.getInstance().findDevice(mPresenter.mDeviceId);
                    dialog.setTitle(R.string.notice_care);
                    dialog.setMessage(R.string.delete_confirm);
                    // The package-level SelectedItemsConfirmListener, given this activity, handles
                    // the positive button here, not the nested class of the same name below.
                    dialog.setPositiveButton(R.string.delete, new com.zaldefen.ulifeplus.ui.cloud.play.SelectedItemsConfirmListener(TFMessageActivityCM.this));
                    dialog.setNegativeButton(R.string.cancel, new DismissListener());
                    dialog.show();
                }
                break;
            }
            case R.id.btn_select_all: {
                // The first press checks every row, the next press unchecks them all.
                editing = !editing;
                // Every row in the adapter is toggled, including off-screen rows.
                int from = 0;
                int to = recordAdapter.getCount() - 1;
                for (int i = from; i <= to; i++) {
                    recordAdapter.checkedStates.put(i, editing);
                }
                recordAdapter.notifyDataSetChanged();
                // The list is disabled while everything is selected.
                if (editing) {
                    lv_record.setEnabled(false);
                } else {
                    lv_record.setEnabled(true);
                }
                break;
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the presenter on every return to the foreground.
        mPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // The player is released before the superclass tears down the views.
            mPresenter.releasePlayer();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Also runs right after creation, in addition to requestRecordFileList in initEventAndData.
        mPresenter.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    DatePickerDialog datePickerDialog;
    /**
     * Only moves the calendar's date and keeps its time of day; queryCurrentDay later resets that
     * to midnight.
     */
    DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            calendar.set(year, month, dayOfMonth);
        }
    };
    DialogInterface.OnClickListener onDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            switch (i) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialogInterface.dismiss();
                    // The field is cleared so that the next date click builds a fresh dialog.
                    datePickerDialog = null;
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    // The custom OK button replaces the picker's own set callback, so the chosen
                    // date is read from the picker and passed on by hand.
                    DatePicker picker = ((DatePickerDialog) dialogInterface).getDatePicker();
                    onDateSetListener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    queryCurrentDay();
                    break;
            }
        }
    };

    /**
     * Sets the calendar to midnight of its current day in the default time zone, which is the form
     * minDate and maxDate are compared in.
     */
    private void clearTimeOfDay() {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public void queryCurrentDay() {
        clearTimeOfDay();
        onTimeChanged(calendar.getTimeInMillis());
        // Converts to seconds and spans 24 hours from midnight of the calendar's day. For
        // example, start 1000 gives end 87399.
        long startTime = calendar.getTimeInMillis() / 1000;
        long endTime = startTime + 24 * 60 * 60 - 1;
        // The presenter receives the range in seconds; its answer arrives through
        // showCloudPlayList.
        hasQueried = true;
        loading = true;
        mPresenter.setSearchTimeRange(startTime, endTime);
    }

    /**
     * 选择删除某些录像后对话框的确认按钮监听
     */
    class SelectedItemsConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * 对话框的取消按钮监听
     */
    class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * 点击后关闭对话框
     */
    static class DialogCloseListener implements View.OnClickListener {
        private AlertDialog mDialog;

        public DialogCloseListener(AlertDialog dialog, Context context) {
            mDialog = dialog;
        }

        @Override
        public void onClick(View view) {
            mDialog.dismiss();
        }
    }


}
