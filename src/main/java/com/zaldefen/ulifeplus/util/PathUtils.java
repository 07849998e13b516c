/*
 * Builds the app's storage folders and file names, and wraps file checks, deletion, media scanning
 * and size formatting. Every folder getter goes through dir(), which creates the folder on each
 * call, so asking for a path also makes its parent folders exist. Device folders sit under a
 * per-user folder in root(); the one-argument variants take the user from UserInfo. Many public
 * methods only forward to another one here.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files: app storage / user / device / (picture|video|preview|record|temp).
 * "...Dir" names a folder; a two-argument "...Path" for a picture or video names a new file in it.
 */
public class PathUtils {

    /**
     * When getExternalFilesDir returns null because external storage is unavailable, the internal
     * files folder is used instead, so the same user and device can resolve to either location.
     */
    private static File root() {
        UlifeplusApp app = UlifeplusApp.instance;
        File dir = app.getExternalFilesDir(null);
        return dir != null ? dir : app.getFilesDir();
    }

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        // mkdirs returns false both when the folder already exists and when creation fails; either
        // way the same File is returned to the caller.
        dir.mkdirs();
        return dir;
    }

    private static String newFileName(String suffix) {
        // Seventeen digits from year down to millisecond plus the suffix, so names sort by time;
        // two calls in the same millisecond give the same name.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + suffix;
    }

    public static File getDeviceDir(String user, String devId) {
        // String.valueOf turns a null user or devId into a folder named "null" rather than
        // throwing.
        return dir(dir(root(), String.valueOf(user)), String.valueOf(devId));
    }

    public static String getPictureDir(String user, String devId) {
        return dir(getDeviceDir(user, devId), "picture").getAbsolutePath();
    }

    public static String getPictureDir(String devId) {
        return getPictureDir(UserInfo.getUserName(), devId);
    }

    public static String getPhotoPath(String devId) {
        // Returns the picture folder itself, not a new file inside it.
        return getPictureDir(devId);
    }

    public static String getPhotoPath(String user, String devId) {
        return getPictureDir(user, devId) + File.separator + newFileName(".jpg");
    }

    /** The VR screen's recording: a new video file, listed in the album's videos. */
    public static String getPicturePath(String user, String devId) {
        // Gives a new .gav file under video/, not a file under picture/.
        return getVideoPath(user, devId);
    }

    public static String getCapturePath(String user, String devId) {
        return getPhotoPath(user, devId);
    }

    public static File getVideoDir(String user, String devId) {
        return dir(getDeviceDir(user, devId), "video");
    }

    public static String getVideoDir(String devId) {
        return getVideoDir(UserInfo.getUserName(), devId).getAbsolutePath();
    }

    public static String getVideoPath(String devId) {
        // Returns the video folder, not a file name.
        return getVideoDir(devId);
    }

    /** A new recording file (.gav, the app's own recording format). */
    public static String getVideoPath(String user, String devId) {
        return getVideoDir(user, devId).getAbsolutePath() + File.separator + newFileName(".gav");
    }

    public static String getRecordPath(String user, String devId) {
        return getVideoPath(user, devId);
    }

    public static String getPreviewDir(String user, String devId) {
        return dir(getDeviceDir(user, devId), "preview").getAbsolutePath();
    }

    public static String getRecordDir(String user, String devId) {
        return dir(getDeviceDir(user, devId), "record").getAbsolutePath();
    }

    public static String getTempDirPath(String user, String devId) {
        return dir(getDeviceDir(user, devId), "temp").getAbsolutePath();
    }

    /** The device's latest picture, shown in the device list and as its cover. */
    public static String getSnapshotPath(String user, String devId) {
        // The name is fixed, so each snapshot replaces the device's previous one; the device
        // folder is created here, but the file itself is not.
        return getDeviceDir(user, devId).getAbsolutePath() + File.separator + "snapshot.jpg";
    }

    public static String getDevicePicPath(String user, String devId) {
        return getSnapshotPath(user, devId);
    }

    public static String getDeviceFilePath(String user, String devId) {
        return getSnapshotPath(user, devId);
    }

    public static String getPreviewPath(String user, String devId) {
        return getSnapshotPath(user, devId);
    }

    public static String getFilePath(String user, String devId) {
        return getSnapshotPath(user, devId);
    }

    public static String buildPath(String user, String devId) {
        return getSnapshotPath(user, devId);
    }

    public static String buildRecordPath(String user, String devId) {
        return getSnapshotPath(user, devId);
    }

    /** Folder for downloaded app updates, with a trailing separator. */
    public static String getDownloadDir() {
        return dir(root(), "download").getAbsolutePath() + File.separator;
    }

    public static boolean isFileExists(File file) {
        // A zero-length file counts as missing, so a file that was created but never written is
        // treated as absent.
        return file != null && file.exists() && file.length() > 0;
    }

    public static boolean fileExists(File file) {
        return isFileExists(file);
    }

    public static boolean isFileAvailable(File file) {
        return isFileExists(file);
    }

    public static boolean isFileValid(File file) {
        return isFileExists(file);
    }

    public static boolean isValidFile(File file) {
        return isFileExists(file);
    }

    public static void deleteFile(File file) {
        // The result of delete() is not passed back to the caller.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    /** Tells the media store about a new, changed or deleted file so galleries see it. */
    public static void scanFile(Context context, String path) {
        // The application context keeps the scan from holding the calling screen; no MIME types
        // and no completion callback are passed, so callers are not told when the scan ends.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    public static void scanMediaFile(Context context, String path) {
        scanFile(context, path);
    }

    public static void updateMediaStore(Context context, String path) {
        scanFile(context, path);
    }

    public static void notifyFileAdded(Context context, String path) {
        scanFile(context, path);
    }

    public static void addToGallery(Context context, String path) {
        scanFile(context, path);
    }

    public static void refreshMedia(Context context, String path) {
        scanFile(context, path);
    }

    /** Makes a saved video available to the media store (the screen then shows its path). */
    public static void openFile(Context context, String path) {
        scanFile(context, path);
    }

    public static String formatFileSize(long size) {
        // Steps of 1024 with one decimal: 1023 gives "1023B", 1536 gives "1.5KB" and 5242880 gives
        // "5.0MB"; negative sizes take the first branch. Locale.US keeps the decimal point a dot.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024f * 1024 * 1024));
    }
}
