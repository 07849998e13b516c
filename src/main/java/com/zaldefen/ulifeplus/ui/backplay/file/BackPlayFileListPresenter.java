/*
 * Holds the day's playback file list and runs every device command for the list screen: fetching
 * files page by page, downloading one file, deleting the selected files, and opening a downloaded
 * file in another app. Each request goes out through mDevModule, and every reply comes back
 * through onDevEvent. onDevEvent dispatches on the command, changes backPlayDataList and calls
 * back into the view. requesting lets only one list request be outstanding, and downloadPosition
 * marks the single file being downloaded, with -1 meaning none. The view needs the file day and
 * type set before refreshFileList, and downloadFile must come before any download events.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DownloadResult;
import com.obravia.platform.device.result.GetFileForDayResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PathUtils;
import app.core.player.AvCodec;
import app.device.session.protocol.result.AlarmType;
import ulife.zaldefen.com.loglib.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackPlayFileListPresenter extends BasePresenter<BackPlayFileListView> implements BackPlayFileListPresenterContract {

    private static final String TAG = "BackPlayFileListPresenter";

    /**
     * 录像回放文件类型 1图片 0录像
     */
    private int fileType = 1;

    /**
     * 录像回放文件日期
     */
    private String fileDay;

    /**
     * 录像回放文件下载本地路径
     */
    private String downloadParentPath;

    /**
     * 用于分页请求标识
     */
    private boolean requesting = false;

    /**
     * 该设备类型
     */
    private int productType;

    /**
     * 当前正在下载的文件列表位置
     */
    private int downloadPosition;

    /**
     * 录像回放文件列表
     */
    private List<BackPlayData> backPlayDataList = new ArrayList<>();

    /**
     * Holds the items sent for deletion in the latest request. They are matched against the list
     * when the device answers.
     */
    private List<BackPlayData> deleteList = new ArrayList<>();

    /**
     * Sets the photo type and its download directory, so both are in place before the activity
     * supplies the real type.
     */
    public BackPlayFileListPresenter() {
        setFileType(1);
    }

    /**
     * 开始转换文件类型
     *
     * @param originFile
     */
    private void convertRecordedFile(File originFile) {
        // Converts a finished download for product type 2. The downloaded file is renamed to
        // "<name>_temp". The codec is then given the original path through start and the temp path
        // through open, and the callback receives the codec, the temp file and the original path
        // so it can finish the job.
        showLoaing();
        AvCodec avCodec;
        String originFilePath = originFile.getAbsolutePath();
        String originFileParent = originFile.getParentFile().getAbsolutePath();
        File recordingFile = new File(originFileParent + File.separator + originFile.getName() + "_temp");
        originFile.renameTo(recordingFile);
        avCodec = new AvCodec();
        avCodec.init();
        avCodec.setOnRecCallBack(new RecordFinishCallback(this, avCodec, recordingFile, originFilePath));
        avCodec.start(true, originFilePath, 0, -1);
        avCodec.open(recordingFile.getAbsolutePath(), false, 12);
        avCodec.setType(0xc);
    }

    /**
     * 添加文件数据
     *
     * @param files
     */
    private void addFileData(List<AlarmType.AlarmFile> files, String path) {
        // New items are wrapped with the current productType and the download directory, then
        // inserted ahead of the existing list.
        List<BackPlayData> temp = new ArrayList<>();
        for (AlarmType.AlarmFile item : files) {
            BackPlayData foundWrapper = new BackPlayData(item, productType);
            foundWrapper.setFile(path);
            temp.add(foundWrapper);
        }
        backPlayDataList.addAll(0, temp);
        // 排序
        if (backPlayDataList.size() > 1) {
            // After insertion the whole list is sorted with TimeDescComparator, so the order does
            // not depend on whether a page came from a refresh or from loadMore.
            Collections.sort(backPlayDataList, new TimeDescComparator(this));
        }
    }

    /**
     * 完成下载
     */
    final void onDownloadFinished() {
        // Returns at once when no download is active, so a second call after stopDownload or after
        // an earlier finish does nothing.
        if (downloadPosition == -1) {
            return;
        }
        Logger.log(TAG, "finishDownload");
        mView.refreshItem(downloadPosition);
        downloadPosition = -1;
    }

    @Override
    public void OnPlatformEvent(PlatResult platResult) {
        if (platResult == null) {
            Toast.makeText(mActivity, mActivity.getString(R.string.request_failed), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 下载文件
     */
    public void downloadFile(int position) {
        Logger.log(TAG, "download >>> position=" + position);

        BackPlayData foundWrapper = backPlayDataList.get(position);
        downloadPosition = position;
        if (!foundWrapper.getFile().getParentFile().exists()) {
            foundWrapper.getFile().getParentFile().mkdirs();
        }
        Log.e("devtrace", "开始下载了: " + foundWrapper.getFile().getAbsolutePath() + " : " + foundWrapper.getFileName());
        mDevModule.download(0, foundWrapper.getFile().getAbsolutePath(), foundWrapper.getFileName());
    }

    @Override
    public void onDevEvent(String deviceId, DevResult devResult) {
        // Any reply, including null, clears the loading state and the requesting flag, so the next
        // page request is allowed even when this reply is dropped.
        dismissLoading();
        requesting = false;
        if (devResult == null) {
            Toast.makeText(mActivity, mActivity.getString(R.string.request_failed), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        DevResult.DevCmd devCmd = devResult.getDevCmd();
        if (devCmd == DevResult.DevCmd.getFileForDay) {
            Logger.log(TAG, "devResult.getResponseCode()=" + devResult.getResponseCode());
            if (devResult.getResponseCode() != 0) {
                // Response code 2 skips the error toast, but the view is still redrawn with the
                // no-files tip allowed.
                if (devResult.getResponseCode() != 2) {
                    showToast(ErrorMessages.getMessage(devResult.getResponseCode()));
                }
                mView.setEditMode(true);
                return;
            }
            GetFileForDayResult getFileForDayResult = (GetFileForDayResult) devResult;
            List<AlarmType.AlarmFile> files;
            AlarmType fileForDay = getFileForDayResult.getFileForDay();
            if ((files = fileForDay.files) != null && files.size() > 0) {
                // Only the first file's extension decides the whole batch. For example, when
                // fileType is 1 and the first name ends in ".mp4", the method returns and the list
                // and view stay unchanged.
                String suffix = fileForDay.files.get(0).fileName;
                suffix = suffix.substring(suffix.lastIndexOf("."));
                if (fileType == 1) {
                    if (!".jpg".equals(suffix)) {
                        return;
                    }
                    addFileData(fileForDay.files, downloadParentPath);
                } else if (fileType == 0) {
                    if (!".mp4".equals(suffix)) {
                        return;
                    }
                    addFileData(fileForDay.files, downloadParentPath);
                } else {
                    return;
                }
                Logger.log(TAG, "mBackPlayDataList.size()=" + backPlayDataList.size());
                mView.setEditMode(true);
            }
        } else if (devCmd == DevResult.DevCmd.download) {
            DownloadResult downloadResult = (DownloadResult) devResult;
            int status = downloadResult.getDownloadStatus();
            int progress = downloadResult.getProgress();
            Logger.log(TAG, "getDownloadStatus()=" + status + " >>> getProgress()=" + progress);
            // Status 4 with a positive progress stores that value as the file length, and with 0
            // it is ignored. A negative progress under status 4 falls through and ends the
            // download.
            if (4 == status && progress >= 0) {
                if (progress > 0)
                    backPlayDataList.get(downloadPosition).setFileLength(progress);
                return;
            } else if (5 == status) {
                mView.updateProgress(progress);
                return;
            }
            // 停止下载
            mView.showEmpty();
            if (downloadPosition >= 0) {
                BackPlayData foundWrapper = backPlayDataList.get(downloadPosition);
                if (!foundWrapper.isDownloaded()) {
                    File file = foundWrapper.getFile();
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    this.showToast(mActivity.getString(R.string.download_err));
                } else if (2 == productType) {
                    convertRecordedFile(foundWrapper.getFile());
                    return;
                }
                PathUtils.scanFile(mActivity, foundWrapper.getFile().getAbsolutePath());
            }
            onDownloadFinished();
        } else if (devCmd == DevResult.DevCmd.deleteFileFromDev) {
            Logger.log(TAG, "deleteFileFromDev >>> mBackPlayDataList.size()=" + backPlayDataList.size());
            Logger.log(TAG, "deleteFileFromDev >>> mDeleteBackPlayDataList.size()=" + deleteList.size() + " devResult.getResponseCode()=" + devResult.getResponseCode());
            // When the delete fails the local state is discarded: both lists are cleared, edit
            // mode ends without a redraw, and the first page is requested again.
            if (devResult.getResponseCode() != 0) {
                // 全部清除并重新获取
                backPlayDataList.clear();
                deleteList.clear();
                mView.setRefreshing(false);
                refreshFileList(true);
                return;
            }
            if (deleteList.size() > 0) {
                // The loop runs from the end so removing index i never shifts the indices still to
                // be visited, and each removeItem call matches the adapter's position at that
                // moment.
                for (int i = backPlayDataList.size() - 1; i >= 0; i--) {
                    if (deleteList.indexOf(backPlayDataList.get(i)) >= 0) {
                        backPlayDataList.remove(i);
                        mView.removeItem(i);
                    } else {
                        mView.refreshItem(i);
                    }
                }
                deleteList.clear();
            }
            mView.setRefreshing(false);
            // When the delete empties the list, the page is requested again. Because the list is
            // empty, refreshFileList falls back to the unanchored first request.
            if (backPlayDataList.size() == 0) {
                refreshFileList(false);
            }
        }
    }

    /**
     * 请求文件列表
     *
     * @param fileType
     * @param fileNameInEnd
     * @param nextOrlast    请求方向
     */
    public synchronized void requestFileList(int fileType, String fileNameInEnd, int needNumOfFile, int nextOrlast) {
        // A call made while a request is outstanding is dropped rather than queued, and onDevEvent
        // clears the flag.
        if (requesting) {
            return;
        }
        requesting = true;
        Logger.log(TAG, "getFileList >>> fileType=" + fileType + " fileName=" + fileNameInEnd + " pageNum=" + needNumOfFile + " direction=" + nextOrlast);
        showLoaing();
        mDevModule.sendCommandWithNamePair(0, fileType, fileDay, needNumOfFile, fileNameInEnd, nextOrlast);
    }

    /**
     * 设置条目选择状态
     */
    public void setItemSelected(int position, boolean selected) {
        Logger.log(TAG, "setItemSelectStatus >>> position=" + position + " >>> selected=" + selected);
        backPlayDataList.get(position).setSelected(selected);
    }

    /**
     * 设置文件日期
     */
    public void setFileDay(String fileDay) {
        this.fileDay = fileDay;
    }

    /**
     * 刷新文件列表
     */
    public void refreshFileList(boolean isFirstReq) {
        // productType is read again before each request so addFileData wraps new items with the
        // device's current type.
        productType = DeviceManager.getInstance().findDevice(mDeviceId).productType;
        Logger.log(TAG, "refreshFile >>> isFirstReq=" + isFirstReq);
        if (isFirstReq || backPlayDataList.size() == 0) {
            // A first or empty request passes fileDay as the name with count 0. Later refreshes
            // are anchored on the name of item 0 with count 1 and direction 0.
            requestFileList(fileType, fileDay, 0, 0);
        } else {
            requestFileList(fileType, backPlayDataList.get(0).getFileName(), 1, 0);
        }
    }

    /**
     * 设置选择所有条目状态
     */
    public void setAllItemSelected(boolean selected, boolean selectedModel) {
        Logger.log(TAG, "setAllItemSelectStatus");
        for (int i = 0; i < backPlayDataList.size(); i++) {
            backPlayDataList.get(i).setSelected(selected);
        }
        // The second flag only controls the redraw, and it passes false so an empty list does not
        // bring up the no-files tip.
        if (selectedModel)
            mView.setEditMode(false);
    }

    /**
     * 根据文件打开第三方应用
     *
     * @param fileIndex 已经下载好的文件在文件列表中的位置
     */
    public void openFile(int fileIndex) {

        File file = backPlayDataList.get(fileIndex).getFile();
        if (!file.exists()) {
            showToast(mActivity.getString(R.string.file_does_not_exist_tip));
            return;
        }
        Uri uri = null;
        // From Android N on, the file is shared through a FileProvider whose authority is the
        // package name followed by a string resource. Older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() +
                    mActivity.getString(R.string.file_provider_auth), file);
        } else {
            uri = Uri.fromFile(file);
        }
        Logger.log("GalleryPresenter", "FileProvider=" + mActivity.getPackageName() +
                mActivity.getString(R.string.file_provider_auth));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String mimeType = null;
        // Only a ".mp4" name opens as video, and every other name opens as an image.
        if (file.getName().endsWith(".mp4")) {
            mimeType = "video/*";
        } else {
            mimeType = "image/*";
        }
        Logger.log("GalleryPresenter", "openFile >>> mimeType=" + mimeType);
        intent.setDataAndType(uri, mimeType);
        mActivity.startActivity(intent);
    }

    /**
     * 删除选中文件
     */
    public void deleteSelectedFiles() {
        showLoaing();
        List<String> deleteFileNames = new ArrayList<>();
        // The list is cleared first so deleteList holds only this request's items when the device
        // answers.
        deleteList.clear();
        for (int x = backPlayDataList.size() - 1; x >= 0; x--) {
            if (backPlayDataList.get(x).isSelected()) {
                BackPlayData backPlayData = backPlayDataList.get(x);
                deleteList.add(backPlayData);
                deleteFileNames.add(backPlayData.getFileName());
            }
        }

        Logger.log(TAG, "deleteSelectedFile >>> deleteFileNames.size()=" + deleteFileNames.size());

        // With nothing selected no command is sent: loading is dismissed, edit mode ends and the
        // list is redrawn with the no-files tip allowed.
        if (deleteFileNames.size() > 0) {
            mDevModule.sendListCommand(0, deleteFileNames);
        } else {
            dismissLoading();
            mView.setRefreshing(false);
            mView.setEditMode(true);
        }
    }

    /**
     * 设置文件类型
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;
        // The download directory follows the type, so setting the type also chooses where new
        // items will be saved.
        downloadParentPath = this.fileType == 1 ?
                PathUtils.getPhotoPath(mDeviceId) : PathUtils.getVideoPath(mDeviceId);
        Logger.log(TAG, "setFileType >>> downloadFileParentPath=" + downloadParentPath);
    }

    /**
     * 获取录像回放文件数据列表
     */
    public List<BackPlayData> getBackPlayDataList() {
        return backPlayDataList;
    }

    /**
     * 停止下载
     */
    public void stopDownload(int position) {
        Logger.log(TAG, "stopDownload");
        // After stopping the device transfer, the partial local file is deleted and the position
        // is reset, so a later onDownloadFinished does nothing.
        mDevModule.stopDownload(0);
        File file = backPlayDataList.get(position).getFile();
        if (null != file && file.exists()) {
            file.delete();
        }
        downloadPosition = -1;
    }

    public int getFileType() {
        return fileType;
    }


    /**
     * 获取占位图资源ID
     *
     * @return
     */
    public int getPlaceholderIcon() {
        return this.fileType == 1 ? R.drawable.ic_picture : R.drawable.ic_video;
    }

    /**
     * 判断是否全部选择
     *
     * @return
     */
    public boolean isAllSelected() {
        // An empty list counts as not all selected, so the select-all toggle selects in that case.
        if (backPlayDataList.size() == 0)
            return false;
        for (int i = 0; i < backPlayDataList.size(); i++) {
            if (!backPlayDataList.get(i).isSelected())
                return false;
        }
        return true;
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        Logger.log(TAG, "loadMore");
        // The next page is anchored on the name of the last item with direction 1, and count 1 as
        // in an anchored refresh.
        requestFileList(fileType, backPlayDataList.get(backPlayDataList.size() - 1).getFileName(), 1, 1);
    }


}
