/*
 * Loads, caches, selects, opens and deletes a device's local video and photo files for the gallery
 * view. Each type is listed from the directory holding its storage path into its own cache, and
 * allFiles is refilled from the cache matching currentFilter, so both lists share indices.
 * Selection lives on the FileData entries in allFiles, and the view hears of changes through
 * updateSelectAll, showFiles and hideLoading. A deletion removes the file on disk, notifies the
 * media store and drops the entry from both lists.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.content.Intent;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.FileData;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.ui.setting.gallery.pic.PicShowActivity;
import com.zaldefen.ulifeplus.ui.setting.gallery.video.VideoRecordPlayActivity;
import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

/**
 * 1.全选
 * 2.多选删除文件
 * 3.文件不存在的情况
 * 4.刷新数据
 */
public class GalleryPresenter extends BasePresenter<GalleryView>
        implements GalleryViewBase {
    /**
     * Set by loadFiles and read by deleteFileAt to pick which cache to trim.
     */
    private String currentFilter = ".gav";
    private FileFilterMode viewMode = FileFilterMode.ShowAll;
    /**
     * The list handed to the view; it holds the current cache's entries in the same order, so a
     * position names the same file in both lists.
     */
    private ArrayList<FileData> allFiles = new ArrayList<>();
    /**
     * Per-type caches, filled only while empty, so a type's directory is listed again only once
     * all of its entries are gone.
     */
    private ArrayList<FileData> photoFiles = new ArrayList<>();
    private ArrayList<FileData> videoFiles = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


    /**
     * 列出 filePath 所在目录下以 filter 结尾的文件，没有文件时返回 null
     */
    private List<FileData> listFiles(String filePath, String filter, int imageId) {
        Logger.info("GalleryPresenter", "listFile >>> path=" + filePath + " >>> filter=" + filter);
        File path = new File(filePath);
        Logger.info("GalleryPresenter", "listFile >>> rootFile.isDirectory=" + path.isDirectory());
        // The listing uses the parent directory of filePath, not filePath itself.
        path = path.getParentFile();
        Logger.info("GalleryPresenter", "listFile >>> truePath=" + path.getAbsolutePath() + " >>> filter=" + filter);
        File[] files = path.listFiles(new FileSuffixFilter(this, filter));

        // File.listFiles gives null for an unreadable directory, and an empty match also ends in a
        // null return here.
        if (files != null && files.length > 0) {

            for (File file : files) {
                Logger.info("GalleryPresenter", "childFilePath=" + file.getAbsolutePath());
            }
            List fileList = Arrays.asList(files);
            // The files are sorted with FileTimeComparator only when there are at least two.
            if (fileList.size() > 1) {
                Collections.sort(fileList, new FileTimeComparator(this));
            }
            List<FileData> fileDataList = new ArrayList<>();

            for (Object file : fileList) {
                FileData fileData = new FileData();
                fileData.setFile((File) file);
                fileData.setFileName(((File) file).getName());
                String fileSize = PathUtils.formatFileSize(((File) file).length());
                fileData.setFileSize(fileSize);
                fileData.setTimestamp(dateFormat.format(new Date(((File) file).lastModified())));
                fileData.setImageId(imageId);
                fileDataList.add(fileData);
            }
            Logger.info("GalleryPresenter", "fileDataList.size()=" + fileDataList.size());
            return fileDataList;
        }
        return null;

    }




    /**
     * Reads from disk only when datas is empty and returns the same list object, so the cache is
     * what callers receive.
     */
    private List<FileData> loadFilesIfEmpty(List<FileData> datas, String filePath, String filter, int imageId) {
        if (datas.size() == 0) {
            List<FileData> files = listFiles(filePath, filter, imageId);
            if (files != null && files.size() > 0) {
                datas.addAll(files);
            }
        }
        return datas;
    }

    @Override
    public void OnPlatformEvent(PlatResult rsp) {

    }

    @Override
    public void onDevEvent(String serialId, DevResult result) {

    }

    /**
     * Uses the same position in allFiles and in the cache for currentFilter, which holds because
     * loadFiles fills allFiles from that cache alone. Example: deleting position 2 while videos
     * are shown removes the third entry of both allFiles and videoFiles.
     */
    private void deleteFileAt(int position) {
        File selectFile = allFiles.get(position).getFile();
        selectFile.delete();
        PathUtils.updateMediaStore(mActivity, selectFile.getAbsolutePath());
        allFiles.remove(position);
        if (currentFilter.equals(".gav")) {
            videoFiles.remove(position);
        } else if (currentFilter.equals(".jpg")) {
            photoFiles.remove(position);

        }
    }

    public void deleteItem(int position) {
        deleteFileAt(position);
    }

    /**
     * 设置 选择列表
     *
     * @param position
     * @param status
     */
    public synchronized void setItemSelected(int position, boolean status) {
        // After this row is marked, any other selected row keeps hasSelected true. Example: with
        // rows 0 and 1 selected, deselecting 0 still finds row 1, so the view is told true.
        Logger.info("GalleryPresenter", "setItemSelectStatus >>> position=" + position + " >>> selected=" + status);
        allFiles.get(position).setSelected(status);
        boolean hasSelected = status;
        if (!hasSelected) {
            for (int i = 0; i < allFiles.size(); ++i) {
                if (allFiles.get(i).isSelected()) {
                    hasSelected = true;
                    break;
                }
            }
        }

        mView.updateSelectAll(hasSelected);
    }

    //加载文件

    /**
     * @param isFristInto
     * @param filter      .gav (视频)，.jpg(图片)
     */
    public void loadFiles(boolean isFristInto, String filter) {
        Logger.debug("GalleryPresenter","here!");
        Logger.debug("GalleryPresenter","here! filter====" + filter);
        Logger.debug("GalleryPresenter","here! isFirstLoad=====" + isFristInto);
        this.currentFilter = filter;
        showLoaing();
        // allFiles is rebuilt from the cache each time, so switching back to a tab reuses the
        // earlier listing, and a filter other than the two suffixes leaves it empty.
        allFiles.clear();
        if (currentFilter.equals(".jpg")) {
            allFiles.addAll(loadFilesIfEmpty(photoFiles, PathUtils.getPhotoPath(UserInfo.getUserName(), mDeviceId), ".jpg", R.drawable.ic_picture));
        } else if (currentFilter.equals(".gav")) {
            allFiles.addAll(loadFilesIfEmpty(videoFiles, PathUtils.getVideoPath(UserInfo.getUserName(), mDeviceId), ".gav", R.drawable.ic_video));
        }

        // Only the first load builds the adapter through showFiles; later loads redraw it through
        // hideLoading.
        if (isFristInto) {
            mView.showFiles(allFiles);
        } else {
            mView.hideLoading();
        }
        dismissLoading();
    }

    public synchronized void setAllSelected(boolean status, boolean needRefresh) {
        for (int i = 0; i < allFiles.size(); ++i) {
            allFiles.get(i).setSelected(status);
        }

        // Passing false lets exitSelectMode clear the marks without a redraw.
        if (needRefresh) {
            mView.hideLoading();
        }
    }


    public void openFile(int position) {


        File file = allFiles.get(position).getFile();


        // A missing file only shows a toast and opens nothing.
        if (!file.exists()) {
            showToast(mActivity.getString(R.string.file_does_not_exist_tip));
            return;
        }


        // Videos open one at a time; any other file opens the picture viewer with every path in
        // allFiles plus the tapped index. Example: tapping position 2 of 5 photos sends 5 paths
        // and position 2.
        if (file.getName().endsWith(".gav")) {
            VideoRecordPlayActivity.start(mActivity, file.getAbsolutePath());
        } else {
            Intent intent = new Intent(mActivity, PicShowActivity.class);

            ArrayList<String> pictureList = new ArrayList<>();
            for (FileData fileData : allFiles) {
                pictureList.add(fileData.getFile().getAbsolutePath());
            }
            intent.putExtra("EXTRA_SELECTED_POSITION", position);
            intent.putStringArrayListExtra("EXTRA_SELECTED_LIST", pictureList);
            mActivity.startActivity(intent);
        }
    }

    public void deleteSelectedFiles() {
        // Walks from the end, so removing index i never shifts an index not yet visited. Example:
        // with 1 and 3 selected among 5, 3 goes first and index 1 still names the right file.
        for (int i = allFiles.size() - 1; i >= 0; --i) {
            if (allFiles.get(i).isSelected()) {
                deleteFileAt(i);
            }
        }
        mView.hideLoading();
        dismissLoading();
    }

    public String getCurrentFilter() {
        return currentFilter;
    }


    public FileFilterMode getViewMode() {
        return viewMode;
    }


    public synchronized boolean hasSelected() {
        // An empty list reports false.
        if (allFiles.size() == 0) {
            return false;
        }

        for (int i = 0; i < allFiles.size(); ++i) {
            if (allFiles.get(i).isSelected()) {
                return true;
            }
        }

        return false;
    }

    public synchronized boolean isAllSelected() {
        // An empty list reports that not all rows are selected.
        if (allFiles.size() == 0) {
            return false;
        }

        boolean isAllSelected = true;
        for (int i = 0; i < allFiles.size(); ++i) {
            if (!allFiles.get(i).isSelected()) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }
}
