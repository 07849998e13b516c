/*
 * Finds and plays recordings from one of two sources chosen by sourceType: the platform's cloud
 * storage (0) or the device's storage card (1). For the cloud source, a getCloudSetMenuInfo reply
 * stores the service window, and a later getCloudOssInfo reply builds the list of days. It then
 * picks a search range, and the getFaceAllCloudAlarmVideoList reply is turned into CloudDayInfo
 * segments for the view. For the card source, the month file list from the device builds the days
 * instead, and getAllAlarmList replies are collected page by page until an empty page arrives; the
 * day's segments are then shown and thumbnail previews begin. The search range, dayTimes,
 * recordSegments and timescaleItems are shared by these paths, and the request counters are
 * static, so all instances share them.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetAllAlarmListResult;
import com.obravia.platform.device.result.GetAllRecordListResult;
import com.obravia.platform.device.result.GetFileForMonthResult;
import com.obravia.platform.device.result.GetRefreshOldestTimeResult;
import com.obravia.platform.device.result.SetLocalStoreCfgResult;
import com.zaldefen.media.player.BaseMediaPlayer;
import com.zaldefen.media.player.VideoPlayView.StreamType;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.cloud.request.result.AlarmVideoListResponse;
import com.zaldefen.ulifeplus.cloud.request.result.CloudAlarmListResult;
import com.zaldefen.ulifeplus.cloud.request.result.CloudSetMenuResult;
import com.zaldefen.ulifeplus.cloud.request.result.OssInfoResponse;
import com.zaldefen.ulifeplus.cloud.request.result.PlatGetStreamUrlListResult;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DayTime;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.zaldefen.ulifeplus.util.LoadingDialog;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEventType;
import app.sdk.device.session.connection.BaseDevice;
import app.device.session.sdk.data.CloudDayInfo;
import app.device.session.record.data.FileForMonth.CloudRecordInfo;
import ulife.zaldefen.com.loglib.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/***
 * 本地（TF卡）录像与云存储录像的查询和播放
 */
public class TFMessagePresenter extends BasePresenter<TFMessageView> implements TFMessageContract {
    private final String logTag = "TFMessagePresenter";
    protected Device device;
    protected Device.SubDevice subDevice; //设备通道
    /**
     * Set to true once a formatDevSdCard reply succeeds; nothing in this class sets it back to
     * false.
     */
    protected boolean sdCardFormatted = false;
    // platform request seq
    private static int cloudMenuRequestSeq = 100;
    /**
     * These counters and cloudMenuRequestSeq above are static and pre-incremented, so the first
     * request sends 101. Only the menu counter is checked against a reply (in OnPlatformEvent),
     * which drops menu replies from older requests.
     */
    private static int platRequestSeq = 100;
    private static int searchRequestSeq = 100;
    // device request seq
    private static int devRequestSeq = 0;
    //云存储录像查询开始时间，秒
    private long searchStartTime = -1;
    //云存储录像查询结束时间，秒
    private long searchEndTime = -1;
    /**
     * Its pattern is set to yyyy-MM-dd by buildDayTimeList, and the getCloudOssInfo handler
     * formats with it right after that call, so it relies on that pattern.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Filled from a successful getFileForMonth reply; buildDayTimeList sorts it in place with
     * ReverseTimeComparator.
     */
    public List<CloudRecordInfo> monthFileList = new ArrayList<>();
    /**
     * Reused list rebuilt by buildDayTimeList; setSearchTimeByIndex reads ranges from it by index.
     */
    private List<DayTime> dayTimes = new ArrayList<>();
    /**
     * Set from the reply's size when a getAllRecordList page arrives empty; only logged here.
     */
    private int normalEventListSize = -1;
    private int lastIndex = -1;

    public String cloudAccount;
    private BaseDevice connection;
    BaseMediaPlayer player;
    private final String videoSuffix = ".mp4";

    public TFMessagePresenter() {
        dateFormat = new SimpleDateFormat();
    }

    /***
     * 云存储设备菜单信息
     */
    private CloudSetMenuInfo cloudSetMenuInfo;

    /**
     * 構建日期選擇list
     *
     * @param currentTimeMillis 当前时间，秒
     */
    private List<DayTime> buildDayTimeList(long currentTimeMillis) {
        // Refills the shared dayTimes list and returns that same list, not a copy. The parameter
        // and all DayTime bounds are epoch seconds.
        dayTimes.clear();
        dateFormat.applyPattern("yyyy-MM-dd");
        if (getSourceType() == 0) {
            Logger.d(logTag, "getDayTimeList >>> mCloudSetMenuInfo=" + cloudSetMenuInfo);
            // Formatting to a date string and parsing it back gives local midnight in seconds. For
            // example, a time of 15:30 on some day becomes 00:00 of that day.
            long currentDayStartTime = DateUtils
                    .parseToMillis("yyyy-MM-dd", dateFormat.format(new Date(currentTimeMillis * 1000)))
                    / 1000;
            long serviceDayStartTime = DateUtils
                    .parseToMillis("yyyy-MM-dd",
                            dateFormat.format(new Date(cloudSetMenuInfo.getServiceStartTime() * 1000)))
                    / 1000;
            Logger.d(logTag, "getDayTimeList >>> currentDayStartTime=" + currentDayStartTime);
            Logger.d(logTag, "getDayTimeList >>> serviceDayStartTime=" + serviceDayStartTime);
            // The cast applies to the difference before the division. For example, if the service
            // started at 18:00 three days before today, the difference of the two midnights is
            // 259200, and 259200 / 86400 + 1 = 4 days, counting today.
            int days = (int) (currentDayStartTime - serviceDayStartTime) / (60 * 60 * 24) + 1;
            Logger.d(logTag, "getDayTimeList >>> days=" + days);
            Logger.d(logTag, "getDayTimeList >>> Math.min(days, mCloudSetMenuInfo.getDateLife())="
                    + Math.min(days, cloudSetMenuInfo.getDateLife()));
            // Entry i starts 86400 * i seconds before today's midnight, so index 0 is today and
            // the list runs backward. With days = 4 and a date life of 7, four entries are built;
            // with days = 30, eight are built (today plus seven earlier days).
            for (int i = 0; i < Math.min(days, cloudSetMenuInfo.getDateLife() + 1); i++) {
                long dateTimeStart = (currentDayStartTime - 24 * 3600 * i);
                // The label is formatted from milliseconds, since the start is in seconds.
                dayTimes.add(new DayTime(dateTimeStart, dateTimeStart + 24 * 3600, dateFormat.format(dateTimeStart * 1000)));
            }
        } else if (getSourceType() == 1) {
            // For the card source, only dates that have files become entries. Each yyyyMMdd date
            // is turned into its local midnight, and the day ends 86400 seconds later. No entries
            // are built when the month list is empty.
            if (!monthFileList.isEmpty()) {
                Collections.sort(monthFileList, new ReverseTimeComparator(this));
                for (CloudRecordInfo monthFile : monthFileList) {
                    long curDayStart = DateUtils.parseToMillis("yyyyMMdd", monthFile.date) / 1000;
                    long dayEnd = curDayStart + 86400;
                    dayTimes.add(new DayTime(curDayStart, dayEnd, dateFormat.format(curDayStart * 1000)));
                    int compare = dayEnd < currentTimeMillis ? -1 : dayEnd == currentTimeMillis ? 0 : 1;
                }
            }
        }
        return dayTimes;
    }

    /**
     * Handles platform replies only while a view is attached, the source is cloud and the
     * presenter is not paused. The first switch handles the stream-list and face-event replies.
     * Control then falls into the second switch, which branches on the response code.
     */
    @Override
    public void OnPlatformEvent(final PlatResult platResult) {
        PlatResult.PlatCmd cmd = platResult.getPlatCmd();
        int responseCode = platResult.getResponseCode();
        // Device status notifications are ignored until a device has been set.
        if (cmd == PlatResult.PlatCmd.NotifyDeviceStatus && device == null) {
            return;
        }
        if (mView != null && getSourceType() == 0) {
            if (paused) {
                return;
            }

            if (mView != null && getSourceType() == 0) {
                Logger.d(logTag, "OnPlatformEvent >>> platResult.getResponseCode()=" + platResult.getResponseCode());
                switch (cmd) {
                    //请求获取云录像列表
                    case getCloudStreamUrlList:
                        final PlatGetStreamUrlListResult listResult = (PlatGetStreamUrlListResult) platResult;
                        if (responseCode == 0) {
                            final List<CloudPlayInfo> playInfoList = listResult.getPlayInfoList();
                            // The loader is cleared before setting, so it holds only the play
                            // infos from this reply.
                            playInfoLoader.clear();
                            playInfoLoader.setPlayInfos(playInfoList);
                        }
                        break;
                    //获取目前所有事件视频列表
                    case getFaceAllCloudAlarmVideoList:
                        dismissLoading();
                        if (responseCode == 0) {
                            // timescaleItems is emptied by requestSearchRecords before each
                            // search, so this loop converts the events gathered since the latest
                            // search.
                            recordSegments.clear();

                            CloudAlarmListResult targetListResult = (CloudAlarmListResult) platResult;
                            List<CloudPlayInfo> infoList = targetListResult.getPlayInfoList();
                            playInfoLoader.clear();
                            playInfoLoader.setPlayInfos(infoList);

                            timescaleItems.addAll(targetListResult.getTimeScaleEvents());
                            for (int i = 0; i < timescaleItems.size(); i++) {
                                TimeScaleEvent timeScaleEvent = timescaleItems.get(i);
                                CloudDayInfo recordSegment = new CloudDayInfo();
                                // Text times in yyyy-MM-dd HH:mm:ss are turned into epoch-second
                                // strings. For example, an event starting ten seconds after local
                                // midnight gets that midnight's seconds plus 10.
                                recordSegment.startTime = (DateUtils.parseToMillis("yyyy-MM-dd HH:mm:ss",
                                        timeScaleEvent.getStartTextTime()) / 1000) + "";
                                recordSegment.endTime = (DateUtils.parseToMillis("yyyy-MM-dd HH:mm:ss", timeScaleEvent.getEndTextTime())
                                        / 1000) + "";
                                // Motion events become type 1, and every other event type becomes
                                // 12.
                                if (timeScaleEvent.getEventType() == TimeScaleEventType.Motion) {
                                    recordSegment.type = 1;
                                } else {
                                    recordSegment.type = 12;
                                }
                                recordSegments.add(recordSegment);
                            }
                            // After this, the second switch reaches its default branch and
                            // returns, so no stream list request follows.
                            mView.showCloudPlayList(infoList);
                        }
                        break;
                    default:
                        break;
                }
            }

            Logger.d(logTag, "OnPlatformEvent >>> platResult.getResponseCode()=" + platResult.getResponseCode());
            if (platResult.getResponseCode() == 0) {
                switch (platResult.getPlatCmd()) {
                    case getCloudSetMenuInfo: {
                        CloudSetMenuResult result = (CloudSetMenuResult) platResult;
                        // Replies whose seq differs from the latest menu request are dropped.
                        if (result.seq != cloudMenuRequestSeq) {
                            return;
                        }
                        cloudSetMenuInfo = result.info;
                        // The info was stored above before this check, so incomplete info stays in
                        // cloudSetMenuInfo even though the flow stops here with a toast.
                        if (cloudSetMenuInfo == null
                                || cloudSetMenuInfo.getDateLife() <= 0
                                || TextUtils.isEmpty(cloudSetMenuInfo.getStartTime())
                                || TextUtils.isEmpty(cloudSetMenuInfo.getDataExpiredTime())
                                ) {
                            showToast(mActivity.getString(R.string.error_code_80001)); //后台数据异常，提示无云录像结果
                            dismissLoading();
                            return;
                        }

                        Logger.d(logTag, "OnPlatformEvent >>> mCloudSetMenuInfo=" + cloudSetMenuInfo);

                        cloudSetMenuInfo.getTimeStamp();
                        // An expired status only shows a toast. The break below still leads to
                        // requestCloudStreamList.
                        if (TextUtils.equals(cloudSetMenuInfo.getStatus(), "0")) {
                            // 云存储服务已过期提示
                            showToast(mActivity.getString(R.string.cloud_play_expiration_of_cloud_storage_service_tip));

                        }
                        break;
                    }
                    // This case appears in both the success and failure branches with the same
                    // body, so the day list is rebuilt whatever the response code.
                    case getAllCloudAlarmVideoList: {
                        recordSegments.clear();
                        AlarmVideoListResponse listResponse = (AlarmVideoListResponse) platResult;
                        timescaleItems.addAll(listResponse.getTimeScaleEvents());
                        for (int i = 0; i < timescaleItems.size(); i++) {
                            TimeScaleEvent timeScaleEvent = timescaleItems.get(i);
                            CloudDayInfo recordSegment = new CloudDayInfo();
                            recordSegment.startTime = (DateUtils.parseToMillis("yyyy-MM-dd HH:mm:ss",
                                    timeScaleEvent.getStartTextTime()) / 1000) + "";
                            recordSegment.endTime = (DateUtils.parseToMillis("yyyy-MM-dd HH:mm:ss", timeScaleEvent.getEndTextTime())
                                    / 1000) + "";
                            if (timeScaleEvent.getEventType() == TimeScaleEventType.Motion) {
                                recordSegment.type = 1;
                            } else {
                                recordSegment.type = 12;
                            }
                            recordSegments.add(recordSegment);
                        }
                        mView.showDayList(recordSegments);

                        dismissLoading();
                        return;
                    }
                    case getCloudOssInfo: {
                        Logger.d(logTag, "OnPlatformEvent >>> getCloudOssInfo >>> mCloudSetMenuInfo=" + cloudSetMenuInfo);

                        // Without the menu info, the service start time needed for the day list is
                        // unknown, so the reply is ignored.
                        if (cloudSetMenuInfo == null) {
                            return;
                        }

                        OssInfo ossInfo = ((OssInfoResponse) platResult).info;
                        if (ossInfo != null) {
                            Logger.d(logTag, "OnPlatformEvent >>> ossInfo=" + ossInfo);
                            playInfoLoader.setOssInfo(mActivity.getApplicationContext(), ossInfo);

                            // Seconds, as buildDayTimeList expects.
                            long currentTimeMillis = System.currentTimeMillis() / 1000;
                            buildDayTimeList(currentTimeMillis);
                            // A range chosen earlier is searched again; otherwise index 0, which
                            // is today for the cloud source.
                            if (searchStartTime != -1 && searchEndTime != -1) {
                                setSearchTimeRange(searchStartTime, searchEndTime);
                            } else {
                                setSearchTimeByIndex(0);
                            }
                            long newTodayStartTime = DateUtils
                                    .parseToMillis("yyyy-MM-dd", dateFormat.format(new Date(currentTimeMillis * 1000)))
                                    / 1000;
                            // The view gets a millisecond range from the midnight of the service
                            // start day up to now.
                            long serverStartTime = DateUtils
                                    .parseToMillis("yyyy-MM-dd",
                                            dateFormat.format(new Date(cloudSetMenuInfo.getServiceStartTime() * 1000)))
                                    / 1000;
                            // 毫秒
                            mView.onTimeRangeChanged(serverStartTime * 1000, System.currentTimeMillis());
                            // Returning here skips requestCloudStreamList; it is reached only when
                            // the OSS info is null.
                            return;
                        }
                        break;
                    }
                    default:
                        return;
                }
            } else {
                switch (platResult.getPlatCmd()) {
                    case getAllCloudAlarmVideoList: {
                        recordSegments.clear();
                        AlarmVideoListResponse listResponse = (AlarmVideoListResponse) platResult;
                        timescaleItems.addAll(listResponse.getTimeScaleEvents());
                        for (int i = 0; i < timescaleItems.size(); i++) {
                            TimeScaleEvent timeScaleEvent = timescaleItems.get(i);
                            CloudDayInfo recordSegment = new CloudDayInfo();
                            recordSegment.startTime = (DateUtils.parseToMillis("yyyy-MM-dd HH:mm:ss",
                                    timeScaleEvent.getStartTextTime()) / 1000) + "";
                            recordSegment.endTime = (DateUtils.parseToMillis("yyyy-MM-dd HH:mm:ss", timeScaleEvent.getEndTextTime())
                                    / 1000) + "";
                            if (timeScaleEvent.getEventType() == TimeScaleEventType.Motion) {
                                recordSegment.type = 1;
                            } else {
                                recordSegment.type = 12;
                            }
                            recordSegments.add(recordSegment);
                        }
                        mView.showDayList(recordSegments);

                        dismissLoading();
                        return;
                    }
                    case getCloudOssInfo:
                        break;
                    // A failed search by time empties the day list shown.
                    case getCloudAlarmVideoListByTime:
                        dismissLoading();
                        recordSegments.clear();
                        mView.showDayList(recordSegments);
                        return;
                    case getCloudSetMenuInfo: {
                        dismissLoading();
                        CloudSetMenuResult result = (CloudSetMenuResult) platResult;
                        // Failure codes other than these two only dismiss the loading dialog.
                        if (platResult.getResponseCode() == 1200) {
                            //云存储服务已经过期，无法播放该云录像
                            mView.showOrderDialog(R.string.cloud_play_expiration_of_cloud_storage_service_tip);
                        } else if (platResult.getResponseCode() == 1204) {
                            //云存储服务未购买
                            mView.showOrderDialog(R.string.cloud_play_not_purchase_cloud_service_tip);
                        }
                        return;
                    }
                    case getCloudStreamUrlList:
                        dismissLoading();
                        if (((PlatGetStreamUrlListResult) platResult).getStatus() == 2) {
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
            // Reached only after a valid getCloudSetMenuInfo reply, a getCloudOssInfo failure, or
            // a successful getCloudOssInfo reply with no info; every other case returns earlier.
            requestCloudStreamList();
        }
    }

    /***
     * 请求获取云存储录像播放地址列表，以便播放
     */
    @Override
    public void requestCloudStreamList() {
        // The reply comes back as getCloudStreamUrlList in OnPlatformEvent. With response code 0,
        // it replaces the loader's play infos.
        mPlatModule.getCloudStreamUrlList(mDeviceId, ++platRequestSeq);
    }


    /**
     * An out-of-range index or an empty dayTimes keeps the stored range (initially -1 to -1), and
     * the search below is still sent.
     */
    public void setSearchTimeByIndex(int dayIndex) {
        if (!dayTimes.isEmpty()) {
            if (dayIndex >= 0 && dayIndex < dayTimes.size()) {
                searchStartTime = dayTimes.get(dayIndex).getStartTime();
                searchEndTime = dayTimes.get(dayIndex).getEndTime();
                // The view gets milliseconds, while the stored range is in seconds.
                mView.onTimeChanged(searchStartTime * 1000);
                Logger.d(logTag, "setSearchTime >>> mSearchStartTime=" + searchStartTime + " >>> mSearchEndTime="
                        + searchEndTime);
            }
        }

        // A sourceType other than 0 or 1 sends no request.
        if (sourceType == 1) {
            requestDevRecordListByTime();
        } else if (sourceType == 0) {
            requestSearchRecords();
        }
    }

    public void setSearchTimeRange(long startTime, long endTime) {
        // Unlike setSearchTimeByIndex, this shows the loading dialog; the reply handlers dismiss
        // it.
        LoadingDialog.show(mActivity);
        searchStartTime = startTime;
        searchEndTime = endTime;
        if (sourceType == 1) {
            requestDevRecordListByTime();
        } else if (sourceType == 0) {
            requestSearchRecords();
        }
    }

    public void setPlayInfo(CloudPlayInfo info) {
        playInfoLoader.addPlayInfo(info);
    }

    /**
     * 请求录像文件信息：TF卡向设备查询，否则向平台查询云存储菜单信息
     */
    public void requestRecordFileList(boolean showLoading) {
        // Card replies are handled in onDevEvent; the cloud reply arrives as getCloudSetMenuInfo
        // in OnPlatformEvent. The sub-device id is sent as an empty string when there is no
        // sub-device.
        if (showLoading) {
            LoadingDialog.show(mActivity);
        }
        if (sourceType == 1) {
            mDevModule.sendCommandWithName(mDevChn, ++devRequestSeq, subDevice == null ? "" : subDevice.subId);
        } else {
            mPlatModule.getCloudSetMenuInfo(mDeviceId, ++cloudMenuRequestSeq);
        }
    }

    public void sendDeviceTimeList(long[] timeList) {
        mDevModule.sendLongArrayCommand(mDevChn, timeList);
    }

    public int getSourceType() {
        return sourceType;
    }

    //数据来源：0 云存储，1 TF卡
    public int sourceType;

    /***
     * 请求获取云存储事件录像片段列表
     */
    public void requestSearchRecords() {
        // Clearing the events here keeps the face-event reply handler from adding one search's
        // events to another's.
        timescaleItems.clear();
        // The device path is mDeviceId alone, or mDeviceId/subId for a sub-device channel. The
        // range is the stored pair in seconds, with the next searchRequestSeq.
        mPlatModule.getFaceAllCloudAlarmVideoList(cloudAccount, "",
                mDeviceId + (subDevice == null ? "" : File.separator + subDevice.subId),
                searchStartTime, searchEndTime, ++searchRequestSeq);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The loader is created only by initPlayInfoLoader, so it may still be null here.
        if (playInfoLoader != null) {
            playInfoLoader.release();
        }
    }

    int playIndex = 0;
    /**
     * Index into recordSegments of the next segment whose thumbnail is wanted; onDevEvent resets
     * it to 0 when a new day list is shown.
     */
    int previewPosition = 0;
    /**
     * Allows only one thumbnail request at a time. In this class, only onDevEvent clears it, when
     * it shows a new day list.
     */
    boolean previewInProgress = false;

    public void previewNextThumbnail() {
        // A request is already pending, so this call does nothing until the flag is cleared.
        if (previewInProgress) {
            return;
        }
        if (previewPosition < recordSegments.size()) {
            CloudDayInfo cloudDayInfo = recordSegments.get(previewPosition);
            // Each thumbnail is cached as <startTime>.jpg in the user's preview directory for this
            // device or device/sub-device.
            String filePath = PathUtils.getPreviewDir(UlifeplusApp.instance.userInfo.userName, mDeviceId + (subDevice == null ? "" : File.separator + subDevice.subId))
                    + File.separator + cloudDayInfo.startTime + ".jpg";
            if (!new File(filePath).exists()) {
                if (player != null) {
                    player.setFilePath(filePath, 0);
                    Logger.d("getpreview", "filePath" + filePath + "---startTimeStamp=" + cloudDayInfo.startTime + "---previewPosition=" + previewPosition);
                    previewInProgress = true;
                    // startTime holds epoch seconds as text, so it is parsed back to an int for
                    // the device command.
                    mDevModule.sendCommandWithText(mDevChn, Integer.parseInt(cloudDayInfo.startTime), 0, 0, subDevice == null ? "" : subDevice.subId);
                }
            } else {
                // A cached thumbnail is skipped by advancing and recursing. For example, if
                // positions 0 and 1 are cached and 2 is not, two recursive calls lead to a request
                // for position 2. When the file is missing and there is no player, nothing is sent
                // and the position does not move.
                ++previewPosition;
                previewNextThumbnail();
            }
        }
    }

    public void requestDevRecordListByTime() {
        // Clears the segments so the reply pages that follow are appended to an empty list. The
        // range is sent as decimal strings of seconds.
        recordSegments.clear();
        mDevModule.sendCommandWithStringTriple(mDevChn, ++devRequestSeq, String.valueOf(searchStartTime),
                String.valueOf(searchEndTime), subDevice == null ? "" : subDevice.subId);
    }

    public void startTfPlayer() {
        // Works only for the card source; otherwise nothing is started.
        if (sourceType == 1) {
            subDevice = device.findSubDeviceByChannel(mDevChn);
            // An existing stream is stopped on the connection, and the old player released, before
            // a new player is made. The connection is cleared so the stream is restarted below.
            if (player != null) {
                if (connection != null) {
                    connection.stopStream(mDevChn, 4, player);
                    connection = null;
                }
                player.stopStream();
                player.release();
            }
            player = new TFMediaPlayer(this, device.productType);
            if (connection == null) {
                connection = device.getConnection();
                int timestamp = (int) (System.currentTimeMillis() / 1000);
                int zone;
                // 时区参数：小时偏移加 24
                zone = TimeZone.getDefault().getRawOffset() / 3600000 + 24;
                // Channel type 4 is the same value used when this stream is stopped.
                connection.startVideo(mDevChn, 4, device.getStreamPsw(), timestamp, zone, player);
            }
            // The stream type is set before startStream so the player starts as a card recording
            // stream.
            player.setStreamType(StreamType.TFRecStream);
            player.startStream();
        }
    }

    public void initPlayInfoLoader() {
        // The record directory uses subDevice as it is at call time. Cloud list and OSS replies
        // use the loader without a null check, so this must run before they arrive.
        playInfoLoader = new PlayInfoLoader(this, mView, PathUtils.getRecordDir(UlifeplusApp.instance.userInfo.userName, mDeviceId + (subDevice == null ? "" : File.separator + subDevice.subId)));
    }

    public void releasePlayer() {
        // The connection stream is stopped before the player is released, and the static loader
        // instance is then cleared.
        if (connection != null) {
            connection.stopStream(mDevChn, 4, player);
            connection = null;
        }
        if (player != null) {
            player.stopStream();
            player.release();
            player = null;
        }
        PlayInfoLoader.instance = null;
    }

    @Override
    public void onDevEvent(String strMsg, DevResult result) {
        // For a failed reply, only the commands listed below clear the loading state; the method
        // then returns whatever the command.
        if (result.getResponseCode() != 0) {
            if (result.getDevCmd() == DevResult.DevCmd.getFileForMonth) {
                dismissLoading();
                switch (result.getResponseCode()) {
                    // Code 1 shows the result text, code 2 shows no-video, code 3 shows no-card,
                    // and other codes only dismiss the dialog.
                    case 1:
                        showToast(result.toString());
                        break;
                    case 2:
                        mView.onPlayStateChanged(R.string.no_video_data);
                        break;
                    case 3:
                        mView.onPlayStateChanged(R.string.no_sd_title);
                        break;
                }
            } else if (result.getDevCmd() == DevResult.DevCmd.getAllRecordList) {
                dismissLoading();
            } else if (result.getDevCmd() == DevResult.DevCmd.getAllAlarmList) {
                dismissLoading();
                mView.onLoadingChanged(false);
            } else if (result.getDevCmd() == DevResult.DevCmd.deleteDeviceRecordFileByTime) {
                dismissLoading();
                mView.onRecordStateChanged(false);
            }
            return;
        }
        // After a successful delete, the file list is requested again without a loading dialog.
        if (result.getDevCmd() == DevResult.DevCmd.deleteDeviceRecordFileByTime) {
            mView.onRecordStateChanged(true);
            requestRecordFileList(false);
        } else if (result.getDevCmd() == DevResult.DevCmd.getFileForMonth) {
            List<CloudRecordInfo> cloudRecordInfos = ((GetFileForMonthResult) result).fileForMoth.fileList;
            monthFileList.clear();
            if (cloudRecordInfos != null && !cloudRecordInfos.isEmpty()) {
                monthFileList.addAll(cloudRecordInfos);
            }
            mView.showRecordList(monthFileList);
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            buildDayTimeList(currentTimeMillis);
            if (searchStartTime != -1 && searchEndTime != -1) {
                setSearchTimeRange(searchStartTime, searchEndTime);
            } else {
                setSearchTimeByIndex(0);
            }
            // When files exist, the dialog stays up for the range search that was just started,
            // whose replies dismiss it.
            if (cloudRecordInfos == null || cloudRecordInfos.size() == 0) {
                dismissLoading();
            }
        } else if (result.getDevCmd() == DevResult.DevCmd.getAllRecordList) {
            GetAllRecordListResult result1 = (GetAllRecordListResult) result;
            List<CloudDayInfo> stInfo = result1.stInfo;
            // Pages are appended to recordSegments, and an empty page marks the end.
            // requestDevRecordListByTime then clears recordSegments and searches the range again.
            if (stInfo.isEmpty()) {
                normalEventListSize = result1.size;
                Logger.d(logTag, "onDevEvent >>> getAllRecordList >>> mNormalEventListSize=" + normalEventListSize);
            }
            recordSegments.addAll(stInfo);

            if (stInfo.size() == 0) {
                requestDevRecordListByTime();
            }
        } else if (result.getDevCmd() == DevResult.DevCmd.getAllAlarmList) {
            GetAllAlarmListResult result1 = (GetAllAlarmListResult) result;
            List<CloudDayInfo> stInfo = result1.stInfo;
            recordSegments.addAll(stInfo);

            // An empty page ends the alarm list. Loading is dismissed, segments are filtered to
            // the searched day, and the list is shown.
            if (stInfo.size() == 0) {
                dismissLoading();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(searchStartTime * 1000);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                for (int i = 0; i < recordSegments.size(); i++) {
                    Calendar calendar1 = Calendar.getInstance();
                    long timestamp = Long.parseLong(recordSegments.get(i).startTime) * 1000;
                    calendar1.setTimeInMillis(timestamp);
                    // Only the day of the month is compared with the search start. For example,
                    // with a search on day 14, a segment starting at 23:59 on day 13 is removed.
                    // The i-- keeps the loop on the element that shifted into place.
                    if (day != calendar1.get(Calendar.DAY_OF_MONTH)) {
                        recordSegments.remove(i);
                        i--;
                    }
                }
                mView.showDayList(recordSegments);
                // Previews restart from the first segment of the new list.
                previewPosition = 0;
                previewInProgress = false;
                previewNextThumbnail();
            } else {
                // A non-empty page only turns off the view's loading state; later pages keep
                // appending.
                mView.onLoadingChanged(false);
            }

        } else if (result.getDevCmd() == DevResult.DevCmd.setLocalStoreCfg) {
            //设置定时录像
            SetLocalStoreCfgResult result1 = (SetLocalStoreCfgResult) result;
            Logger.d(logTag, "onDevEvent >>> setLocalStoreCfg >>> setLocalStoreCfgResult=" + result1.toString());
        } else if (result.getDevCmd() == DevResult.DevCmd.getRefreshOldestTime) {
            // oldestTime must be numeric text, or Long.parseLong throws NumberFormatException; the
            // value is only logged.
            long eventTime = Long.parseLong(((GetRefreshOldestTimeResult) result).oldestTime);
            Logger.d(logTag, "onDevEvent >>> getRefreshOldestTime >>> oldestEventTime=" + eventTime);
        } else if (result.getDevCmd() == DevResult.DevCmd.formatDevSdCard) {
            sdCardFormatted = true;
            //格式化SD卡已经成功
        }
    }

    /***
     * 摄像机时间轴查询结果
     */
    public List<CloudDayInfo> recordSegments = new ArrayList<CloudDayInfo>();
    /**
     * Events from the latest cloud search, converted into recordSegments by the reply handlers.
     */
    private List<TimeScaleEvent> timescaleItems = new ArrayList<>();
    PlayInfoLoader playInfoLoader;

    /**
     * While true, cloud platform replies are dropped in OnPlatformEvent.
     */
    boolean paused = false;

    // The screen is visible again: platform replies are handled.
    public void start() {
        paused = false;
    }

    // Pull to refresh: searches the chosen range again from its source.
    public void refresh() {
        // Reruns the stored range without the loading dialog that setSearchTimeRange shows.
        if (sourceType == 1) {
            requestDevRecordListByTime();
        } else if (sourceType == 0) {
            requestSearchRecords();
        }
    }
}
