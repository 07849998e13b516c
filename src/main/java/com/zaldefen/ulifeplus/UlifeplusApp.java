/*
 * Initializes process-wide services when the application starts. Class initialization loads the
 * native libraries and sets the image loader's tag id before onCreate runs. onCreate publishes the
 * static instance, takes debug mode from the package's debuggable flag and pushes it to Logger,
 * SessionManager and the LAN native layer, initializes the session platform with the project and
 * user types from resources, and only then marks AppConfig.appReady. The HTTP client, stored
 * download tasks and QR scanner display come last.
 */
package com.zaldefen.ulifeplus;

import app.platform.session.AppConfig;
import app.platform.session.SessionManager;

import android.goscam.net.LanScan;
import android.goscam.qrcode.QRCodec;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.bumptech.glide.request.target.ViewTarget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okserver.OkDownload;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import okhttp3.Interceptor;

import ulife.zaldefen.com.loglib.Logger;

public class UlifeplusApp extends MultiDexApplication {

    public boolean enabled = true;

    public UserInfo userInfo;

    public boolean cloudModuleEnabled = false;

    public boolean sdkReady = true;

    /**
     * Null until onCreate assigns it.
     */
    public static UlifeplusApp instance;

    public static int sessionTimeout = 60;

    public boolean debugEnabled = true;

    public static int userType;

    /** The client kind this app reports to the platform (1: Android). */
    public static int clientType = 1;

    static {
        System.loadLibrary("zaldefen-qrc");
        System.loadLibrary("zaldefen-lanscan");
        System.loadLibrary("iotsmart");
        System.loadLibrary("AVAPIs");
        System.loadLibrary("IOTCAPIs");
        System.loadLibrary("NetProSDK");
        System.loadLibrary("GosNetSDK");
        System.loadLibrary("DevPlatform");
        System.loadLibrary("LanSDK");
        // the app tags picture views itself (PicDownloadThread): the image loader keeps its request under its own id
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("SPLASH", "APP onCreate t=" + System.currentTimeMillis());
        AppUtils.disableHiddenApiWarning();
        cloudModuleEnabled = getResources().getBoolean(R.bool.accessCloudModule);

        instance = this;
        // MobSDK starts only when AppUtils reports the default user type.
        if (AppUtils.isUserTypeDefault()) {
            MobSDK.init(this, getString(R.string.share_app_key), getString(R.string.share_app_secret));
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // Taken from the package's debuggable flag; this is separate from the debugEnabled field,
        // which is what SessionManager.init receives.
        boolean debugMode = AppUtils.isAppDebuggable(this, getPackageName());
        Logger.log("app_cache", "debuggable=" + debugMode);
        Logger.debugMode = debugMode;
        SessionManager.setDebug(debugMode);

        LanSession.NativeInit(debugMode);
        AvPlayerCodec.init();
        QRCodec.checkValidApp(this);
        LanScan.checkValidApp(this);

        Logger.log("app_cache", "transportProType=" + 0);

        // Kept in a static field for later readers and also passed to SessionManager.init.
        userType = getResources().getInteger(R.integer.user_type);
        int projectType = getResources().getInteger(R.integer.project_type);
        SessionManager.init(this, 1, 0, projectType, userType, debugEnabled, 2, null);
        DevSession.NaticeSetLogLevel(4);
        // Set only after SessionManager.init and the native log level have run.
        AppConfig.appReady = true;

        // Falls back to 101 when the preference was never saved.
        int sp = SharedPrefs.getInt("SP_SERVER_TYPE_N", 101);
        AppConfig.lastRecordHandleCode = sp;

        OkGo.getInstance().init(this);
        if (!debugMode) {
            //非debug模式下执行关闭
            Interceptor interceptor = OkGo.getInstance().getOkHttpClient().interceptors().get(0);
            if (interceptor instanceof HttpLoggingInterceptor) {
                ((HttpLoggingInterceptor) interceptor).setPrintLevel(HttpLoggingInterceptor.Level.NONE);
            }
        }

        // Re-registers the download tasks saved in the download database so OkDownload manages
        // them again.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        ZXingLibrary.initDisplayOpinion(this);
    }
}
