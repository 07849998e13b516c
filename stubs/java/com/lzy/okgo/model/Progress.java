// Stand-in for OkGo 3's transfer progress record.
package com.lzy.okgo.model;

public class Progress {
    public String url;
    public long currentSize;
    public long totalSize;
    public float fraction;
}
