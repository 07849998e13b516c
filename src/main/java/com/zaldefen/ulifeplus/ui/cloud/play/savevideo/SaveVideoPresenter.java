/*
 * Drives the screen that saves a chosen stretch of recorded video to a local mp4, in cloud or card
 * mode as set by the launching intent. setExtraInfo must run first: it reads the start time, loads
 * the clip list or prepares a device stream callback, and caps the duration that the minute and
 * second wheels offer. In cloud mode, saveVideo downloads just enough clips, mergeFile joins their
 * bytes into a temp file, and convertVideo has a player cut the wanted span into the target. In
 * card mode the device records straight into the target. Both paths report through showSaveResult
 * on the UI thread.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.AvPlayer;
import com.zaldefen.media.player.BaseMediaPlayer;
import com.zaldefen.media.player.GosCloudMediaPlayerImpl;
import com.zaldefen.media.player.VideoPlayView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.CloudFileDownloadTask;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import app.sdk.device.session.connection.BaseDevice;
import ulife.zaldefen.com.loglib.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SaveVideoPresenter extends BasePresenter<SaveVideoView> implements SaveVideoPresenterContract {
    public final String TAG = "CloudSaveVideoPresenter";
    public final String fileNameDateFormat = "-HHmmss-MM-dd-yyyy";
    public final String displayDateFormat = "HH:mm:ss yyyy/MM/dd";
    private final String VIDEO_SUFFIX = ".mp4";
    /**
     * Clips parsed from stored JSON in cloud mode, walked in list order when picking what to
     * download. It stays unset in card mode.
     */
    private List<CloudPlayInfo> cloudPlayInfoList;
    private CloudFileDownloadTask downloader;
    private AvPlayer player;
    /**
     * Holds the joined clip bytes before conversion; release deletes it.
     */
    private File tempFile;
    /**
     * 云录像 / 定时录像
     */
    private int backPlayMode;           //回放模式
    private long indicateTime;          //当前选中的时间（起始时间）
    private int totalTime = 0;          //当前计算好的总时间
    /**
     * 600 seconds in cloud mode; setExtraInfo lowers it to 30 in card mode.
     */
    private int maxTotalTime = 60 * 10; //可切割的最大时间

    private int selectedMinute = 0;
    /**
     * The default picked duration is 0:20; computeTotalTime lowers the seconds when less time is
     * available.
     */
    private int selectedSecond = 20; //选中的分秒

    private long cameraEventStartTime; //定时录像的起始时间
    private long cameraEventEndTime;   //定时录像的终止时间

    private BaseDevice connection;
    private BaseMediaPlayer tfCallback;
    private Device device;
    private Device.SubDevice subDevice;
    int downloadProgress = 0;
    /**
     * Target of the current save; TfRecordCallback reads it to report the result.
     */
    File saveFile;
    /**
     * When set, onResume shows savedPath and closes the screen; saveVideo clears it at the start
     * of each save.
     */
    boolean saveNoticePending;
    String savedPath;

    /**
     * When true, setExtraInfo keeps the intent's start time; when false, it starts at the first
     * clip or at the event start.
     */
    protected boolean startFromBeginning = true;

    /**
     * Expects a non-empty clip list, since the span below reads the first and last kept clips.
     */
    private void downloadFile(final File saveFile, final int totalTime) {
        downloadProgress = 0;
        //先对集合的数据进行筛选，到底这次下载需要下载多少个文件
        //筛选规则：按顺序找到第一个结束时间与起始时间之差不小于设置总时长的片段，下载到该片段为止
        Logger.log(TAG, "downloadFile >>> mCloudPlayInfoList.size()=" + cloudPlayInfoList.size());
        Logger.log(TAG, "downloadFile >>> mIndicateTime=" + indicateTime);
        Logger.log(TAG, "downloadFile >>> totalTime=" + totalTime);
        int mCloudPlayInfoSize = cloudPlayInfoList.size();
        for (int i = 0; i < cloudPlayInfoList.size(); i++) {
            CloudPlayInfo cloudPlayInfo = cloudPlayInfoList.get(i);
            Logger.log(TAG, "downloadFile >>> cloudPlayInfo.getStartTime()=" + cloudPlayInfo.getStartTime() + " >>> cloudPlayInfo.getEndTime()=" + cloudPlayInfo.getEndTime());
            Logger.log(TAG, "downloadFile >>> (cloudPlayInfo.getEndTime() - mIndicateTime)=" + (cloudPlayInfo.getEndTime() - indicateTime));
            // Example: start 1000, duration 30, clips ending at 1010, 1025, 1040; the third gives
            // 40, which is at least 30, so three clips are kept. If no clip reaches the duration,
            // the whole list is kept.
            if ((cloudPlayInfo.getEndTime() - indicateTime) >= totalTime) {//计算该段终点时间与这段拼接选择的起始时间差
                mCloudPlayInfoSize = i + 1;
                break;
            }
        }
        Logger.log(TAG, "downloadFile >>> index=" + mCloudPlayInfoSize + " >>> mCloudPlayInfoList.size()=" + cloudPlayInfoList.size());
        // subList is a view over cloudPlayInfoList, so that list must not change while the
        // download runs.
        List<CloudPlayInfo> tempCloudPlayInfoList = cloudPlayInfoList.subList(0, mCloudPlayInfoSize);

        long ListTotalTime = tempCloudPlayInfoList.get(tempCloudPlayInfoList.size() - 1).getEndTime() - tempCloudPlayInfoList.get(0).getStartTime();
        Logger.log(TAG, "downloadFile >>> totalTime=" + totalTime);
        Logger.log(TAG, "downloadFile >>> index=" + mCloudPlayInfoSize + " >>> ListTotalTime=" + ListTotalTime);

        // The listener receives the kept clips, target file and duration, the same values
        // mergeFile takes.
        downloader = new CloudFileDownloadTask(null, tempCloudPlayInfoList, new SaveVideoDownloadListener(this, tempCloudPlayInfoList, saveFile, totalTime));
        downloader.start();
    }

    final void mergeFile(File saveFile, int totalTime, List<CloudPlayInfo> tempCloudPlayInfoList) {
        final String tempFilePath = PathUtils.getTempDirPath(UserInfo.getUserName(), mDeviceId);
        tempFile = new File(tempFilePath + File.separator + "temp.mp4");
        Logger.log(TAG, "mergeFile >>> saveFile.getAbsolutePath()=" + saveFile.getAbsolutePath());
        Logger.log(TAG, "mergeFile >>> mTempFile.getAbsolutePath()=" + tempFile.getAbsolutePath());

        // Offset in seconds of the chosen start within the joined data; e.g. start 1000 with the
        // first clip at 990 gives 10.
        int seek = (int) (indicateTime - tempCloudPlayInfoList.get(0).getStartTime());

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile);
            // Clip files are appended raw in list order; missing or unreadable ones are skipped,
            // leaving a gap in the joined data.
            for (int i = 0; i < tempCloudPlayInfoList.size(); i++) {
                CloudPlayInfo cloudPlayInfo = tempCloudPlayInfoList.get(i);
                File file = new File(cloudPlayInfo.getFilePath());
                if (PathUtils.fileExists(file)) {
                    byte[] fileData = readFileBytes(file);
                    if (fileData != null) {
                        fos.write(fileData);
                        fos.flush();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // A failed write removes the partial temp file, so the check below takes the
            // no-conversion branch.
            PathUtils.deleteFile(tempFile);
            e.printStackTrace();
        } catch (IOException e) {
            PathUtils.deleteFile(tempFile);
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no temp file, the result is shown at once without converting.
        if (PathUtils.fileExists(tempFile)) {
            convertVideo(tempFile, saveFile, seek, totalTime);
        } else {
            showSaveResult(saveFile);
        }
    }

    private void convertVideo(File mTempFile, File saveFile, int seek, int totalTime) {
        // Clears any earlier output so the player writes a fresh file.
        PathUtils.deleteFile(saveFile);
        // The player is created once and reused across saves; release frees it.
        if (player == null) {
            player = new GosCloudMediaPlayerImpl();
        }
        player.setOnRecCallBack(new SaveVideoRecordCallback(this, saveFile));
        Logger.log(TAG, "convertVideo >>> seekTo=" + seek);
        Logger.log(TAG, "convertVideo >>> totalTime=" + totalTime);
        player.openRecord(mTempFile.getAbsolutePath(), saveFile.getAbsolutePath(), seek, totalTime);
    }

    private byte[] readFileBytes(File file) {
        Logger.log(TAG, "getDataFromFile >>> path=" + file.getAbsolutePath());
        int count;
        // Serves as the 10 KiB read buffer, then is replaced by the whole file contents, or by
        // null on a read error.
        byte[] data = new byte[10 * 1024];
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            fis = new FileInputStream(file);
            while ((count = fis.read(data)) != -1) {
                baos.write(data, 0, count);
            }
            data = baos.toByteArray();
        } catch (IOException e) {
            data = null;
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    void showSaveResult(File file) {
        // Posted to the UI thread so callers off the main thread, such as device callbacks, can
        // use it.
        mActivity.runOnUiThread(new SaveResultTask(this, file));
    }

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    public void setExtraInfo(Intent data) {
        backPlayMode = data.getIntExtra("EXTRA_SAVE_VIDEO_BACKPLAY_MODE", 0);
        indicateTime = data.getLongExtra("EXTRA_SAVE_VIDEO_INDICATE_TIME", 0);
        cameraEventStartTime = data.getLongExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_START_TIME", 0);
        // Without the extra, the end limit is 20, giving the duration as 20 minus the start time.
        cameraEventEndTime = data.getLongExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_END_TIME", 20);
        device = DeviceManager.getInstance().findDevice(mDeviceId);
        Logger.log(TAG, "setExtraInfo >>> mBackPlayMode=" + backPlayMode + " >>> mIndicateTime=" + indicateTime
                + " >>> mCameraEventStartTime=" + cameraEventStartTime + " >>> mCameraEventEndTime=" + cameraEventEndTime + " >>> mTotalTime=" + totalTime);
        if (backPlayMode == 0) {//云录像
            String playInfoJson = SharedPrefs.getString("EXTRA_CLOUD_PLAY_INFO", (String) null);
            // Mode 0 requires the play list JSON in shared preferences; parsing uses the
            // PlayInfoListType token.
            cloudPlayInfoList = new Gson().fromJson(playInfoJson, new PlayInfoListType(this).getType());
            Logger.log(TAG, "setExtraInfo >>> mCloudPlayInfoList.size()=" + cloudPlayInfoList.size());
            if (!startFromBeginning) {
                indicateTime = cloudPlayInfoList.get(0).getStartTime();
            }
        } else {//定时录像
            subDevice = device.findSubDeviceByChannel(mDevChn);
            if (!startFromBeginning) {
                indicateTime = cameraEventStartTime;
            }
            //定时录像的时间不能超过 30s
            maxTotalTime = 30;
            // The callback is built with the device's product type and set to the card-record
            // stream before any save starts it.
            tfCallback = new TfRecordCallback(this, device.productType);
            tfCallback.setStreamType(VideoPlayView.StreamType.TFRecStream);
        }
        // Must follow the start-time choice above; computeTotalTime then clamps it to the mode's
        // maximum.
        totalTime = (int) (cameraEventEndTime - indicateTime);
        computeTotalTime();
    }

    public void saveVideo(String name) {
        Logger.log(TAG, "saveVideo >>> saveName=" + name);
        if (TextUtils.isEmpty(name)) {
            showToast(mActivity.getString(R.string.title_name_is_empty_notice));
            return;
        }
        showLoaing();
        saveNoticePending = false;
        Logger.log(TAG, "saveVideo >>> mBackPlayMode=" + backPlayMode);
        final File dir = PathUtils.getVideoDir(UserInfo.getUserName(), mDeviceId);
        saveFile = new File(dir.getAbsolutePath() + File.separator + name + VIDEO_SUFFIX);
        // Chosen duration in seconds; 1:05 gives 65.
        int ellapse = (selectedMinute * 60 + selectedSecond);
        if (saveFile.exists()) {
            PathUtils.deleteFile(saveFile);
        }
        if (backPlayMode == 0) {//拼接缓存文件
            // Stops an earlier save still downloading or converting before a new one starts.
            if (downloader != null) {
                downloader.cancel();
            }
            if (player != null) {
                player.stop();
            }
            downloadFile(saveFile, ellapse);
        } else {//TF卡录像
            // The device connection is opened once, on the first card-mode save, and reused after
            // that.
            if (connection == null) {
                connection = device.getConnection();
                int startTime = (int) (System.currentTimeMillis() / 1000);
                // Whole hours of the raw offset plus 24; UTC+8 gives 32 and UTC-5 gives 19.
                int timezone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000) + 24;
                connection.startVideo(mDevChn, 4, device.getStreamPsw(), startTime, timezone, tfCallback);
            }
            tfCallback.startStream();
            // The callback writes into the target file; its finish event triggers showSaveResult.
            tfCallback.setFilePath(saveFile.getAbsolutePath(), 1);
            // Product type 2 sends 1 in place of the chosen duration.
            if (device.productType == 2) {
                mDevModule.sendCommandWithText(mDevChn, (int) indicateTime, 2, 1,
                        (subDevice != null ? subDevice.subId : ""));
            } else {
                mDevModule.sendCommandWithText(mDevChn, (int) indicateTime, 2, ellapse,
                        (subDevice != null ? subDevice.subId : ""));
            }
        }
    }

    public void setSelectedMinute(String selectedMinuteStr) {
        selectedMinute = Integer.parseInt(selectedMinuteStr);
    }

    public String getDefaultSaveName() {
        StringBuilder builder = new StringBuilder();
        // Gives names such as CLOUD-<device>-HHmmss-MM-dd-yyyy-65S, with the duration in seconds
        // at the end.
        builder.append(backPlayMode == 0 ? "CLOUD" : "TF").append("-");
        String deviceName = device != null ? device.deviceName : mActivity.getString(R.string.old_device);
        builder.append(deviceName);
        // indicateTime is in seconds, so it is scaled to milliseconds for Date.
        Date date = new Date(indicateTime * 1000);
        SimpleDateFormat format = new SimpleDateFormat(fileNameDateFormat);
        String dateString = DateUtils.format(date, format);
        builder.append(dateString);
        builder.append("-").append(selectedMinute * 60 + selectedSecond).append("S");
        return builder.toString();
    }

    public void setSelectedSecond(String selectedSecondStr) {
        selectedSecond = Integer.parseInt(selectedSecondStr);
        mView.showTimeText(formatSelectedTime());
    }

    public String getCurrentTimeText() {
        Date date = new Date(indicateTime * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(displayDateFormat);
        return DateUtils.format(date, sdf);
    }

    @Override
    public void detachView() {
        // Card mode only: closes the device stream if a save opened it, then stops the callback
        // stream.
        if (backPlayMode != 0) {
            if (connection != null) {
                connection.stopStream(mDevChn, 4, tfCallback);
            }
            tfCallback.stopStream();
        }
        super.detachView();
    }

    public synchronized void loadDefaultWheelViewData() {
        // Example: totalTime 125 gives minutes 0, 1 and 2; the value is capped at 10 minutes.
        int maxMinute = Math.min(totalTime / 60, 10);
        List<String> minuteData = new ArrayList<>();
        List<String> secondData = new ArrayList<>();
        Logger.log(TAG, "loadDefaultWheelViewData >>> maxMinute=" + maxMinute);
        for (int i = 0; i <= maxMinute; i++) {
            minuteData.add(String.valueOf(i));
        }
        // Minute 0 starts the second wheel at 1, so a zero-length duration cannot be picked.
        int minSecond = selectedMinute == 0 ? 1 : 0;
        int maxSecond = Math.min(totalTime + 1, 60);
        // When totalTime is 0, both bounds are 1, so the end moves to 2 and the wheel still shows
        // "1".
        maxSecond = minSecond == maxSecond ? maxSecond + 1 : maxSecond;
        Logger.log(TAG, "loadDefaultWheelViewData >>> minSecond=" + minSecond + " >>> maxSecond=" + maxSecond);
        for (int i = minSecond; i < maxSecond; i++) {
            secondData.add(String.valueOf(i));
        }
        mView.showWheels(minuteData, secondData, minuteData.indexOf(String.valueOf(selectedMinute)), secondData.indexOf(String.valueOf(selectedSecond)));
        mView.showTimeText(formatSelectedTime());
    }

    @Override
    public void onDevEvent(String s, DevResult devResult) {

    }

    public void release() {
        // Only cloud mode holds a downloader, player or temp file to free.
        if (backPlayMode == 0) {
            if (downloader != null) {
                downloader.cancel();
            }
            if (player != null) {
                player.release();
            }
            if (tempFile != null) {
                PathUtils.deleteFile(tempFile);
            }
        }
    }

    public synchronized void reloadSecondWheelViewData() {//选择分钟后，重新生成秒数据
        // Limits the seconds to what remains after the picked minutes; totalTime 125 with minute 2
        // gives 6, so seconds 0 to 5.
        int maxSecond = Math.min(totalTime + 1 - selectedMinute * 60, 60);
        int minSecond = selectedMinute == 0 ? 1 : 0;
        // Changing the minute resets the picked second to the wheel's first entry.
        selectedSecond = minSecond;
        List<String> secondData = new ArrayList<>();
        maxSecond = minSecond == maxSecond ? maxSecond + 1 : maxSecond;
        Logger.log(TAG, "reloadSecondWheelViewData >>> minSecond=" + minSecond + " >>> maxSecond=" + maxSecond);
        for (int i = minSecond; i < maxSecond; i++) {
            secondData.add(String.valueOf(i));
        }
        mView.showSecondWheel(secondData, secondData.indexOf(String.valueOf(selectedSecond)));
        mView.showTimeText(formatSelectedTime());
    }

    private void computeTotalTime() {
        // Example: 900 seconds available in cloud mode becomes 600; in card mode anything over 30
        // becomes 30.
        if (totalTime >= maxTotalTime) {
            totalTime = maxTotalTime;
        }
        if (totalTime < selectedSecond) {
            // Example: with 12 seconds available, the default of 20 drops to 12.
            selectedSecond = totalTime; //修改默认选择的秒数
        }
        Logger.log(TAG, "computeTotalTime >>> totalTime >>> " + totalTime);
    }

    private String formatSelectedTime() {
        return String.format("%02d:%02d", selectedMinute, selectedSecond);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (saveNoticePending) {
            String msg = mActivity.getString(R.string.save_video_path) + savedPath;
            showLongToast(msg);
            // Gives the toast a second before the screen closes.
            mHandler.postDelayed(new FinishActivityTask(this), 1000);
        }
    }
}
