/*
 * Keeps the details of an offered app update in one process-wide object. getInstance creates it
 * lazily under the class lock, the setters fill it and the getters read it. clear drops it, so the
 * next getInstance starts over with null fields, version code 0 and autoUpdate true. Only
 * getInstance and clear take the lock; the accessors do not.
 */
package com.zaldefen.ulifeplus.entity;

import java.io.Serializable;

/**
 * The newest app version the platform offers (one per process until clear()).
 */
public class UpdateInfo implements Serializable {
    private static UpdateInfo instance;

    private String apkUrl;
    private String md5;
    private String newVersionName;
    private int newVersionCode;
    private String updateContent;
    /**
     * True on every fresh instance, including one created after clear.
     */
    private boolean autoUpdate = true;

    public static synchronized UpdateInfo getInstance() {
        if (instance == null) {
            instance = new UpdateInfo();
        }
        return instance;
    }

    /**
     * Code still holding the old object keeps it; only later getInstance calls get a new one.
     */
    public static synchronized void clear() {
        instance = null;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }
}
