/*
 * Loads face alarm videos through a chain of platform requests. requestCloudSetMenuInfo asks for
 * the cloud plan, and a valid plan reply asks for OSS credentials. The OSS reply sets up both
 * download threads, builds the day list and requests the alarm list, which goes to the view
 * through showFaceAlarmList. Each reply arrives in OnPlatformEvent by command, and failures end
 * the loading indicator and show a toast.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail;

import app.device.session.sdk.data.CloudDayInfo;

import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.cloud.request.result.CloudAlarmListResult;
import com.zaldefen.ulifeplus.cloud.request.result.CloudSetMenuResult;
import com.zaldefen.ulifeplus.cloud.request.result.OssInfoResponse;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DayTime;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

public class AiDetailInfoPresenter extends BasePresenter<AiDetailView> implements
        AiDetailPresenter {

    private final String logTag = "AiDetailInfoPresenter";

    /**
     * The three ids are static, so all presenters share them; each request pre-increments its
     * counter, so the first id is 1001, and only the plan reply is checked against it.
     */
    private static int OSS_REQUEST_ID = 1000;    //消息id
    private static int MENU_REQUESET_ID = 1000;  //消息id
    private static int ALARMLIST_REQUESET_ID = 1000;  //消息id

    private OssInfo mOssInfo;                           //OSS信息请求
    private CloudSetMenuInfo mCloudSetMenuInfo;        //服务列表信息

    public List<CloudDayInfo> mVideoList = new ArrayList<>();


    /**
     * Filled by getDayTimeList with one entry per day, newest first; requestAllCloudAlarmList
     * reads its first and last entries, so it must not be empty by then.
     */
    private List<DayTime> dayTimeList = new ArrayList<>();
    private SimpleDateFormat mDateFormat = new SimpleDateFormat();

    public String faceDes_id;

    private List<DayTime> getDayTimeList(long curTime) {
        dayTimeList.clear();
        SimpleDateFormat format = mDateFormat;

        format.applyPattern("yyyy-MM-dd");

        Logger.log(logTag, "getDayTimeList >>> mCloudSetMenuInfo=" + mCloudSetMenuInfo);

        // Both moments, given in seconds, are formatted to a yyyy-MM-dd string, parsed back with
        // that pattern and divided by 1000, so only the calendar date is kept.
        long curTimestamp = DateUtils.parseToMillis("yyyy-MM-dd", format.format(new Date(curTime * 1000))) / 1000;
        long startTimestamp = DateUtils.parseToMillis("yyyy-MM-dd", format.format(new Date(mCloudSetMenuInfo.getServiceStartTime() * 1000L)))/1000;

        Logger.log(logTag, "getDayTimeList >>> currentDayStartTime=" + curTimestamp);
        Logger.log(logTag, "getDayTimeList >>> serviceDayStartTime=" + startTimestamp);

        // Counts calendar days from the service start day through today, inclusive: the same day
        // gives 1, and a start three days ago gives 259200/86400 + 1 = 4.
        int days = (int)(curTimestamp - startTimestamp)/86400 + 1;
        Logger.log(logTag, "getDayTimeList >>> days=" + days);

        Logger.log(logTag, "getDayTimeList >>> Math.min(days, mCloudSetMenuInfo.getDateLife())=" + Math.min(days, mCloudSetMenuInfo.getDateLife()));

        // Caps the list at dateLife + 1 days, going back from today; with dateLife 7, days 4
        // yields 4 entries and days 30 yields 8.
        for (int i = 0; i < Math.min(days, mCloudSetMenuInfo.getDateLife() + 1); i++) {
            long timestamp = curTimestamp - i * 24 * 3600;  //启始的 0:0:0:0
            DayTime time = new DayTime(timestamp, timestamp + 24 * 3600, format.format(timestamp * 1000));
            dayTimeList.add(time);
        }

        return dayTimeList;
    }

    @Override
    public void onDevEvent(String did, DevResult result) {

    }

    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int statusCode = result.getResponseCode();
        String msg = "";
        switch (cmd) {
            case getCloudSetMenuInfo:
                CloudSetMenuResult serverListResult = (CloudSetMenuResult) result;
                // A plan reply whose id is not the latest one issued is dropped, so only the
                // newest requestCloudSetMenuInfo call continues the chain.
                if (serverListResult.requestId != MENU_REQUESET_ID) {
                    return;
                }
                if (statusCode == 0) {
                    mCloudSetMenuInfo = serverListResult.menuInfo;
                    // Continues only for a plan with a positive dateLife and non-empty start and
                    // expiry times; anything else is treated as an error.
                    if (mCloudSetMenuInfo != null && mCloudSetMenuInfo.getDateLife() > 0 && !TextUtils.isEmpty(mCloudSetMenuInfo.getStartTime())
                            && !TextUtils.isEmpty(mCloudSetMenuInfo.getDataExpiredTime())){
                        // Status "0" only adds an expiry toast; the chain still goes on to the OSS
                        // request, and the loading indicator stays until that reply.
                        if (TextUtils.equals(mCloudSetMenuInfo.getStatus(), "0")){
                            showToast(mActivity.getString(R.string.cloud_play_expiration_of_cloud_storage_service_tip));
                        }
                        mPlatModule.getCloudOssInfo(mDeviceId, ++OSS_REQUEST_ID);
                    } else {
                        showToast(mActivity.getString(R.string.error_code_80001));
                        dismissLoading();
                    }
                    return;
                } else {
                    dismissLoading();
                    // Codes 1200 and 1204 pick a message, which the break hands to the showToast
                    // at the end; any other code toasts the generic error and returns.
                    if (result.getResponseCode() == 1200) {
                        msg = mActivity.getString(R.string.cloud_play_expiration_of_cloud_storage_service_tip);
                    } else if (result.getResponseCode() == 1204) {
                        msg = mActivity.getString(R.string.cloud_play_not_purchase_cloud_service_tip);
                    } else {
                        showToast(mActivity.getString(R.string.error_code_80001));
                        return;
                    }
                }
                break;
            case getCloudOssInfo:
                dismissLoading();
                if (statusCode == 0) {
                    mOssInfo = ((OssInfoResponse) result).ossInfo;
                    Logger.log(logTag, "OnPlatformEvent >>> ossInfo=" + mOssInfo);
                    PicDownloadThread.getInstance().initOss(UlifeplusApp.instance,mOssInfo);
                    VideoDownloadThread.getInstance().initOss(UlifeplusApp.instance, mOssInfo);
                    //当前时间戳
                    long curTime = System.currentTimeMillis()/1000;
                    getDayTimeList(curTime);
                    requestAllCloudAlarmList();
                    return;
                } else {
                    msg = ErrorMessages.getMessage(statusCode);
                }
                break;
            case getFaceAllCloudAlarmVideoList:
                // Alarm list replies are not matched by request id, and a non-zero status is
                // ignored without a toast.
                if (statusCode == 0){
                    CloudAlarmListResult cloudAlarmListResult=(CloudAlarmListResult)result;
                    List<CloudPlayInfo> list = cloudAlarmListResult.getPlayInfoList();
                    mView.showFaceAlarmList(list);
                }
                return;
            default:
                return;
        }
        showToast(msg);
    }

    /**
     * Starts the chain and shows the loading indicator, which the plan or OSS reply later
     * dismisses.
     */
    public void requestCloudSetMenuInfo() {
        showLoaing();
        mPlatModule.getCloudSetMenuInfo(mDeviceId, ++MENU_REQUESET_ID);
    }

    /**
     * Index 0 is today and the last entry is the oldest day, so the span runs from the oldest
     * day's start to today's end and is passed oldest first, despite the variable names; for
     * example, entries for D-2..D cover D-2 00:00 to D+1 00:00.
     */
    public void requestAllCloudAlarmList() {
        DayTime startTime = dayTimeList.get(0);
        DayTime endTime = dayTimeList.get(dayTimeList.size() - 1);
        long startTimeStamp = startTime.getEndTime();
        long endTimeStamp = endTime.getStartTime();
        Logger.log(logTag, "getDayTimeList >>> requestFaceAllCloudAlarm=" + startTime + ":" + endTime);
        mPlatModule.getFaceAllCloudAlarmVideoList(faceDes_id,"",mDeviceId, endTimeStamp, startTimeStamp,++ALARMLIST_REQUESET_ID);
    }
}
