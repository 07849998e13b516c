package com.zaldefen.ulifeplus.entity;

import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;

import app.device.session.protocol.result.AlarmType;

/**
 * One recording or picture on a camera's TF card, with its local copy and download state.
 * TF file names start with their time as yyyyMMddHHmmss.
 */
public class BackPlayData {
    private final String fileName;
    private long fileSize;
    private final int alarmType;
    private final int recordType;
    private File file;
    private boolean selected;
    private boolean downloading;
    private int downloadProgress;

    /** productType only changes how the app converts the download afterwards. */
    public BackPlayData(AlarmType.AlarmFile item, int productType) {
        this.fileName = item.fileName;
        this.fileSize = item.fileSize;
        this.alarmType = item.alarmType;
        this.recordType = item.recordType;
    }

    public String getFileName() {
        return fileName;
    }

    /** The time part of the file name (yyyyMMddHHmmss); "0" when the name has none. */
    public String getTime() {
        int end = 0;
        while (end < fileName.length() && end < 14 && Character.isDigit(fileName.charAt(end))) {
            end++;
        }
        return end == 14 ? fileName.substring(0, 14) : "0";
    }

    public String getFileSize() {
        return PathUtils.formatFileSize(fileSize);
    }

    /** The total size the device reports when a download starts. */
    public void setFileLength(int length) {
        fileSize = length;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public int getRecordType() {
        return recordType;
    }

    /** The local copy goes into the given folder under the TF file's name. */
    public void setFile(String parentPath) {
        this.file = new File(parentPath, fileName);
    }

    public File getFile() {
        return file;
    }

    /** True when the local copy is complete. */
    public boolean isDownloaded() {
        return file != null && file.exists() && file.length() > 0 && (fileSize <= 0 || file.length() >= fileSize);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }
}
