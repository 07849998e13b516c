package com.zaldefen.ulifeplus.data.cloud.entity;

/**
 * One cloud clip: its time range in seconds, where it is stored (bucket, key, picKey) and, once
 * fetched, its local file and URL.
 */
public class CloudPlayInfo {
    private long startTime;
    private long endTime;
    private int alarmType;
    private String bucket;
    private String key;
    private String picKey;
    private String picUrl;
    private String url;
    private String filePath;
    private boolean corrupted;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public String getPicKey() {
        return picKey;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The picture is saved next to the clip file.
     */
    public String getPicPath() {
        return filePath + "_pic";
    }

    public boolean isCorrupted() {
        return corrupted;
    }

    public void setCorrupted(boolean corrupted) {
        this.corrupted = corrupted;
    }
}
