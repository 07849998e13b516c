/*
 * Shows alarm thumbnails in ImageViews and downloads missing ones on one background HandlerThread.
 * loadImage shows a file already on disk through Glide; otherwise it tags the view with the path
 * and queues a request. The handler signs an OSS URL, streams the image to a temp file, converts
 * it with AvCodec into the final path and posts the Glide load to the view. The thread, handler,
 * client and stop flag are static and shared by every caller, and initOss must run first.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.core.player.AvCodec;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import ulife.zaldefen.com.loglib.Logger;

public class PicDownloadThread extends HandlerThread {

    private static PicDownloadHandler handler;
    private static PicDownloadThread instance;
    private static OSS ossClient = null;
    private static boolean stopped;

    private PicDownloadThread(String name) {
        super(name);
    }


    /**
     * Start must come before getLooper, which blocks until the looper is ready; synchronized so
     * two callers cannot create two threads.
     */
    public static synchronized PicDownloadThread getInstance() {
        if (null == instance) {
            stopped = false;
            instance = new PicDownloadThread("PIC_DOWN");
            instance.start();
            handler = new PicDownloadHandler(instance.getLooper());
        }
        return instance;
    }

    /**
     * One queued download; the view is held weakly so a pending request does not keep a finished
     * screen's view alive.
     */
    static class PicDownloadRequest {
        public CloudPlayInfo playInfo;
        public String filePath;
        public WeakReference<ImageView> viewRef;
    }

    /**
     * Replaces the shared client with one built from the reply's STS key, secret and token, with
     * 10 second timeouts, up to 5 parallel requests and 5 retries; later signed URLs use it.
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
     * Runs on the caller's thread, which must be allowed to touch the view. The tag set here
     * records which path the view currently wants, so a view re-tagged for another path ignores a
     * stale result.
     */
    public void loadImage(CloudPlayInfo playInfo, String filePath, ImageView view) {
        File file = new File(filePath);
        Logger.log("PicDownloadLoader", "down," + filePath);
        if (file.exists()) {
            DrawableTypeRequest<File> b = Glide.with(UlifeplusApp.instance).load(file);
            b.placeholder(view.getDrawable());
            b.crossFade(300);
            b.into(view);
        } else {
            PicDownloadRequest r0 = new PicDownloadRequest();
            r0.playInfo = playInfo;
            r0.filePath = filePath;
            view.setTag(filePath);
            r0.viewRef = new WeakReference<>(view);
            Message msg = handler.obtainMessage();
            msg.obj = r0;
            handler.sendMessage(msg);
        }
    }

    /**
     * Returns a GET URL valid for 3600 seconds, or null when no client exists or signing throws;
     * the caller then drops the request.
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

    static class PicDownloadHandler extends Handler {
        public PicDownloadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            PicDownloadRequest r = (PicDownloadRequest) msg.obj;
            // Drops the request when the view has been collected or now wants another path.
            ImageView v = r.viewRef.get();
            if (v == null) {
                return;
            }
            if (!TextUtils.equals((String) v.getTag(), r.filePath)) {
                return;
            }
            File f = new File(r.filePath);
            // An earlier queued request for the same path may already have created the file, so no
            // download is needed.
            if (f.exists()) {
                DrawableTypeRequest<File> b = Glide.with(UlifeplusApp.instance).load(f);
                b.placeholder(v.getDrawable());
                b.crossFade(300);
                // shown on the main thread (this is the download thread)
                v.post(() -> b.into(v));
                return;
            }
            // The download goes to path + "_temp", and the final path is produced only by the
            // conversion below.
            String tempFilePath = r.filePath + "" + "_temp";
            File tempFile = new File(tempFilePath);
            CloudPlayInfo info = r.playInfo;
            String urlStr = PicDownloadThread.getPresignedUrl(info.getPicKey(), info.getBucket());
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
                // Reading ends at end of stream or when the shared stop flag is set; len is -1
                // only in the first case, which the check below uses to detect a complete
                // download.
                while (!stopped && (len = in.read(bd)) != -1) {
                    fos.write(bd, 0, len);
                }
                fos.close();
                in.close();
                Logger.log("PicDownloadLoader", r.filePath + "," + len);
                if (len == -1) {
                    AvCodec codec = new AvCodec();
                    codec.init();
                    // The complete temp file is passed to AvCodec.convertFile together with the
                    // final path; the code below checks whether a final file appeared.
                    codec.convertFile(r.filePath, tempFile.getAbsolutePath(), null, 0);
                    codec.release();
                }
                // The temp file is removed whether or not conversion ran; after an exception it
                // stays on disk.
                tempFile.delete();
                ImageView v2 = r.viewRef.get();
                if (v2 == null) {
                    return;
                }
                if (!TextUtils.equals((String) v2.getTag(), r.filePath)) {
                    return;
                }
                f = new File(r.filePath);
                if (f.exists()) {
                    DrawableTypeRequest<File> b = Glide.with(UlifeplusApp.instance).load(f);
                    b.placeholder(v2.getDrawable());
                    b.crossFade(300);
                    v2.post(() -> b.into(v2));
                }
                return;
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Covers the exception paths, where the streams may still be open; the connection
                // is released on every path.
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
