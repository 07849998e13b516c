/*
 * Downloads alarm videos to local files on one background HandlerThread. downloadVideo returns at
 * once if the file exists; otherwise it queues a request. The handler signs an OSS URL and streams
 * the video into a temp file. It then has AvCodec play that file while recording to the final
 * path, and it waits for RecordFinishCallback before stopping. initOss must run first, and the
 * thread, handler, client and stop flag are static and shared.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail;

import app.core.player.AvCodec;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import ulife.zaldefen.com.loglib.Logger;

public class VideoDownloadThread extends HandlerThread {

    private static VideoDownloadHandler handler;
    private static VideoDownloadThread instance;
    private static boolean stopped;
    private static OSS ossClient = null;

    private VideoDownloadThread(String name) {
        super(name);
    }


    /**
     * Same lazy start as the picture thread: the thread is started before getLooper, so the
     * handler runs downloads on it.
     */
    public static synchronized VideoDownloadThread getInstance() {
        if (null == instance) {
            stopped = false;
            instance = new VideoDownloadThread("VIDEO_DOWN");
            instance.start();
            handler = new VideoDownloadHandler(instance.getLooper());
        }
        return instance;
    }

    static class VideoDownloadRequest {
        public CloudPlayInfo playInfo;
        public String filePath;
    }

    /**
     * Replaces the shared client with one using STS credentials from the reply, 10 second
     * timeouts, at most 5 parallel requests and 5 retries.
     */
    public void initOss(Context context, OssInfo ossInfo) {
        OSSLog.disableLog();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossInfo.getKey(), ossInfo.getSecret(), ossInfo.getToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000);
        conf.setSocketTimeout(10 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(5);
        int sec = ossInfo.getDurationSeconds() * 1000 * 5 / 6;
        ossClient = new OSSClient(context, ossInfo.getEndPoint(), credentialProvider, conf);
    }

    /**
     * Nothing reports completion to the caller; the only sign of success is the file at filePath.
     */
    public void downloadVideo(CloudPlayInfo playInfo, String filePath){
        File file = new File(filePath);

        Logger.log("PicDownloadLoader", "down:" + filePath);
        if (file.exists()) {
            return;
        } else {
            VideoDownloadRequest r0 = new VideoDownloadRequest();
            r0.playInfo = playInfo;
            r0.filePath = filePath;
            Message msg = handler.obtainMessage();
            msg.obj = r0;
            handler.sendMessage(msg);
        }
    }

    /**
     * Returns a GET URL valid for 3600 seconds, or null when initOss has not run or signing fails;
     * the request is then dropped.
     */
    private static String getPresignedUrl(String key, String bucket) {
        String url = null;
        if (ossClient != null) {
            // 生成Get请求
            try {
                url = ossClient.presignConstrainedObjectURL(bucket, key, 3600L);
            } catch (ClientException e) {
                e.printStackTrace();
            }
            return url;
        }
        return null;
    }

    static class VideoDownloadHandler extends Handler {
        public VideoDownloadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A fresh lock for each message; RecordFinishCallback notifies it and the wait below
            // blocks on it, so recordings never share a wake-up.
            final Object object = new Object();
            VideoDownloadRequest r = (VideoDownloadRequest) msg.obj;
             File f = new File(r.filePath);
            // A second request for the same path, queued before the first one finished, stops
            // here.
            if (f.exists()) {
                return;
            }
            String tempFilePath = r.filePath + "" + "_temp";
            File tempFile = new File(tempFilePath);
            CloudPlayInfo info = r.playInfo;
            // Unlike the picture loader, this signs the video key, not the picture key.
            String urlStr = VideoDownloadThread.getPresignedUrl(info.getKey(), info.getBucket());
            Logger.log("PicDownloadLoader", "url:" + urlStr);
            if (TextUtils.isEmpty(urlStr)) {
                return;
            }
            URL url = null;
            HttpURLConnection conn = null;
            InputStream in = null;
            FileOutputStream fos = null;
            try {
                url = new URL(urlStr);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.79 Safari/537.36");
                conn.connect();
                in = conn.getInputStream();
                byte[] bd;
                int len = 0;
                bd = new byte[10 * 1024];
                fos = new FileOutputStream(tempFile);
                // Ends at end of stream or when the stop flag is set; only len == -1 means the
                // whole file arrived.
                while (!stopped && (len = in.read(bd)) != -1) {
                    fos.write(bd, 0, len);
                }
                fos.close();
                in.close();
                Logger.log("PicDownloadLoader", tempFilePath + ",len:" + len);
                if (len == -1) {
                    AvCodec codec = new AvCodec();
                    codec.init();
                    RecordFinishCallback callback = new RecordFinishCallback(this, object);
                    codec.setOnRecCallBack(callback);
                    // Recording to r.filePath is set up before the temp file is opened and played;
                    // the callback set just before reports when recording finishes.
                    codec.startRecord(true, r.filePath, 0, -1);
                    codec.openFile(tempFilePath, false, 12);
                    codec.startPlay(12);
                    Logger.log("PicDownloadLoader", "len:" + len);
                    // 等待录制完成回调，最多5秒
                    try {
                        synchronized (object) {
                            // On timeout or interrupt, the code goes on to stopRecord and release
                            // just as it does after a callback.
                            object.wait(5 * 1000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    codec.stopRecord();
                    codec.release();
                    Logger.log("PicDownloadLoader", tempFilePath + ",paser end");
                }else{
                    // An incomplete download returns without conversion and leaves the temp file
                    // in place.
                    return;
                }
                // The temp file is deleted only after a complete download; the existence check
                // that follows only logs.
                tempFile.delete();
                f = new File(r.filePath);
                if (f.exists()) {
                    Logger.log("PicDownloadLoader", tempFilePath + ",file exit");
                }
                return;
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Releases the streams and connection on every path, including the returns inside
                // try.
                closeQuietly(fos);
                closeQuietly(in);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        /**
         * Closes a possibly null stream, printing any IOException instead of throwing it.
         */
        private static void closeQuietly(Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
