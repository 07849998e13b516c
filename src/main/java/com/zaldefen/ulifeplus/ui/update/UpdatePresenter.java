/*
 * Drives the update screen and the APK download. setUpdateInfo must run before checkAndDownload,
 * which reads the stored UpdateInfo for the version tag, URL and MD5. checkAndDownload reads a
 * saved preference that pairs a version tag with a DownloadManager id and asks queryDownloadStatus
 * for that download's state. It then reports that the download is in progress, installs the
 * finished file, or queues a new request through enqueueDownload and saves its id and the expected
 * MD5. The platform and device event callbacks do nothing.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.entity.UpdateInfo;

import java.io.File;

import ulife.zaldefen.com.loglib.Logger;

public class UpdatePresenter extends BasePresenter<UpdateView> implements UpdateContract {
    private UpdateInfo updateInfo;
    /**
     * -1 means no status has been read; queryDownloadStatus overwrites it only when its query
     * returns a row.
     */
    private int downloadStatus = -1;
    /**
     * Local path of the downloaded file, taken from the download's local URI.
     */
    private String savePath;

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    @Override
    public void onDevEvent(String uid, DevResult devResult) {

    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        // The view is updated as soon as the info arrives, so it must already be attached.
        mView.setVersionName(this.updateInfo.getNewVersionName());
        mView.setUpdateContent(this.updateInfo.getUpdateContent());
    }

    public void checkAndDownload() {
        DownloadManager mDownloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        String downloadIdPref = SharedPrefs.getString(SharedPrefs.PrefKey.UPDATE_DOWNLOAD_ID, "0");
        String mDownloadTag = updateInfo.getNewVersionName() + "_";
        long downloadId = 0L;
        // The stored value has the form tag plus id, for example "2.1.0_57"; removing the tag
        // "2.1.0_" leaves 57. A value saved for another version, such as "2.0.0_40", or the
        // default "0", lacks the tag, so the id stays 0.
        if (downloadIdPref.contains(mDownloadTag)) {
            // 如果有已经在下载
            downloadId = Long.parseLong(downloadIdPref.replace(mDownloadTag, ""));
        }
        Logger.log("UpdatePresenter", "downloadId=" + downloadId);
        // An id of 0 skips the lookup and goes straight to queuing a new download.
        if (downloadId > 0) {
            // 查询下载状态
            queryDownloadStatus(mDownloadManager, downloadId);
            Logger.log("UpdatePresenter", "mSavePath=" + savePath);
            Logger.log("UpdatePresenter", "mDownloadStatus=" + downloadStatus);

            // When no status has been read, control falls through to the fresh enqueue below.
            if (downloadStatus != -1) {
                if (downloadStatus == DownloadManager.STATUS_RUNNING) {
                    // 如果正在下载直接返回状态
                    showToast(mActivity.getString(R.string.update_downloading_tip));
                    return;
                } else if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                    // 下载好了直接安装
                    File file = new File(savePath);
                    // If the file of a successful download was deleted, its record is removed from
                    // DownloadManager and from the preferences, and control falls through to
                    // download again.
                    if (file.exists()) {
                        // 安装APK
                        AppUtils.installApk(mActivity, savePath, SharedPrefs.getString(SharedPrefs.PrefKey.UPDATE_APK_MD5, ""));
                        return;
                    } else {
                        mDownloadManager.remove(downloadId);
                        SharedPrefs.remove(SharedPrefs.PrefKey.UPDATE_DOWNLOAD_ID);
                    }
                } else if (downloadStatus == DownloadManager.STATUS_FAILED) {
                    // 下载失败，删除下载任务，重新下载
                    SharedPrefs.remove(SharedPrefs.PrefKey.UPDATE_DOWNLOAD_ID);
                    mDownloadManager.remove(downloadId);

                } else if (downloadStatus == DownloadManager.STATUS_PAUSED || downloadStatus == DownloadManager.STATUS_PENDING) {
                    // A paused or pending download counts as in progress, so no duplicate request
                    // is queued.
                    showToast(mActivity.getString(R.string.update_downloading_tip));
                    return;
                }
            }
        }

        Logger.log("UpdatePresenter", "mUpdateInfo.getApkUrl()=" + updateInfo.getApkUrl());
        // 下载的下载管理器没有缓存，需要重新添加到下载管理器中
        downloadId = enqueueDownload(mDownloadManager, mDownloadTag);
        Logger.log("UpdatePresenter", "downloadId=" + downloadId);
        // Saving the tag with the id, for example "2.1.0_58", lets a later call recognise this
        // download for the same version.
        SharedPrefs.putString(SharedPrefs.PrefKey.UPDATE_DOWNLOAD_ID, mDownloadTag + downloadId);
        SharedPrefs.putString(SharedPrefs.PrefKey.UPDATE_APK_MD5, updateInfo.getMd5());
        showToast(mActivity.getString(R.string.update_downloading_tip));
    }

    private void queryDownloadStatus(DownloadManager downloadManager, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            // An id that DownloadManager does not know gives no row, which leaves both fields
            // unchanged.
            if (cursor != null && cursor.moveToFirst()) {
                downloadStatus = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                String remoteFileName = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                Uri fileUrl = Uri.parse(remoteFileName);
                savePath = fileUrl.getPath();
            }
        } catch (Exception e) {
            // An exception while reading the row is printed and swallowed, keeping any field
            // already set.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    private long enqueueDownload(DownloadManager downloadManager, String mDownloadTag) {
        // Downloads from the APK URL in the current UpdateInfo.
        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(updateInfo.getApkUrl()));
        // 下载时通知栏显示
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 指定下载路径和下载文件名
        File mSaveFile = new File(PathUtils.getDownloadDir() + mDownloadTag + "update.apk");
        // Missing parent directories are created so the destination path exists.
        if (!mSaveFile.getParentFile().exists()) {
            mSaveFile.getParentFile().mkdirs();
        }

        // The file name is the tag followed by update.apk, for example 2.1.0_update.apk, so each
        // version gets its own file.
        req.setDestinationUri(Uri.fromFile(mSaveFile));
        req.setTitle(mActivity.getString(R.string.app_name)+" "+mActivity.getString(R.string.update_tip) + mSaveFile.getName());
        // The package-archive MIME type marks the finished file as an installable APK.
        req.setMimeType("application/vnd.android.package-archive");
        // 将下载请求加入下载队列
        return downloadManager.enqueue(req);
    }
}
