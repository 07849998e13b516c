/*
 * Drives a playback screen for one device's recordings in two modes: cloud (play mode 0), through
 * a CloudPlayController and the platform module, and device storage (play mode 1), through the
 * device module. Loading starts in loadBackPlayData. Cloud mode requests the service menu and then
 * OSS info before building the selectable day list, while storage mode requests month file info
 * and builds the day list from recorded dates. Selecting a day sets the search range and fetches
 * that day's events, which arrive through OnPlatformEvent or onDevEvent and are matched against
 * the latest request sequence or handle code so that stale replies are dropped. Both callbacks
 * share the event lists, the day list, the indicate time and static counters, and each ignores
 * replies while the other mode is active.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetAllAlarmListResult;
import com.obravia.platform.device.result.GetAllRecordListResult;
import com.obravia.platform.device.result.GetFileForMonthResult;
import com.obravia.platform.device.result.GetRefreshAlarmRecordListResult;
import com.obravia.platform.device.result.GetRefreshOldestTimeResult;
import com.obravia.platform.device.result.GetRefreshRecordListResult;
import com.obravia.platform.device.result.SetLocalStoreCfgResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.recycler.DayTimeAdapter;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.data.cloud.entity.AlarmEvent;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DayTime;
import com.zaldefen.ulifeplus.data.cloud.entity.NormalVideoEvent;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;
import com.zaldefen.ulifeplus.entity.CloudPlayController;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.cloud.request.result.AlarmVideoListResponse;
import com.zaldefen.ulifeplus.cloud.request.result.CloudSetMenuResult;
import com.zaldefen.ulifeplus.cloud.request.result.MessageResponse;
import com.zaldefen.ulifeplus.cloud.request.result.OssInfoResponse;
import com.zaldefen.ulifeplus.cloud.request.result.PlatGetStreamUrlListResult;
import com.zaldefen.ulifeplus.ui.cloud.play.savevideo.SaveVideoActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.zaldefen.ulifeplus.util.NetUtil;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEventType;
import app.device.session.sdk.data.CloudDayInfo;
import app.device.session.record.data.FileForMonth.CloudRecordInfo;
import ulife.zaldefen.com.loglib.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Desc: 云回播页面presenter
 */

public class CloudPlayPresenter extends BasePresenter<CloudPlayView> implements CloudPlayContract {

    /**
     * Static, so every presenter instance shares it. Each device request pre-increments it and
     * sends the new value as its handle code; onDevEvent compares replies with the matching
     * last*HandleCode field, or with this counter itself for the oldest-time reply.
     */
    private static int devRequestSeq;

    /**
     * 0-云回播 1-本地回播
     */
    private int playMode = -1;
    /**
     * Starts at 2, the live state. startPlayback moves it to 3, and handleEvent moves it back to 2
     * when the user drags to the current time with auto refresh on.
     */
    private int playState = 2;

    /**
     * Per-request sequence counters, static and shared across instances. Each request
     * pre-increments its counter, and OnPlatformEvent drops replies whose seq is not the latest
     * value. Stream url requests use two counters starting at 100 and 700, and a reply matching
     * either latest value is accepted, so a cut request and a back-play request can be in flight
     * together.
     */
    private static int cloudSetMenuSeq = 100;
    private static int ossInfoSeq = 100;
    private static int cloudEventSeq = 100;
    private static int alarmByTimeSeq = 100;
    private static int backPlayFileSeq = 100;
    private static int cutPlayFileSeq = 700;

    /**
     * Handle codes of the latest device requests whose replies are checked: month file info, the
     * day's record and alarm lists, and the refresh record and refresh alarm lists. They are
     * static like the counters.
     */
    private static int lastDevResultCode;
    private static int lastRecordHandleCode;
    private static int lastAlarmHandleCode;
    private static int lastRefreshRecordHandleCode;
    private static int lastRefreshAlarmHandleCode;

    private final String tag = "CloudPlayPresenter";
    /**
     * Set from a successful menu reply. buildDayTimeList reads its service start time and date
     * life in cloud mode, so a cloud day list can only be built after that reply.
     */
    private CloudSetMenuInfo cloudSetMenuInfo;
    /**
     * Built once in loadBackPlayData and passed to the controller, so it must be set before
     * initController runs.
     */
    protected String previewPath;
    public boolean isFullScreen;
    protected Device device;
    protected Device.SubDevice subDevice;
    /**
     * While true, OnPlatformEvent drops everything except device status notices, and the request
     * methods that check it send nothing.
     */
    private boolean paused = false;
    /**
     * True from requestCloudSetMenuInfo until a menu failure with code 1200 or 1204 clears it. The
     * month-file failure path uses it to choose between rotating to view 0 and showing the empty
     * view.
     */
    protected boolean cloudSetMenuPending = true;
    protected boolean orderPaid = false;
    protected boolean autoRefreshEnabled = true;
    protected boolean showingDialogs = false;
    private long indicateTime;//当前时间
    /**
     * -1 means unset. updateDayAdapter clears it with an expiry toast when it predates the oldest
     * listed day, and a failed month-file reply resets it.
     */
    protected long lastOldestTime = -1;//最早时间
    /**
     * Device-storage events for the selected day. onDevEvent fills these in batches and hands them
     * to the time scale once the reported totals are reached.
     */
    private List<TimeScaleEvent> normalEventList = new ArrayList<>();
    private List<TimeScaleEvent> alarmEventList = new ArrayList<>();

    /**
     * Cloud alarm events. The list is cleared before each cloud alarm request and the reply
     * appends to it; its last element's end time becomes lastEventEndTime.
     */
    private List<TimeScaleEvent> alarmVideoList = new ArrayList<>();

    public int selectedDayIndex;

    /**
     * The one list that buildDayTimeList clears, refills and returns, so every caller receives
     * this same instance. setSelectedDay, checkDateChange and checkTime index into it, and index 0
     * is the newest day.
     */
    private List<DayTime> dayTimeList = new ArrayList<>();
    /**
     * 设备月份录像日期信息
     */
    private List<CloudRecordInfo> fileForMonthList = new ArrayList<>();

    /**
     * Bounds of the selected day in seconds, -1 until setSelectedDay receives a valid index. They
     * go to the device as strings and to the platform as numbers.
     */
    private long searchStartTime = -1;//开始时间
    private long searchEndTime = -1;//结束时间

    protected boolean sdCardFormatted;//是否格式化SD卡
    /**
     * Cleared only by a failed month-file reply.
     */
    protected boolean fileForMonthPending;

    /**
     * End time of the latest cloud alarm event. A stream url reply whose last clip ends after it
     * triggers a new alarm request.
     */
    private long lastEventEndTime;

    /**
     * Shared formatter whose pattern each user sets before formatting: buildDayTimeList uses
     * yyyy-MM-dd and handleEvent uses HH:mm:ss. No caller may rely on the pattern another caller
     * left.
     */
    private SimpleDateFormat dayPatternFormat = new SimpleDateFormat();
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

    /**
     * Cloud playback engine. initController creates it and detachView destroys it; only cloud-mode
     * paths call into it.
     */
    private CloudPlayController cloudPlayController;

    /**
     * Maps an event type to its alarm icon. Normal and Others have no icon and yield null, which
     * handleEvent passes on to setThumbnail.
     */
    private Drawable getEventDrawable(TimeScaleEventType eventType) {

        int id = -1;
        switch (eventType) {

            case Normal:
                break;
            case Motion:
                id = R.drawable.ic_cloud_alarm_motion;
                break;
            case Sound:
                id = R.drawable.ic_cloud_alarm_sound;
                break;
            case Temp:
                id = R.drawable.ic_cloud_alarm_temp;
                break;
            case Others:
                break;

        }

        if (id != -1) {
            return mActivity.getResources().getDrawable(id);
        }
        return null;
    }

    /**
     * Produces one label per day, in list order, for the day adapter.
     */
    private List<String> formatDayTimes(List<DayTime> dayTimes) {
        List<String> list = new ArrayList<>();
        for (DayTime dayTime : dayTimes) {
            list.add(dayTime.getFormatTime());
        }
        return list;
    }

    /**
     * Total record count carried by the empty batch of a getAllRecordList reply; -1 means the
     * total is not known yet. requestEventListByRange resets it.
     */
    private int normalEventListSize = -1;

    /**
     * Same as normalEventListSize, but for the alarm batches of getAllAlarmList.
     */
    private int alarmEventListSize = -1;

    /**
     * Expects a non-empty list, since it reads the last entry's start as the oldest listed day. If
     * a remembered oldest time lies before that day, the field is cleared and an expiry toast is
     * shown before the adapter is replaced. Example: lastOldestTime 1000 with an oldest day
     * starting at 5000 gives the toast.
     */
    private void updateDayAdapter(List<DayTime> dayTimes) {
        if (lastOldestTime != -1 && lastOldestTime < dayTimes.get(dayTimes.size() - 1).getStartTime()) {
            lastOldestTime = -1;
            showToast(mActivity.getString(R.string.the_video_file_has_expired));
        }
        DayTimeAdapter dayAdapter = new DayTimeAdapter(mActivity, formatDayTimes(dayTimes));
        mView.setTimeScaleAdapter(dayAdapter);
    }

    /**
     * Null and single-element lists are left alone; anything longer is sorted by the elements' own
     * compareTo.
     */
    private <T extends Comparable<? super T>> void sortList(List<T> list) {
        if (list == null || list.size() <= 1) {
            return;
        }
        Collections.sort(list);
    }

    /**
     * 生成可回放的日期列表
     *
     * @param currentTime 当前时间(秒)
     */
    private List<DayTime> buildDayTimeList(long currentTime) {
        // Clearing first stops the shared list from accumulating days across calls.
        dayTimeList.clear();
        dayPatternFormat.applyPattern("yyyy-MM-dd");
        int mode = getPlayMode();
        boolean addToday = true;
        // Cloud mode counts days back from today, limited by how long the service has run and by
        // its date life. Example: a service started 3 days before today gives days = 4; with date
        // life 7 the loop runs min(4, 8) = 4 times, listing today and the three days before it. A
        // service started 30 days ago gives days = 31, and the loop stops at 8 entries.
        if (mode == 0) {
            Logger.debug(tag, "getDayTimeList >>> mCloudSetMenuInfo=" + cloudSetMenuInfo);
            long currentDayStartTime = DateUtils.parseTime("yyyy-MM-dd",
                    dayPatternFormat.format(new Date(currentTime * 1000L))) / 1000L;
            long serviceDayStartTime = DateUtils.parseTime("yyyy-MM-dd",
                    dayPatternFormat.format(new Date(cloudSetMenuInfo.getServiceStartTime() * 1000L))) / 1000L;
            Logger.debug(tag, "getDayTimeList >>> currentDayStartTime=" + currentDayStartTime);
            Logger.debug(tag, "getDayTimeList >>> serviceDayStartTime=" + serviceDayStartTime);
            // Both times were cut to the start of their day by a format and parse round trip, so
            // the difference is a whole number of days and the +1 counts today itself.
            int days = (int) (currentDayStartTime - serviceDayStartTime) / 86400 + 1;
            Logger.debug(tag, "getDayTimeList >>> days=" + days);
            Logger.debug(tag, "getDayTimeList >>> Math.min(days, mCloudSetMenuInfo.getDateLife())="
                    + Math.min(days, cloudSetMenuInfo.getDateLife()));
            // Entries are added newest first, each spanning exactly 86400 seconds.
            for (int i = 0; i < Math.min(days, cloudSetMenuInfo.getDateLife() + 1); i++) {
                long dayStartTime = currentDayStartTime - i * 24 * 3600;
                dayTimeList.add(new DayTime(dayStartTime, dayStartTime + 86400L,
                        dayPatternFormat.format(Long.valueOf(dayStartTime * 1000L))));
            }
        } else if (getPlayMode() == 1) {
            // Device-storage mode lists one day per month-file record, in the order
            // RecordDateComparator gives. A record whose day ends after the current time shows
            // that today is already present.
            if (!fileForMonthList.isEmpty()) {
                Collections.sort(fileForMonthList, new RecordDateComparator(this));
                for (CloudRecordInfo recordInfo : fileForMonthList) {
                    long dayStartTime = DateUtils.parseTime("yyyyMMdd", recordInfo.date) / 1000L;
                    long dayEndTime = dayStartTime + 86400L;
                    dayTimeList.add(new DayTime(dayStartTime, dayEndTime,
                            dayPatternFormat.format(Long.valueOf(dayStartTime * 1000L))));
                    if (dayEndTime > currentTime) {
                        addToday = false;
                    }
                }
            }
            //列表中没有当天时补上当天
            if (addToday) {
                // When no record covers today, today is inserted at index 0 so the current day can
                // still be selected even with no records at all.
                long todayStartTime = DateUtils.parseTime("yyyy-MM-dd",
                        dayPatternFormat.format(new Date(currentTime * 1000L))) / 1000L;
                dayTimeList.add(0, new DayTime(todayStartTime, todayStartTime + 86400L,
                        dayPatternFormat.format(Long.valueOf(1000L * todayStartTime))));
            }
        }
        // In any mode other than 0 or 1, the list comes back empty.
        return dayTimeList;
    }

    /**
     * Handles platform replies for cloud mode. Device status notices update the view even while
     * paused; every other command is ignored unless the view is attached, playback is not paused
     * and the mode is cloud. Cases that break instead of returning reach dismissLoading at the
     * end, so only they close the loading indicator.
     */
    @Override
    public void OnPlatformEvent(PlatResult platResult) {

        PlatResult.PlatCmd platCmd = platResult.getPlatCmd();
        int code = platResult.getResponseCode();

        if (PlatResult.PlatCmd.NotifyDeviceStatus == platCmd) {
            if (device == null || mView == null) return;//无需显示设备
            //显示在线/离线状态
            mView.updateDevice(device);
        }
        if (paused || mView == null || getPlayMode() != 0) return;

        Logger.debug(tag, "OnPlatformEvent >>> platResult.getResponseCode()=" + platResult.getResponseCode());

        switch (platCmd) {
            case queryOrder:
                // An orderStatus of "1" marks the order as paid.
                if (code == 0 && "1".equals(((MessageResponse) platResult).orderStatus)) {
                    orderPaid = true;
                }
                return;
            case paymentFree:
                if (code == 0 && platResult.getResponseCode() == 0) {
                    orderPaid = true;
                }
                return;
            // The OSS reply is the second step of cloud loading, after the menu. The day list is
            // built only when the controller had no OSS client before this reply, so later OSS
            // replies update the client without rebuilding the days.
            case getCloudOssInfo:
                if (code == 0) {
                    // Without menu info the reply is dropped and nothing is re-requested, because
                    // building the day list reads the menu.
                    if (cloudSetMenuInfo == null) return;
                    OssInfo ossInfo = ((OssInfoResponse) platResult).ossInfo;
                    Logger.debug(tag, "OnPlatformEvent >>> ossInfo=" + ossInfo);
                    if (ossInfo != null) {
                        boolean ossDataNull = cloudPlayController.getOSSClient() == null;
                        cloudPlayController.setOssData(mActivity.getApplicationContext(), ossInfo);
                        if (ossDataNull) {
                            updateDayAdapter(buildDayTimeList(System.currentTimeMillis() / 1000));
                        }
                        return;
                    }
                }
                // A failed reply, or one without OSS info, sends a new OSS request with a fresh
                // seq.
                requestOssInfo();//获取oss地址失败，重新获取
                return;
            /**
             * 获取平台消息-获取云录像地址列表
             */
            case getCloudStreamUrlList:
                // Only replies to the latest back-play or cut request are handled.
                PlatGetStreamUrlListResult cloudStreamUrlListResult = (PlatGetStreamUrlListResult) platResult;
                if (cloudStreamUrlListResult.seq != backPlayFileSeq && cloudStreamUrlListResult.seq != cutPlayFileSeq)
                    return;
                if (code == 0) {
                    List<CloudPlayInfo> cloudPlayInfoList = cloudStreamUrlListResult.getPlayInfoList();
                    // Play mode 2 is the cut request from startSaveVideoPage. Its urls open the
                    // save video page, or a toast is shown when there are none.
                    if (cloudStreamUrlListResult.getPlayMode() == 2) {
                        dismissLoading();
                        String urls = cloudPlayController.getPlayInfo(cloudPlayInfoList);
                        if (!TextUtils.isEmpty(urls)) {
                            SaveVideoActivity.launch(mActivity, mDeviceId, mDevChn, getPlayMode(),
                                    cloudStreamUrlListResult.getStartTime(), 0,
                                    cloudStreamUrlListResult.getEndTime(), urls);
                        } else {
                            showToast(mActivity.getString(R.string.cloud_play_cannot_cutvideo_tip));
                        }
                        return;
                    }

                    // An empty list in play mode 1 tells the controller it can return to the
                    // current time, and no play info is added.
                    if (cloudPlayInfoList.isEmpty() && cloudStreamUrlListResult.getPlayMode() == 1) {
                        cloudPlayController.setCanBackCurrentTime();
                        return;
                    } else {
                        Logger.debug(tag, "OnPlatformEvent >>> cloudPlayInfoList.isEmpty()=" + cloudPlayInfoList.isEmpty());
                        if (!cloudPlayInfoList.isEmpty()) {
                            // A clip ending after the last known alarm event triggers a new alarm
                            // fetch, starting from the view's duration value.
                            if (cloudPlayInfoList.get(cloudPlayInfoList.size() - 1).getEndTime() > lastEventEndTime) {
                                requestAlarmVideoListByTime(mView.getDuration());
                            }
                        }
                    }
                    cloudPlayController.addPlayInfoList(cloudPlayInfoList, cloudStreamUrlListResult.getPlayMode(), cloudStreamUrlListResult.getStartTime());
                } else {
                    // On failure a cut request is dropped; any other request is sent again with
                    // the same mode, start and end.
                    dismissLoading();
                    if (cloudStreamUrlListResult.getPlayMode() == 2) {//切片失败不处理
                        return;
                    }
                    requestPlayFileList(cloudStreamUrlListResult.getPlayMode(), cloudStreamUrlListResult.getStartTime(), cloudStreamUrlListResult.getEndTime());
                }
                return;
            /**
             * 获取平台消息-获取云录像事件列表
             */
            case getAllCloudAlarmVideoList:
                if (code == 0) {
                    AlarmVideoListResponse response = (AlarmVideoListResponse) platResult;
                    // The seq is checked only on success; a failed reply of any seq breaks and
                    // ends loading.
                    if (response.seq != cloudEventSeq) return;
                    alarmVideoList.addAll(response.getEventList());
                    // setTimeScaleData replaces the scale with the whole day's alarms, whereas the
                    // by-time case below appends to it.
                    mView.setTimeScaleData(alarmVideoList, null);
                    if (!alarmVideoList.isEmpty()) {
                        lastEventEndTime = alarmVideoList.get(alarmVideoList.size() - 1).getEndTime();
                    }
                    Logger.debug(tag,"OnPlatformEvent >>> mBackPlayDateList.size()=" + dayTimeList.size()
                            + " >>> mNormalEventList.size()=" + normalEventList.size() + " >>> mAlarmEventList.size()=" + alarmEventList.size());
                    break;
                }
                break;
            case getCloudAlarmVideoListByTime:
                if (code == 0) {
                    AlarmVideoListResponse response = (AlarmVideoListResponse) platResult;
                    // Only the latest by-time request is accepted. Its list was cleared when that
                    // request was sent, so it now holds only events from that start time on.
                    if (response.seq != alarmByTimeSeq) return;
                    alarmVideoList.addAll(response.getEventList());
                    mView.appendTimeScaleData(alarmVideoList, null);
                    if (!alarmVideoList.isEmpty()) {
                        lastEventEndTime = alarmVideoList.get(alarmVideoList.size() - 1).getEndTime();
                    }
                    // Returns without dismissLoading; requestAlarmVideoListByTime shows no loading
                    // indicator.
                    return;
                }
                break;
            case getCloudSetMenuInfo:
                CloudSetMenuResult cloudSetMenuResult = (CloudSetMenuResult) platResult;
                // Stale menu replies are dropped before the response code is looked at.
                if (cloudSetMenuResult.seq != cloudSetMenuSeq) return;
                if (code == 0) {
                    cloudSetMenuInfo = cloudSetMenuResult.menuInfo;
                    // A menu without a positive date life, a start time and an expiry time cannot
                    // build the day list, so an error toast is shown and the break ends loading.
                    if (cloudSetMenuInfo == null || cloudSetMenuInfo.getDateLife() <= 0 ||
                            TextUtils.isEmpty(cloudSetMenuInfo.getStartTime()) || TextUtils.isEmpty(cloudSetMenuInfo.getDataExpiredTime())) {
                        showToast(mActivity.getString(R.string.error_code_80001));
                        break;
                    }
                    // Status "0" only adds a toast. Loading continues to the OSS request, and the
                    // loading indicator stays up.
                    if (TextUtils.equals(cloudSetMenuInfo.getStatus(), "0")) {
                        showToast(mActivity.getString(R.string.cloud_play_expiration_of_cloud_storage_service_tip));
                    }
                    requestOssInfo();
                    return;
                } else {
                    dismissLoading();
                    // Code 1200 shows the expiration tip and 1204 the not-purchased tip, each only
                    // while dialogs are showing.
                    if (platResult.getResponseCode() == 1200) {
                        if (showingDialogs) {
                            mView.setPlayBarPosition(R.string.cloud_play_expiration_of_cloud_storage_service_tip);
                        }
                    } else if (platResult.getResponseCode() == 1204) {
                        if (showingDialogs) {
                            mView.setPlayBarPosition(R.string.cloud_play_not_purchase_cloud_service_tip);
                        }
                    } else {
                        // Any other failure code leaves cloudSetMenuPending set and the view
                        // unchanged.
                        return;
                    }
                    cloudSetMenuPending = false;
                    // After a 1200 or 1204 failure, a device with TF support rotates to view 1
                    // unless dialogs are showing with no oldest time known; in every other case
                    // the empty view is shown.
                    if (device.isSupportTF && (!showingDialogs || lastOldestTime != -1)) {
                        mView.setRotation(1);
                    } else {
                        mView.showEmptyView();
                    }
                    return;
                }
            default:
                return;
        }
        dismissLoading();
    }

    /**
     * 请求oss信息
     */
    @Override
    public void requestOssInfo() {
        // Each call uses a fresh seq, so only the reply to the newest request is processed.
        mPlatModule.getCloudOssInfo(mDeviceId, ++ossInfoSeq);
    }

    /**
     * 请求回放数据
     *
     * @param mode
     */
    public void loadBackPlayData(int mode) {
        Logger.debug(tag, "getBackPlayData >>> BackPlayMode=" + mode);

        // The preview path is built once, from the user name and the device id joined to any sub
        // id; later calls keep it.
        if (TextUtils.isEmpty(previewPath)) {
            previewPath = PathUtils.getDeviceDir(UlifeplusApp.instance.userInfo.userName, mDeviceId + (subDevice == null ? "" : File.separator + subDevice.subId)) +
                    File.separator + "preview.jpg";
        }

        // The mode is set before any request goes out, so the callbacks ignore replies meant for
        // the other mode.
        setPlayMode(mode);
        if (mode == 0) {//云回放数据
            initController();
            requestCloudSetMenuInfo();
        } else if (mode == 1) {//本地回放数据
            //请求sd卡信息
            requestSdCardInfo();
        }

    }

    /**
     * 请求回放录像列表
     *
     * @param playMode
     * @param startTime
     */
    @Override
    public void requestPlayFileList(int playMode, long startTime, long endTime) {
        Logger.debug(tag, "getPlayFileList >>> startTime=" + startTime + " >>> endTime=" + endTime);
        // Play mode 1, or any request without an end time, uses the back-play counter and sends a
        // fixed 10 where an end time would go. A request with an end time, such as the cut request
        // with mode 2, uses the cut counter and sends the real end time.
        int seq;
        String id = mDeviceId + (subDevice == null ? "" : File.separator + subDevice.subId);
        // Sub-devices are addressed by the device id joined to the sub id with File.separator.
        if (playMode == 1 || endTime == -1) {
            seq = ++backPlayFileSeq;
            mPlatModule.getCloudStreamUrlList(id, playMode, startTime, 10, seq);
        } else {
            seq = ++cutPlayFileSeq;
            mPlatModule.getCloudStreamUrlList(id, playMode, startTime, endTime, seq);
        }
    }

    /**
     * 请求云录像预警信息
     *
     * @param startTime 时间范围 -开始
     */
    public void requestAlarmVideoListByTime(long startTime) {
        // Nothing is sent while paused or for a non-positive start time.
        if (paused) return;
        if (startTime <= 0) return;
        alarmVideoList.clear();
        // The list was just cleared because the reply appends to it. The range runs from the start
        // time to 3600 seconds past the current time.
        mPlatModule.getCloudAlarmVideoListByTime(mDeviceId + (subDevice == null ? "" : File.separator + subDevice.subId), startTime,
                System.currentTimeMillis() / 1000 + 3600L,
                ++alarmByTimeSeq);
    }

    /**
     * Only cloud mode asks the controller to write the image. Success is judged solely by whether
     * a file exists at the path afterwards; an existing file is passed to the media scanner before
     * a toast shows its path.
     */
    public void saveCapture(String path) {
        Logger.debug(tag, "saveCapture >>> savePath=" + path);
        if (getPlayMode() == 0) {
            cloudPlayController.saveCapture(path);
        }
        File f = new File(path);
        if (f.exists()) {
            PathUtils.scanFile(mActivity, f.getAbsolutePath());
            showToast(mActivity.getString(R.string.save_pic_path) + f.getAbsolutePath());
        } else {
            showToast(mActivity.getString(R.string.message_save_failed));
            if (f.exists()) {
                f.delete();
            }
        }
    }

    /**
     * 设置云回播界面pause状态
     *
     * @param pause
     */
    public void setPause(boolean pause) {
        // The flag is mirrored into the controller when one exists, so cloud playback pauses as
        // well.
        Logger.debug(tag, "setPause >>> pause=" + pause);
        this.paused = pause;
        if (cloudPlayController != null) {
            cloudPlayController.setPause(pause);
        }
    }

    /**
     * Handles a time-scale movement. When the user drags to the current time with auto refresh on,
     * a non-live state switches back to live (2) and the view is told. The indicate time is then
     * stored in every case.
     */
    public void handleEvent(boolean fromUser, boolean isCurrentTime, int position, long currentTime,
                            long startTime, long interval, TimeScaleEvent event, TimeScaleEvent alarmEvent) {

        if (mView == null) {
            return;
        }

        if (fromUser && isCurrentTime && autoRefreshEnabled && getPlayState() != 2) {
            setPlayState(2);
            mView.setVideoIndex(getPlayState());
        }


        setIndicateTime(currentTime);
        Logger.debug(tag, "handleEvent >>> fromUser=" + fromUser + " isSystemCurrentTime=" + isCurrentTime
                + " position=" + position + " currentIndicateTime=" + currentTime
                + " scaleStartTime=" + startTime + " longScaleTimeDuration=" + interval);
        // Case table: a move not made by the user returns. A user drag to the current time skips
        // both branches and reaches stopPlayback. A user drag elsewhere seeks when an event lies
        // under it; otherwise it toasts and stops playback.
        if (isCurrentTime || !fromUser) {
            if (!isCurrentTime || !fromUser) {
                return;
            }
        } else {
            if (event != null) {
                Logger.debug(tag, "handleEvent >>> " + event.toString());
                // The shared formatter is switched to a time-of-day pattern for the thumbnail
                // label.
                dayPatternFormat.applyPattern("HH:mm:ss");
                String current = dayPatternFormat.format(new Date(currentTime * 1000L));
                Drawable drawable = null;
                TimeScaleEventType type;
                // Cloud mode takes the icon from the scale event, device mode from the alarm event
                // cast to AlarmEvent. With no alarm event in device mode the thumbnail has no
                // icon.
                if (getPlayMode() == 0 && event != null) {
                    type = event.getEventType();
                    drawable = getEventDrawable(type);
                } else if (getPlayMode() == 1 && alarmEvent != null) {
                    type = ((AlarmEvent) alarmEvent).getEventType();
                    drawable = getEventDrawable(type);
                }
                mView.setThumbnail(current, drawable);
                seekTo(currentTime);
                return;
            } else {
                showToast(mActivity.getString(R.string.no_video_data));
            }
        }
        mView.stopPlayback();
    }

    /**
     * Returns true and reports the index when currentTime falls in any listed day other than the
     * selected one. Returns false when it is in the selected day or in no listed day.
     */
    public boolean checkDateChange(long currentTime, int selectedDay) {
        // Scans from the last day back to index 0 and stops at the first day containing the time.
        // Each day includes its start and excludes its end.
        for (int i = dayTimeList.size() - 1; i >= 0; i--) {
            DayTime dayTime = dayTimeList.get(i);
            if (currentTime >= dayTime.getStartTime()
                    && currentTime < dayTime.getEndTime()) {
                if (i == selectedDay) {
                    return false;
                }
                mView.showErrorMessage(i, "Date_Changed");
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether a time change crosses a day boundary. For the current time, reaching the
     * search end rebuilds the list from one second past that time and returns true. For other
     * times, passing the end while day 0 is selected rebuilds the list from one second past the
     * end and returns false; any other time is looked up as in checkDateChange.
     */
    public boolean checkTime(boolean isCurrentTime, long currentTime, long longSearchTime, int selectedDay) {
        if (mView == null) return false;
        Logger.debug(tag, "checkTime >>> isCurrentTime=" + isCurrentTime +
                " >>> currentIndicateTime=" + currentTime + " >>> endTime=" + longSearchTime
                + " >>> selectedDayNum=" + selectedDay);
        if (isCurrentTime) {
            if (currentTime >= longSearchTime) {
                // Example: search end 86400, which is the next day's start, and current time
                // 86400. The list is rebuilt from 86401, so its first entry is the new day, and
                // the view is shown the new labels.
                mView.showFileList(formatDayTimes(buildDayTimeList(currentTime + 1)), true);
                return true;
            }
        } else {
            // Example: with day 0 selected and a search end of 86400, any time of 86400 or later
            // rebuilds the list from 86401 without reporting a date change.
            if (currentTime >= longSearchTime && selectedDay == 0) {
                mView.showFileList(formatDayTimes(buildDayTimeList(longSearchTime + 1)), false);
                return false;
            }

            for (int i = dayTimeList.size() - 1; i >= 0; i--) {
                DayTime dayTime = dayTimeList.get(i);
                if (currentTime >= dayTime.getStartTime()
                        && currentTime < dayTime.getEndTime()) {
                    if (i == selectedDay) {
                        return false;
                    }
                    mView.showErrorMessage(i, "Date_Changed");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only states 1 and 2 change the play button: 2 disables it and 1 enables it. Any other value
     * leaves the button as it is.
     */
    public void updatePlayEnabled(int state) {
        boolean playEnabled;
        if (state == 2) {
            playEnabled = false;
        } else {
            if (state != 1) {
                return;
            }
            playEnabled = true;
        }
        mView.setPlayEnabled(playEnabled);
    }

    /**
     * Sends the time as a string through stopCommandWithNamePair. The getRefreshOldestTime reply
     * is accepted only while its handle code still equals devRequestSeq, so any later device
     * request makes it stale.
     */
    public void requestRefreshOldestTime(long currentTime) {
        if (paused) return;
        if (currentTime <= 0) return;

        mDevModule.stopCommandWithNamePair(mDevChn, ++devRequestSeq, String.valueOf(currentTime), subDevice == null ? "" : subDevice.subId);
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int mode) {
        this.playMode = mode;
    }

    /**
     * Clears both device event lists and records the handle code that the getRefreshRecordList
     * reply must match. That reply rebuilds the normal list and then requests the oldest time.
     */
    public void requestAllRecords(long endTime) {
        if (paused) return;
        if (endTime <= 0) return;
        normalEventList.clear();
        alarmEventList.clear();
        mDevModule.sendCommandWithTwoStrings(mDevChn, lastRefreshRecordHandleCode = ++devRequestSeq, String.valueOf(endTime), subDevice == null ? "" : subDevice.subId);
    }

    /**
     * Fetches all cloud alarm events in the selected day's search range. The reply, matched by
     * seq, replaces the scale data and ends loading.
     */
    public void loadAlarmVideoList() {
        mView.hideProgress();
        showLoaing();
        if (paused) return;

        alarmVideoList.clear();
        mPlatModule.getAllCloudAlarmVideoList(mDeviceId + (subDevice == null ? "" : File.separator + subDevice.subId),
                searchStartTime, searchEndTime, ++cloudEventSeq);
    }

    public void setPlayState(int state) {
        this.playState = state;
    }

    /**
     * Cloud mode resumes the controller before seeking. Device mode sends the time, truncated to
     * int, through sendCommandWithText with 0 as the second value, where startPlayback sends 1.
     */
    protected void seekTo(long currentTime) {
        if (getPlayMode() == 0) {
            cloudPlayController.resumeController();
            cloudPlayController.seekTo(currentTime);
        } else if (getPlayMode() == 1) {
            mView.setTitle(previewPath);
            mDevModule.sendCommandWithText(mDevChn, (int) currentTime, 0, 0, subDevice == null ? "" : subDevice.subId);
        }
    }

    @Override
    public void detachView() {
        if (cloudPlayController != null) {
            cloudPlayController.destroyController();
        }
        super.detachView();
    }

    /**
     * Returns false only when both lists are non-empty and, after sorting, the last alarm ends
     * after the last normal record. Example: last record ending at 1000 and last alarm ending at
     * 1200 gives false. An empty normal list clears the alarms and returns true.
     */
    private boolean alignEventLists() {
        if (normalEventList.isEmpty()) {
            alarmEventList.clear();
        } else if (!normalEventList.isEmpty() && !alarmEventList.isEmpty()) {
            AppUtils.sortItems(normalEventList);
            AppUtils.sortItems(alarmEventList);
            TimeScaleEvent lastVideoEvent = normalEventList.get(normalEventList.size() - 1);
            TimeScaleEvent lastAlarmEvent = alarmEventList.get(alarmEventList.size() - 1);
            if (lastVideoEvent.getEndTime() < lastAlarmEvent.getEndTime()) {
                Logger.debug(tag, "alignList >>> lastVideoEvent=" + lastVideoEvent + " >>> lastAlarmEvent=" + lastAlarmEvent);
                return false;
            }
        }
        return true;
    }

    /**
     * Marks the menu as pending and shows loading. The reply, matched by seq, goes on to the OSS
     * request.
     */
    public void requestCloudSetMenuInfo() {
        Logger.debug(tag, "getCloudSetMenuInfo");
        showLoaing();
        cloudSetMenuPending = true;
        mPlatModule.getCloudSetMenuInfo(mDeviceId, ++cloudSetMenuSeq);
    }


    /**
     * The index is stored even when it is out of range. Only a valid index updates the search
     * range, the view's time range and the day's event request for the current mode.
     */
    public void setSelectedDay(int selectedDay) {
        selectedDayIndex = selectedDay;
        //设置SearchTime
        if (dayTimeList.isEmpty() || selectedDay < 0 || selectedDay >= dayTimeList.size())
            return;
        searchStartTime = dayTimeList.get(selectedDay).getStartTime();
        searchEndTime = dayTimeList.get(selectedDay).getEndTime();
        Logger.debug(tag, "setSearchTime >>> mSearchStartTime=" + searchStartTime + " >>> mSearchEndTime=" + searchEndTime);
        mView.setTimeRange(searchStartTime, searchEndTime);
        if (getPlayMode() == 0) {
            //获取报警视频列表
            loadAlarmVideoList();
        } else if (getPlayMode() == 1) {
            //根据时间段获取回放录像
            requestEventListByRange();
        }
    }


    public void setIndicateTime(long currentTime) {
        Logger.debug(tag, "setIndicateTime >>> indicateTime=" + currentTime);
        this.indicateTime = currentTime;
    }

    public int getPlayState() {
        return this.playState;
    }

    public long getIndicateTime() {
        Logger.debug(tag, "getIndicateTime >>> mIndicateTime=" + indicateTime);
        return this.indicateTime;
    }

    /**
     * Uses a fresh handle code that no last* field records, which also makes any outstanding
     * oldest-time reply stale.
     */
    public void queryDevice() {
        if (paused) return;
        mDevModule.sendCommandWithName(mDevChn, ++devRequestSeq, subDevice == null ? "" : subDevice.subId);
    }

    /**
     * Second step of device-mode day loading, sent once every record batch has arrived. Its reply
     * is matched against lastAlarmHandleCode.
     */
    public void requestTFCardAlarmList() {
        //请求设备报警列表
        Logger.debug(tag, "getTFCardAlarmList");
        mDevModule.stopCommandWithStringTriple(mDevChn, lastAlarmHandleCode = ++devRequestSeq, String.valueOf(searchStartTime), String.valueOf(searchEndTime), subDevice == null ? "" : subDevice.subId);
    }


    /**
     * First step of device-mode loading. The getFileForMonth reply is matched against
     * lastDevResultCode.
     */
    public void requestSdCardInfo() {
        //获取SD卡信息
        showLoaing();
        mDevModule.sendCommandWithName(mDevChn, lastDevResultCode = ++devRequestSeq, subDevice == null ? "" : subDevice.subId);
    }

    /**
     * Resets both totals to unknown and empties both lists before asking the device for the
     * selected day's records, so the batch counts start from zero for this request.
     */
    public void requestEventListByRange() {
        mView.hideProgress();
        showLoaing();
        normalEventListSize = -1;
        alarmEventListSize = -1;
        normalEventList.clear();
        alarmEventList.clear();
        //获取时间段内的录像列表
        mDevModule.sendCommandWithStringTriple(mDevChn, lastRecordHandleCode = ++devRequestSeq,
                String.valueOf(searchStartTime),
                String.valueOf(searchEndTime), subDevice == null ? "" : subDevice.subId);
    }

    /**
     * 初始化cloudplaycontroller
     */
    public void initController() {
        // Stops any previous controller before replacing it. The new one receives the device
        // directory and previewPath, so previewPath must already be set, as loadBackPlayData does.
        if (cloudPlayController != null) {
            cloudPlayController.stopController();
        }
        cloudPlayController = new CloudPlayController(this, mView,
                PathUtils.getDeviceDir(UlifeplusApp.instance.userInfo.userName,
                        mDeviceId + (subDevice == null ? "" : File.separator + subDevice.subId)).getAbsolutePath(), previewPath);
    }

    /**
     * Moves to state 3 and tells the view, once only. Cloud mode starts the controller when one
     * exists; device mode sends the indicate time, truncated to int, with 1 as the second value.
     */
    public void startPlayback() {

        if (getPlayState() != 3) {
            setPlayState(3);
            mView.setVideoIndex(getPlayState());
        }
        if (getPlayMode() == 0) {
            if (cloudPlayController != null) {
                cloudPlayController.startToPlay();
            }
        } else if (getPlayMode() == 1) {
            //本地回播，发送控制指令
            mDevModule.sendCommandWithText(mDevChn, (int) getIndicateTime(), 1, 0, subDevice == null ? "" : subDevice.subId);
        }
    }

    /**
     * Returns false when no device is set and leaves the view unchanged.
     */
    public boolean refreshDevice() {
        if (device == null) {
            return false;
        }
        mView.setDevice(device);
        return true;
    }

    /**
     * When the intent's EXTRA_DEVICE_ID differs from mDeviceId, the presenter detaches, which
     * destroys the controller, reattaches to the same view and returns false.
     */
    public boolean reattachIfDeviceChanged() {
        if (!TextUtils.equals(mActivity.getIntent().getStringExtra("EXTRA_DEVICE_ID"), mDeviceId)) {
            detachView();
            attachView(mView, mActivity);
            return false;
        }
        return true;
    }

    /**
     * Handles device replies in device-storage mode only; replies are ignored while in cloud mode
     * or with no view attached. Each list reply is matched against the handle code of its request,
     * so replies to superseded requests are dropped.
     */
    @Override
    public void onDevEvent(String deviceId, DevResult devResult) {
        if (mView == null || getPlayMode() != 1) return;
        Logger.debug(tag, "onDevEvent >>> devResult.getResponseCode()=" + devResult.getResponseCode());
        Logger.debug(tag, "onDevEvent >>> devResult.toString()=" + devResult.toString());
        DevResult.DevCmd devCmd = devResult.getDevCmd();
        int code = devResult.getResponseCode();
        switch (devCmd) {
            case getRefreshRecordList:
                GetRefreshRecordListResult getRefreshRecordListResult = (GetRefreshRecordListResult) devResult;
                if (getRefreshRecordListResult.handleCode != lastRefreshRecordHandleCode) return;
                if (code == 0) {
                    normalEventList.clear();
                    List<CloudDayInfo> recordInfos = getRefreshRecordListResult.stInfo;
                    for (CloudDayInfo cloudDayInfo : recordInfos) {
                        NormalVideoEvent normalVideoEvent = new NormalVideoEvent(Long.parseLong(cloudDayInfo.startTime), Long.parseLong(cloudDayInfo.endTime));
                        normalEventList.add(normalVideoEvent);
                    }
                    Logger.debug(tag, "onDevEvent >>> getRefreshRecordList >>> mNormalEventList.size()=" + normalEventList.size());
                    // Once the refresh records are in, the oldest time is requested at the view's
                    // playback time.
                    requestRefreshOldestTime(mView.getPlaybackTime());
                }
                break;
            case getRefreshAlarmRecordList:
                GetRefreshAlarmRecordListResult getRefreshAlarmRecordListResult = (GetRefreshAlarmRecordListResult) devResult;
                if (getRefreshAlarmRecordListResult.handleCode != lastRefreshAlarmHandleCode) return;
                if (code == 0) {
                    alarmEventList.clear();
                    List<CloudDayInfo> list = getRefreshAlarmRecordListResult.stInfo;
                    CloudDayInfo cloudDayInfo;
                    AlarmEvent alarmEvent;
                    for (int x = 0; x < list.size(); x++) {
                        cloudDayInfo = list.get(x);
                        alarmEvent = new AlarmEvent(Long.parseLong(cloudDayInfo.startTime), Long.parseLong(cloudDayInfo.endTime), cloudDayInfo.alarmType, "");
                        alarmEventList.add(alarmEvent);
                    }
                    Logger.debug(tag, "onDevEvent >>> getRefreshAlarmRecordList >>> mAlarmEventList.size()=" + alarmEventList.size());
                    // Aligned lists are sorted and appended to the scale. Otherwise the refresh
                    // records are requested again from the view's duration.
                    if (alignEventLists()) {
                        sortList(normalEventList);
                        sortList(alarmEventList);
                        mView.appendTimeScaleData(normalEventList, alarmEventList);
                    } else {
                        long time = mView.getDuration();
                        requestAllRecords(time);
                    }
                }
                break;
            case getRefreshOldestTime:
                GetRefreshOldestTimeResult getRefreshOldestTimeResult = (GetRefreshOldestTimeResult) devResult;
                // Compared with the global counter rather than a stored code, so only a reply to
                // the most recent device request of any kind is used.
                if (getRefreshOldestTimeResult.handleCode != devRequestSeq) return;
                if (code == 0) {
                    long oldestEventTime = Long.parseLong(getRefreshOldestTimeResult.oldestTime);
                    Logger.debug(tag, "onDevEvent >>> getRefreshOldestTime >>> oldestEventTime=" + oldestEventTime);
                    mView.setCurrentTime(oldestEventTime);
                }
                break;
            case getAllRecordList:
                GetAllRecordListResult getAllRecordListResult = (GetAllRecordListResult) devResult;
                // Replies with a handle code of 0 or below are accepted whatever the latest
                // request was; positive codes must match.
                if (getAllRecordListResult.handleCode > 0 && getAllRecordListResult.handleCode != lastRecordHandleCode)
                    return;
                if (code == 0) {
                    List<CloudDayInfo> infos = getAllRecordListResult.stInfo;
                    // Records arrive in batches: non-empty batches append, skipping entries
                    // without both times, and an empty batch carries the total. Example: batches
                    // of 20, 20 and 5, then an empty batch with size 45, reach 45 = 45, and the
                    // alarm list is requested. Skipped entries are not counted, so the total is
                    // reached only when every entry had both times.
                    if (!infos.isEmpty()) {
                        NormalVideoEvent normalVideoEvent;
                        for (CloudDayInfo cloudDayInfo : infos) {
                            if (TextUtils.isEmpty(cloudDayInfo.startTime)
                                    || TextUtils.isEmpty(cloudDayInfo.endTime)) continue;
                            normalVideoEvent = new NormalVideoEvent(Long.parseLong(cloudDayInfo.startTime), Long.parseLong(cloudDayInfo.endTime));
                            normalEventList.add(normalVideoEvent);
                        }
                    } else {
                        normalEventListSize = getAllRecordListResult.size;
                        Logger.debug(tag, "onDevEvent >>> getAllRecordList >>> mNormalEventListSize=" + normalEventListSize);
                    }
                    Logger.debug(tag, "onDevEvent >>> getAllRecordList >>> mNormalEventList.size()=" + normalEventList.size());
                    // The check runs after every reply, so the total can arrive before or after
                    // the last batch.
                    if (normalEventListSize != -1 && normalEventList.size() == normalEventListSize) {
                        //开始请求Sd卡报警信息
                        requestTFCardAlarmList();
                    }
                } else {
                    dismissLoading();
                }
                break;
            case getAllAlarmList:
                GetAllAlarmListResult getAllAlarmListResult = (GetAllAlarmListResult) devResult;
                // Same batching and handle rules as the record list above, counted against
                // alarmEventListSize.
                if (getAllAlarmListResult.handleCode > 0 && getAllAlarmListResult.handleCode != lastAlarmHandleCode)
                    return;
                if (code == 0) {
                    List<CloudDayInfo> infos = getAllAlarmListResult.stInfo;
                    if (!infos.isEmpty()) {
                        AlarmEvent alarmEvent;
                        for (CloudDayInfo cloudDayInfo : infos) {
                            alarmEvent = new AlarmEvent(Long.parseLong(cloudDayInfo.startTime), Long.parseLong(cloudDayInfo.endTime), cloudDayInfo.alarmType, "");
                            alarmEventList.add(alarmEvent);
                        }
                    } else {
                        alarmEventListSize = getAllAlarmListResult.size;
                        Logger.debug(tag, "onDevEvent >>> getAllAlarmList >>> mAlarmEventListSize=" + alarmEventListSize);
                    }
                    Logger.debug(tag, "onDevEvent >>> getAllAlarmList >>> mAlarmEventList.size()=" + alarmEventList.size());
                    // Once every alarm batch is in, the scale is set and loading ends in both
                    // outcomes. When the last alarm ends after the last record, the records are
                    // also fetched again from the view's duration.
                    if (alarmEventListSize != -1 && alarmEventList.size() == alarmEventListSize) {
                        Logger.debug(tag, "onDevEvent >>> setEventList >>> mNormalEventList.size()=" + normalEventList.size() + " >>> mAlarmEventList.size()=" + alarmEventList.size());
                        if (!alignEventLists()) {
                            sortList(normalEventList);
                            sortList(alarmEventList);
                            mView.setTimeScaleData(normalEventList, alarmEventList);
                            dismissLoading();
                            long time = mView.getDuration();
                            requestAllRecords(time);
                            return;
                        }
                        sortList(normalEventList);
                        sortList(alarmEventList);
                        mView.setTimeScaleData(normalEventList, alarmEventList);
                        dismissLoading();
                    }
                } else {
                    dismissLoading();
                }
                break;
            case getFileForMonth:
                GetFileForMonthResult getFileForMonthResult = (GetFileForMonthResult) devResult;
                // Only the reply to requestSdCardInfo is handled. On success the month records
                // replace the stored ones, and the day list is rebuilt from the current time.
                if (lastDevResultCode != getFileForMonthResult.handleCode) return;
                if (code == 0) {
                    dismissLoading();
                    List<CloudRecordInfo> recordInfoList = getFileForMonthResult.fileForMoth.recordList;
                    fileForMonthList.clear();
                    if (recordInfoList != null && !recordInfoList.isEmpty()) {
                        fileForMonthList.addAll(recordInfoList);
                    }
                    //设置回播时间
                    updateDayAdapter(buildDayTimeList(System.currentTimeMillis() / 1000));
                } else {
                    dismissLoading();
                    // Failure code 1 toasts the reply's text, 2 shows no video data, and 3 picks
                    // its message by whether an oldest time is known; other codes show nothing.
                    switch (devResult.getResponseCode()) {
                        case 1:
                            showToast(devResult.toString());
                            break;
                        case 2:
                            mView.setPlayState(R.string.no_video_data);
                            break;
                        case 3:
                            mView.setPlayState(lastOldestTime == -1 ? R.string.no_sd_title : R.string.no_cloud_and_sdcard_notice);
                            break;
                    }
                    fileForMonthPending = false;
                    lastOldestTime = -1;
                    // When dialogs are not showing and the device supports cloud, a menu still
                    // pending rotates to view 0; otherwise the empty view is shown.
                    if (!showingDialogs && device.isSuportCloud) {
                        if (cloudSetMenuPending) {
                            mView.setRotation(0);
                        } else {
                            mView.showEmptyView();
                        }
                    }
                }
                break;
            case setLocalStoreCfg:
                if (code == 0) {
                    SetLocalStoreCfgResult setLocalStoreCfgResult = (SetLocalStoreCfgResult) devResult;
                    Logger.debug(tag, "onDevEvent >>> setLocalStoreCfg >>> setLocalStoreCfgResult=" + setLocalStoreCfgResult.toString());
                }
                break;
            case formatDevSdCard:
                if (code == 0) {
                    // Only records the formatted flag; nothing here reloads data.
                    sdCardFormatted = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 断网弹框
     */
    protected Dialog notWifiDialog;

    @Override
    public void onNetConnectChanged(int state) {
        // Only user types 1, 9 and 10 from the user_type resource react. State 0 shows a dialog
        // that back and outside touches cannot close; it is created once and reused, and its
        // confirm listener receives this presenter. Any other state dismisses the dialog if it is
        // showing.
        int type = mActivity.getResources().getInteger(R.integer.user_type);
        if (type != 1 && type != 10 && type != 9) return;
        if (state == 0) {
            if (notWifiDialog == null) {
                notWifiDialog = new Dialog(mActivity, R.style.loading_dialog);
                notWifiDialog.setContentView(R.layout.dialog_not_wifi_notice);
                notWifiDialog.setCanceledOnTouchOutside(false);
                notWifiDialog.setCancelable(false);
                View confirmBtn = notWifiDialog.findViewById(R.id.btn_confirm);
                confirmBtn.setOnClickListener(new DialogDismissListener(this));
            }
            notWifiDialog.show();
        } else {
            if (notWifiDialog != null && notWifiDialog.isShowing()) {
                notWifiDialog.dismiss();
            }
        }
    }

    /**
     * Passes the online status to setMute; a multi-split device needs both the sub device and the
     * platform device online. The current network type is then replayed through
     * onNetConnectChanged, so a state of 0 shows the dialog on resume.
     */
    @Override
    public void onResume() {
        if (device == null) return;
        boolean mute;
        if (device.isMultiSplit) {
            mute = (subDevice != null && subDevice.isOnline && device.isPlatDevOnline());
        } else {
            mute = device.isPlatDevOnline();
        }
        mView.setMute(mute);
        onNetConnectChanged(NetUtil.getNetType(mActivity));
    }

    /**
     * Looks up the normal record containing the indicate time. Cloud mode requests a cut url list
     * from that time to the record's end, and the mode-2 reply in OnPlatformEvent opens the save
     * page. Device mode opens the save page directly, with no urls.
     */
    public void startSaveVideoPage() {
        TimeScaleEvent timeScaleEvent = mView.getRecordItem(TimeScaleEventType.Normal, getIndicateTime());
        Logger.debug(tag, "startSaveVideoPage >>> getIndicateTime()=" + getIndicateTime());
        if (timeScaleEvent != null) {
            Logger.debug(tag, "startSaveVideoPage >>> cameraEvent=" + timeScaleEvent.toString());
            if (getPlayMode() == 0) {
                showLoaing();
                requestPlayFileList(2, getIndicateTime(), timeScaleEvent.getEndTime());
                cloudPlayController.getCutPlayFileList(getIndicateTime(), timeScaleEvent.getEndTime());
            } else if (getPlayMode() == 1) {
                //跳转至截取视频界面
                SaveVideoActivity.launch(mActivity, mDeviceId, mDevChn, getPlayMode(), getIndicateTime(), timeScaleEvent.getStartTime(),
                        timeScaleEvent.getEndTime(), null);
            }
        } else {
            showToast(mActivity.getString(R.string.cloud_play_cannot_cutvideo_tip));
        }
    }

    /**
     * Cloud mode stops the controller when one exists; device mode sends the stop command on the
     * device channel.
     */
    public void stopPlayback() {

        if (getPlayMode() == 0) {
            if (cloudPlayController != null) {
                cloudPlayController.stopController();
            }
        } else if (getPlayMode() == 1) {
            //发送停止录像指令
            mDevModule.stopRecordPlay(mDevChn);
        }
    }

    // Launch options and state the playback screen reads and sets.
    boolean openLiveStream = true;
    boolean onlyOneBackPlayMode;
    boolean tfCardChecked;
    boolean audioOn = true;
    /**
     * Set by selectDay together with selectedDayIndex.
     */
    int currentIndex;

    // The playback screen names the members above by what they mean to it: back play mode is the
    // play mode (0 cloud, 1 TF), current play mode the play state (2 live, 3 playback).
    public int getBackPlayMode() {
        return getPlayMode();
    }

    public void setBackPlayMode(int mode) {
        setPlayMode(mode);
    }

    public int getCurrentPlayMode() {
        return getPlayState();
    }

    public void setCurrentPlayMode(int state) {
        setPlayState(state);
    }

    public void setPaused(boolean pause) {
        setPause(pause);
    }

    public void loadBackPlayMode(int mode) {
        loadBackPlayData(mode);
    }

    public void cutVideo() {
        startSaveVideoPage();
    }

    /**
     * Stores the index for the screen, then applies the same day selection as setSelectedDay.
     */
    public void selectDay(int day) {
        currentIndex = day;
        setSelectedDay(day);
    }

    public boolean initDevice() {
        return refreshDevice();
    }

    public boolean isReadyToResume() {
        return reattachIfDeviceChanged();
    }

    // Live view replaces any running playback.
    public void prepareLive() {
        stopPlayback();
    }

    // Starts playback again from the indicate time.
    public void resetPlayback() {
        startPlayback();
    }

    // Cloud playback seeks the controller; TF playback is restarted by the screen.
    public void playAt(long time) {
        // The indicate time is stored in both modes, and startPlayback later sends it in device
        // mode.
        setIndicateTime(time);
        if (getPlayMode() == 0) {
            seekTo(time);
        }
    }

    // True when the time lies on another listed day, which the screen then selects.
    public boolean seekTo(long time, int selectedDay) {
        setIndicateTime(time);
        return checkDateChange(time, selectedDay);
    }

    public boolean seekToTime(boolean isCurrentTime, long time, long endTime, int selectedDay) {
        return checkTime(isCurrentTime, time, endTime, selectedDay);
    }

    // Live view rotation: portrait shows the normal layout, landscape the full-screen one.
    public void setOrientation(int orientation) {
        // isFullScreen is true only for landscape, and the view receives its negation.
        isFullScreen = orientation == Configuration.ORIENTATION_LANDSCAPE;
        mView.setFullScreen(!isFullScreen);
    }
}
