/*
 * Static helpers for the app's device-onboarding, screen, identity and configuration code. The QR
 * check validates a scanned device code, checks it against the server region and the devices
 * already in DeviceManager, and only then fills the shared AddDeviceInfo singleton; it also calls
 * generateDeviceName to suggest a name. Several checks read global state: the server name from
 * AppConfig, the user_type integer resource and the enabled flag through UlifeplusApp.instance,
 * and saved preferences. installApk compares the upper-case hex from getFileMd5 with the expected
 * value, and fetchContentMd5 also returns upper case, so the two match.
 */
package com.zaldefen.ulifeplus.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.goscam.qrcode.QRCodec;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.views.country.PinyinConverter;
import com.zaldefen.ulifeplus.views.country.SortModel;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.platform.session.AppConfig;
import app.platform.session.entity.DeviceEntity;
import app.platform.session.entity.SubDeviceEntity;
import app.device.session.type.ConnType;
import app.device.session.core.model.DeviceTempInfo;
import ulife.zaldefen.com.loglib.Logger;

/**
 * 工具类
 */
public class AppUtils
{

    /**
     * Multiplies by the screen density and rounds half up. For example, 10.3 dp at density 2.0
     * gives 20.6 + 0.5 = 21.1, which truncates to 21.
     */
    public static int dpToPx(Context vContext, float dp)
    {
        float density = getDensity(vContext);
        // 0.5 is added to round the number
        return (int) (dp * density + 0.5f);
    }

    // 返回非0整数,说明错误信息
    public static int checkDeviceQrCode(String code)
    {
        // Returns 0 when the code is accepted, otherwise a string resource id the caller can show.
        // Every rejection happens before AddDeviceInfo is written, so a rejected code leaves the
        // pending add-device data as it was.
        Logger.debug("check_code", "code=" + code);
        QRCodec qrCodec = QRCodec.newRecognizedQRC(code);
        Logger.debug("check_code", "qrCodec=" + qrCodec);
        // The code is rejected if it cannot be parsed, has no device id, or parses back to the raw
        // input unchanged.
        if (qrCodec == null || TextUtils.isEmpty(qrCodec.szDevID) || TextUtils.equals(qrCodec.szDevID, code))
        {
            return R.string.add_dev_qr_error;
        }
        // The code must be either a factory or a sharing code, and its id must be exactly 28 or 15
        // characters long.
        if ((!qrCodec.isFactoryProduction() && !qrCodec.isIPCSharing()) || (qrCodec.szDevID.length() != 28 && qrCodec.szDevID.length() != 15))
        {
            return R.string.add_dev_qr_error;
        }
        // The first letter of the id ties the device to a region: ids starting with A are refused
        // on the English servers, and ids starting with Z are refused on any other server.
        if (qrCodec.szDevID.startsWith("A") && AppUtils.isEnglishServer())
        {
            return R.string.dev_not_support_en_app;
        }
        if (qrCodec.szDevID.startsWith("Z") && !AppUtils.isEnglishServer())
        {
            return R.string.dev_not_support_cn_app;
        }

        // A device already in the local DeviceManager list cannot be added again.
        Device findDevice = DeviceManager.getInstance().findDevice(qrCodec.szDevID);
        if (findDevice != null)
        {
            return R.string.dev_already_bind_yourself;
        }

        // From here on the decoded fields go into the AddDeviceInfo singleton, which the rest of
        // the add-device flow reads.
        AddDeviceInfo.getInfo().devUid = qrCodec.szDevID;
        AddDeviceInfo.getInfo().smartWifiModule = qrCodec.getSmartWifiModule();
        // The name is computed from the current device list, so it comes after the duplicate check
        // above.
        AddDeviceInfo.getInfo().devName = generateDeviceName();

        // 根据二维码中的设备类型设置添加设备类型
        if (qrCodec.c_device_type == 200)
        {
            // Decoded types 200, 180 and 300 map to add types 2, 4 and 3. Any other value,
            // including 0, falls through to type 1.
            AddDeviceInfo.getInfo().devType = 2;
        }
        else if (qrCodec.c_device_type == 180)
        {
            AddDeviceInfo.getInfo().devType = 4;
        }
        else if (qrCodec.c_device_type == 300)
        {
            AddDeviceInfo.getInfo().devType = 3;
        }
        else
        {
            AddDeviceInfo.getInfo().devType = 1;
        }
        // 是否支持智能wifi配置
        AddDeviceInfo.getInfo().isSupportWIFI = qrCodec.isFactoryProduction() && qrCodec.hasSmartWifi();

        // 是否支持扫码配网
        AddDeviceInfo.getInfo().isSupportQR = qrCodec.hasScanQrConWifi();

        // 支持有线配置
        AddDeviceInfo.getInfo().isSupportLAN = qrCodec.hasEthernetSlot();

        // 是否支持AP配置
        AddDeviceInfo.getInfo().isSupportAP = qrCodec.hasAp();

        // 是否是共享添加的设备
        AddDeviceInfo.getInfo().isShareAdd = qrCodec.isIPCSharing();

        // 是否支持语音配网
        AddDeviceInfo.getInfo().isSupportVOICE = qrCodec.hasVoice();

        // 是否支持硬件解绑
        AddDeviceInfo.getInfo().isSupportHardUnbind = qrCodec.isSupportHardUnbind();

        // 是否支持4G
        AddDeviceInfo.getInfo().isSupport4G = qrCodec.has4G();

        return 0;
    }

    /**
     * 设置可点击的文本内容
     */
    public static SpannableString makeClickableSpan(Context vContext, String str, View.OnClickListener listener)
    {
        // 设置显示的文字
        SpannableString mss = new SpannableString(str);
        // 设置点击后的响应事件
        mss.setSpan(new LinkClickSpan(vContext, listener), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The single span covers the whole string from 0 to its length, so any tap on the text
        // reaches the listener. The click behaviour itself lives in LinkClickSpan.
        return mss;
    }


    /**
     * Chooses a default country for a phone-code field, writes "name + code" into the TextView and
     * returns the chosen entry. On the CN server it always picks +86 and does not attach a click
     * listener. Otherwise it uses the saved country name, falls back to +1, and wires the
     * container to open a chooser over the same list.
     */
    public static SortModel initCountryCodePicker(final Activity activity, final View vContainerView, final TextView vTextView)
    {
        ArrayList<SortModel> dateList = loadCountryList(activity);

        //国内版
        boolean isCn = TextUtils.equals(AppConfig.getInstance().getServerName(), "CN_URL");
        if (isCn)
        {
            SortModel selectedModel = null;
            for (SortModel m : dateList)
            {
                if (TextUtils.equals(m.code, "+86"))
                {
                    selectedModel = m;
                    break;
                }
            }
            vTextView.setText(selectedModel.name + selectedModel.code);
            return selectedModel;
        }
        else
        {
            // The saved name is compared with SortModel.getName(), so it has to match the name
            // text read from the country resource exactly.
            String countryName = SharedPrefs.getString(SharedPrefs.PrefKey.COUNTRY_NAME, (String) null);
            SortModel selectedModel = null;
            if (!TextUtils.isEmpty(countryName))
            {
                for (SortModel m : dateList)
                {
                    if (TextUtils.equals(m.getName(), countryName))
                    {
                        selectedModel = m;
                        break;
                    }
                }
            }
            if (selectedModel == null)
            {
                // This loop has no break, so if several entries use +1 the last one in resource
                // order is chosen.
                for (SortModel m : dateList)
                {
                    if (TextUtils.equals(m.code, "+1"))
                    {
                        selectedModel = m;
                    }
                }
            }
            vTextView.setText(selectedModel.name + selectedModel.code);
            vContainerView.setOnClickListener(new ChooseCountryClickListener(activity, dateList));
            return selectedModel;
        }
    }

    /**
     * Treats size as a count of megabytes. 512 gives "512MB", 1536 gives 1536/1024.0 = "1.50GB",
     * and 2048 divides evenly to "2GB". Because 0 % 1024 is 0, a size of 0 gives "0GB".
     */
    public static String formatSize(long size)
    {
        String fileSizeString = "";
        if (size % 1024 != 0)
        {
            if (size / 1024 == 0)
            {
                fileSizeString = String.format("%sMB", size);
            }
            else
            {
                fileSizeString = String.format("%.2fGB", size / 1024.0);
            }
        }
        else
        {
            fileSizeString = String.format("%sGB", size / 1024);
        }
        return fileSizeString;
    }

    public static String getTrimmedText(TextView view)
    {
        // Surrounding whitespace is dropped, so callers treat input made only of spaces as empty.
        return view.getText().toString().trim();
    }

    /**
     * Builds one SortModel per resource entry, in resource order. Each entry is a name and a
     * dialling code joined by a literal asterisk, which is why the split pattern escapes it.
     */
    public static ArrayList<SortModel> loadCountryList(Context vContext)
    {
        String[] countryArray = vContext.getResources().getStringArray(R.array.country_code_list);
        ArrayList<SortModel> dateList = new ArrayList<SortModel>();
        for (int i = 0; i < countryArray.length; i++)
        {
            SortModel sortModel = new SortModel();
            sortModel.name = countryArray[i].split("\\*")[0];
            sortModel.code = countryArray[i].split("\\*")[1];// 手机号码
            String pinyin = PinyinConverter.toPinyin(sortModel.name);
            // Only the first character of the pinyin decides the bucket. An entry whose pinyin
            // starts with a Latin letter sorts by its whole upper-cased pinyin, and any other
            // entry is grouped under "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]"))
            {
                sortModel.sortLetters = pinyin.toUpperCase();
            }
            else
            {
                sortModel.sortLetters = "#";
            }
            dateList.add(sortModel);
        }
        return dateList;
    }

    /**
     * Expects value in 0..255. For example, 128 becomes about 0.502 of full brightness for this
     * window only.
     */
    public static void setScreenBrightness(Activity context, int value)
    {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // 将0-255映射到0-1
        lp.screenBrightness = Float.valueOf(value) * (1f / 255f);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 设置全屏显示
     */
    @SuppressWarnings("deprecation")
    public static void setFullScreen(Activity cxt, boolean isFullScreen)
    {
        // Fullscreen is set through the attribute flags and also through FLAG_LAYOUT_NO_LIMITS, so
        // content can lay out past the system bars. The else branch clears both, which makes the
        // two calls symmetric.
        if (isFullScreen)
        {
            WindowManager.LayoutParams attrs = cxt.getWindow().getAttributes();

            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            cxt.getWindow().setAttributes(attrs);

            cxt.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        else
        {
            WindowManager.LayoutParams attrs = cxt.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);

            cxt.getWindow().setAttributes(attrs);

            cxt.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    /**
     * 显示系统栏,或隐藏Android底层能隐藏的按钮
     */
    public static void setImmersiveMode(Activity cxt, boolean showSystemUi)
    {
        // Passing true keeps only LAYOUT_STABLE, which brings the bars back. Passing false also
        // hides the status and navigation bars in immersive mode. Any exception is printed and
        // ignored, so the call never fails for the caller.
        try
        {
            if (showSystemUi)
            {
                cxt.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            else
            {
                cxt.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Builds the id from the wlan0 MAC, the IMEI, ANDROID_ID and the package name, joined with
     * colons, then hashes it with MD5. The result is 32 upper-case hex characters.
     */
    @SuppressLint("MissingPermission")
	public static String getDeviceUniqueId(Context ctx)
    {
        // 获取手机的唯一识别号
        String wlanMac = getWlanMacAddress();
        Logger.log("Utils", "mac=" + wlanMac);

        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        String imei = "";
        // android.permission.READ_PHONE_STATE 有此权限并已拥有的情况下
        try
        {
            // Reading the IMEI needs the phone-state permission. If the call throws, imei stays ""
            // and the id is built from the other parts.
            imei = tm.getDeviceId();
        }
        catch (Exception ex)
        {
            Logger.log("Utils", "getDevice ex:" + ex.getMessage());
        }
        Logger.log("Utils", "imei=" + imei);

        String devId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        Logger.log("Utils", "devId=" + devId);

        String old_szLongID = wlanMac + ":" + imei + ":" + devId + ":" + ctx.getPackageName();

        Logger.log("Utils", "old_szLongID=" + old_szLongID);

        // compute md5
        MessageDigest m = null;
        try
        {
            m = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e1)
        {
            e1.printStackTrace();
        }

        // Updates the digest with old_szLongID.length() bytes from the default-charset encoding of
        // the string.
        m.update(old_szLongID.getBytes(), 0, old_szLongID.length());
        // get md5 bytes
        byte p_md5[] = m.digest();
        // create a hex string
        String new_szLongID = new String();
        for (int i = 0; i < p_md5.length; i++)
        {
            // Masking with 0xFF makes the byte unsigned, and a single hex digit gets a leading
            // zero. For example, byte 0x0A becomes "0a", and after upper-casing "0A", so every
            // byte gives exactly two characters.
            int b = (0xFF & p_md5[i]);
            // if it is a single digit, add to 0.
            if (b <= 0xF)
                new_szLongID += "0";
            // add number string to szLongID.
            new_szLongID += Integer.toHexString(b);
        }
        new_szLongID = new_szLongID.toUpperCase();
        Logger.log("Utils", "new_szLongID=" + new_szLongID);
        return new_szLongID;
    }

    public static boolean isOutOfRange(DeviceTempInfo deviceTempInfo)
    {
        boolean isMaxOutOfRange = false;
        // If both Celsius limits are 0, the reading counts as in range without any comparison,
        // even when the unit is Fahrenheit.
        if (deviceTempInfo.maxCelsius != 0 || deviceTempInfo.minCelsius != 0)
        {
            // 类型1或3检查上限,类型2或3检查下限
            boolean isCheckMax = deviceTempInfo.alarmType == 1 || deviceTempInfo.alarmType == 3;
            boolean isCheckMin = deviceTempInfo.alarmType == 2 || deviceTempInfo.alarmType == 3;
            // tempUnit 0 compares currentTemp with the Celsius limits; any other unit uses the
            // Fahrenheit limits. For example, alarmType 1, currentTemp 40 and maxCelsius 35 give
            // true.
            if (deviceTempInfo.tempUnit == 0)
            {
                isMaxOutOfRange = (deviceTempInfo.currentTemp > deviceTempInfo.maxCelsius && isCheckMax) || (deviceTempInfo.currentTemp < deviceTempInfo.minCelsius && isCheckMin);
            }
            else
            {
                isMaxOutOfRange = (deviceTempInfo.currentTemp > deviceTempInfo.maxFahrenheit && isCheckMax) || (deviceTempInfo.currentTemp < deviceTempInfo.minFahrenheit && isCheckMin);
            }
        }
        return isMaxOutOfRange;
    }

    /**
     * 检查某个页面是否启动
     */
    public static boolean isActivityRunning(Context c, Class<? extends Activity> activity)
    {
        // Resolves the class to its component first, then compares it with the base activity of at
        // most the 20 tasks that getRunningTasks returns.
        Intent intent = new Intent(c, activity);
        ComponentName component = intent.resolveActivity(c.getPackageManager());
        if (component != null)
        {
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null)
            {
                for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(20))
                {
                    if (task.baseActivity.equals(component))
                    {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * 判断 应用是否在前台
     * 
     * @param context
     * @param packageName 包名
     */
    public static boolean isAppForeground(Context context, String packageName)
    {
        // The do/while(false) block lets each null check break out to the single false return.
        // True needs a process whose name equals packageName exactly and whose importance is
        // IMPORTANCE_FOREGROUND.
        do
        {
            if (context == null)
                break;

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null)
                break;

            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : infos)
            {
                if (info.processName.equals(packageName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                {
                    return true;
                }
            }
        }
        while (false);

        return false;
    }


    /**
     * Returns true as soon as one view is blank after trimming. With no views at all it returns
     * false.
     */
    public static boolean anyTextEmpty(TextView... views)
    {
        for (TextView textView : views)
        {
            if (TextUtils.isEmpty(getTrimmedText(textView)))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Index 0 is Sunday and index 6 is Saturday, whatever the locale's first day of the week. Only
     * the names are localized, in their short form.
     */
    public static String[] getWeekdayNames(Locale locale)
    {
        Calendar cal = Calendar.getInstance();
        int[] days = new int[]{Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY};
        String[] weekdays = new String[days.length];
        for (int i = 0; i < days.length; i++)
        {
            cal.set(Calendar.DAY_OF_WEEK, days[i]);
            weekdays[i] = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale);
        }
        return weekdays;
    }

    /**
     * Compares only the language part of the default locale, such as "fr", with a fixed list of
     * seven codes. Region variants such as fr-CA therefore match too.
     */
    public static boolean isDefaultLanguageInList()
    {
        String defaultLanguage = Locale.getDefault().getLanguage();
        Logger.log("Utils", "getDefault()=" + defaultLanguage);

        boolean isInList = false;
        String[] languageList = {"ar", "de", "es", "fr", "it", "pt", "ru"};
        for (String lage : languageList)
        {
            if (defaultLanguage.equals(lage))
            {
                isInList = true;
                break;
            }
        }

        return isInList;
    }


    public static DisplayMetrics getDisplayMetrics2(Context context)
    {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm;
    }

    /**
     * If reading the display metrics throws, 160 is returned as the density.
     */
    public static float getDensity(Context vContext)
    {
        float density = 160;
		try {
			density = getDisplayMetrics2(vContext).density;
		} catch (Exception ex) {
		}
        return density;
    }

    // 用户类型为1时移除设备类型为5的设备
    public static void filterUserDevices(List<DeviceEntity> devices)
    {
        // Removes devices with deviceType 5 from the caller's list in place, and only when
        // user_type is 1. A null or empty list is left untouched.
        boolean isUserTypeOne = UlifeplusApp.instance.getResources().getInteger(R.integer.user_type) == 1;
        if (isUserTypeOne && devices != null && devices.size() != 0)
        {
            Iterator<DeviceEntity> iterator = devices.iterator();
            while (iterator.hasNext())
            {
                if (isUserTypeOne && iterator.next().deviceType == 5)
                {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * getRealSize includes the area taken by on-screen navigation keys.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Point getRealScreenSize(Context ctx)
    {
        Point point = new Point();

        WindowManager mgr = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

        mgr.getDefaultDisplay().getRealSize(point);
        return point;
    }

    /**
     * From API 17 the size is the real display size. Older versions fall back to DisplayMetrics,
     * which leaves out the system decoration area.
     */
    public static Point getScreenSize(Context ctx)
    {
        // 高版本获取真实屏幕，包括虚拟键占位的值
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            return getRealScreenSize(ctx);
        }
        else
        {
            DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
            Point point = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
            return point;
        }
    }

    public static boolean isUserTypeOneOrSeventeen()
    {
        int userType = UlifeplusApp.instance.getResources().getInteger(R.integer.user_type);
        return userType == 1 || userType == 17;
    }

    /**
     * Reads the user_type resource and the saved account but uses neither value, so it returns
     * false on every call.
     */
    public static boolean isFeatureDisabled()
    {
        Resources res = UlifeplusApp.instance.getResources();
        res.getInteger(R.integer.user_type);
        SharedPrefs.getString(SharedPrefs.PrefKey.ACCOUNT, (String) null);
        return false;
    }

    /** Whether push goes through Firebase (the Google services switch). */
    public static boolean useFirebasePush()
    {
        // Delegates to isFeatureDisabled, which returns false on every call, so this also returns
        // false.
        return isFeatureDisabled();
    }

    public static boolean isUserTypeNine()
    {
        int userType = UlifeplusApp.instance.getResources().getInteger(R.integer.user_type);
        return userType == 9;
    }

    /**
     * Performs the same check as isUserTypeDefault below: user_type equals 1.
     */
    public static boolean isUserTypeOne()
    {
        int userType = UlifeplusApp.instance.getResources().getInteger(R.integer.user_type);
        return userType == 1;
    }

    // 用户类型为1
    public static boolean isUserTypeDefault()
    {
        int userType = UlifeplusApp.instance.getResources().getInteger(R.integer.user_type);
        return userType == 1;
    }

    public static boolean isValidIp(String ip)
    {
        if (ip.length() < 7 || ip.length() > 15 || "".equals(ip))
        {
            return false;
        }
        String rexp = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";

        Pattern pat = Pattern.compile(rexp);

        Matcher mat = pat.matcher(ip);

        return mat.matches();
    }

    /**
     * 显示保存对话框
     */
    public static void showSaveDialog(Context context, String message, View.OnClickListener yesListener, View.OnClickListener noListener)
    {
        // The dialog is created first because both button listeners are built around it.
        final Dialog dialog = new Dialog(context, R.style.DialogNoBackground);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_save_dialog, null, false);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        title.setText(message);
        // The yes and cancel buttons use different listener wrappers. Each one is given this
        // dialog and the caller's listener.
        view.findViewById(R.id.btn_yes).setOnClickListener(new DialogDismissListener(dialog, yesListener));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(dialog, noListener));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog width is 64% of the display width, so a 1080-pixel-wide display gives
        // (int)(1080 * 0.64) = 691.
        double width = dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.width = (int) (width * 0.64);
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * 安装apk
     */
    public static void installApk(Context vContext, String filePath, String md5String)
    {
        // 检查MD5 先计算APK的md5,与传入的MD5比较
        if (!TextUtils.isEmpty(md5String))
        {
            // getFileMd5 returns upper-case hex and equals is case-sensitive, so the expected
            // md5String must be upper case too. fetchContentMd5 returns it that way. An unreadable
            // file returns here without installing and without any message.
            String realMd5 = getFileMd5(filePath);
            if (TextUtils.isEmpty(realMd5))
            {
                return;
            }
            else
            {
                if (!realMd5.equals(md5String))
                {
                    vContext.getString(R.string.check_file_md5_failed_tip);
                    // On a mismatch the downloaded file is deleted and installation is skipped.
                    // When md5String is empty, no check is made and the install goes ahead.
                    File file = new File(filePath);
                    file.delete();
                    return;
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        vContext.startActivity(intent);
    }

    /**
     * 转换设备类型
     */
    public static List<Device> toDevices(List<DeviceEntity> vDeviceEntities)
    {
        // A null input yields an empty list, because the null check is part of the loop condition.
        // The output keeps the input order.
        List<Device> deviceInfos = new ArrayList<Device>();

        for (int i = 0; vDeviceEntities != null && i < vDeviceEntities.size(); i++)
        {
            DeviceEntity deviceEntity = vDeviceEntities.get(i);
            Device deviceInfo = new Device(deviceEntity.devId, deviceEntity.capability, ConnType.fromValue(deviceEntity.connType));
            deviceInfo.deviceName = deviceEntity.deviceName;
            // ownFlag 1 means the user owns the device. For onlineStatus below, only the value 1
            // counts as online.
            deviceInfo.isOwn = deviceEntity.ownFlag == 1;
            deviceInfo.deviceType = deviceEntity.deviceType;
            deviceInfo.productType = deviceEntity.productType;
            deviceInfo.deviceSfwVer = deviceEntity.softwareVersion;
            deviceInfo.deviceHdwVer = deviceEntity.hardwareVersion;
            // 设置设备在线
            deviceInfo.setPlatDevOnline(deviceEntity.onlineStatus == 1);
            deviceInfos.add(deviceInfo);
        }

        return deviceInfos;
    }

    /**
     * 转换子设备类型
     */
    public static List<Device.SubDevice> toSubDevices(List<SubDeviceEntity> vDeviceEntities)
    {
        // Copies fields one to one and keeps the input order. A null input gives an empty list,
        // and onlineStatus 1 means online.
        List<Device.SubDevice> deviceInfos = new ArrayList<Device.SubDevice>();

        for (int i = 0; vDeviceEntities != null && i < vDeviceEntities.size(); i++)
        {
            SubDeviceEntity deviceEntity = vDeviceEntities.get(i);
            Device.SubDevice subDevInfo = new Device.SubDevice();
            subDevInfo.devId = deviceEntity.devId;
            subDevInfo.subId = deviceEntity.subId;
            subDevInfo.subDevName = deviceEntity.subDevName;
            subDevInfo.chnNum = deviceEntity.chnNum;
            // 设置设备在线
            subDevInfo.isOnline = deviceEntity.onlineStatus == 1;
            deviceInfos.add(subDevInfo);
        }

        return deviceInfos;
    }

    /**
     * True only when Build.MODEL equals one of two hard-coded model strings, compared
     * case-sensitively.
     */
    public static boolean isSpecialModel()
    {
        String model = Build.MODEL;
        boolean isAdvanceVal = "PLK-TL01H".equals(model) || "SM-N9100".equals(model);
        Logger.log("Adcance", "model=" + model + ",val=" + isAdvanceVal);
        return isAdvanceVal;
    }

    public static void disableHiddenApiWarning()
    {
        // Runs only on API 28 exactly; other versions return without doing anything. The two try
        // blocks are independent, so if the first lookup fails the second still runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P)
        {
            try
            {
                // Looks up the nested class by reflection and makes its String constructor
                // accessible. The constructor is never called.
                Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
                Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
                constructor.setAccessible(true);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {
                // Gets the current ActivityThread through its static accessor and sets its
                // mHiddenApiWarningShown field to true on that instance.
                Class<?> clazz = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
                currentActivityThread.setAccessible(true);

                // 获取主线程对象
                Object activityThread = currentActivityThread.invoke(null);
                // 将变量mHiddenApiWarningShown设为true
                Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches on the package of each task's base activity, over at most 100 running tasks. It
     * returns false when the ActivityManager or the task list is missing or empty.
     */
    @SuppressWarnings("deprecation")
    public static boolean isPackageRunningTask(Context context, String packageName)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = null;
        if (am != null)
        {
            runningTaskInfos = am.getRunningTasks(100);
        }

        if (runningTaskInfos != null && runningTaskInfos.size() > 0)
        {

            Iterator<ActivityManager.RunningTaskInfo> itList = runningTaskInfos.iterator();
            while (itList.hasNext())
            {
                if (itList.next().baseActivity.getPackageName().equals(packageName))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 生成默认设备名
     */
    public static String generateDeviceName()
    {
        // Scans every known device whose name starts with the localized base name. The bare base
        // name counts as number 0, and a numeric suffix after it counts as that number. The result
        // is the base name plus the highest number plus 1.
        List<Device> devices = DeviceManager.getInstance().getDevices();
        String deviceNameString = UlifeplusApp.instance.getResources().getString(R.string.camera);
        String lastNumeStr = null;
        Integer lastNum = null;
        for (Device d : devices)
        {
            String deviceName = d.deviceName;
            // 为空
            if (TextUtils.isEmpty(deviceName))
            {
                continue;
            }
            // 不是以摄像机开头
            if (!deviceName.startsWith(deviceNameString))
            {
                continue;
            }
            if (TextUtils.equals(deviceName, deviceNameString))
            {
                lastNumeStr = "0";
            }
            else
            {
                lastNumeStr = deviceName.substring(deviceNameString.length());
            }
            // Suffixes that are not numbers are ignored. For a base name "Camera" and devices
            // "Camera", "Camera2", "Camera7" and "CameraX", the highest number is 7, so the result
            // is "Camera8". If no name matches, the base name is returned with no number.
            try
            {
                int tempNum = Integer.parseInt(lastNumeStr);
                if (lastNum == null || tempNum > lastNum)
                {
                    lastNum = tempNum;
                }
            }
            catch (Exception ex)
            {
            }
        }
        if (lastNum != null)
        {
            deviceNameString = deviceNameString + (lastNum + 1);
        }
        return deviceNameString;
    }

    /**
     * 根据账号格式返回账号类型名称(手机或邮箱)
     */
    public static String getAccountTypeHint(String account)
    {
        // The phone pattern accepts 11 digits starting with 1, and it is tried only when the app's
        // enabled flag is set. A string that matches neither pattern is labelled as a phone.
        if (UlifeplusApp.instance.enabled
            && RegexUtils.isMatch("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", account))
        {
            return UlifeplusApp.instance.getString(R.string.phone);
        }
        if (RegexUtils.isMatch("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account))
        {
            return UlifeplusApp.instance.getString(R.string.email);
        }
        return UlifeplusApp.instance.getString(R.string.phone);
    }

    public static void sortItems(List<TimeScaleEvent> items)
    {
        // Sorts the caller's list in place, using the order defined by TimeScaleComparator.
        Collections.sort(items, new TimeScaleComparator());
    }

    @SuppressWarnings("rawtypes")
    public static List removeDuplicates(List list)
    {
        // Duplicates are decided by equals and hashCode. The list is cleared and refilled from the
        // HashSet in the same instance, so the original order is not kept.
        HashSet set = new HashSet(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /** Upper-case hex MD5 of a file's bytes; empty when it cannot be read. */
    private static String getFileMd5(String filePath)
    {
        // Reads the file in 8 KB chunks, so large APKs are never held in memory.
        // try-with-resources closes the stream even when reading fails.
        try (java.io.InputStream in = new java.io.FileInputStream(filePath))
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
            {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest())
            {
                // Each byte is masked to unsigned and written as two upper-case hex digits, so an
                // MD5 always gives a 32-character string.
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        }
        catch (IOException | NoSuchAlgorithmException e)
        {
            return "";
        }
    }

    /**
     * 通过HTTP头部字段Content-MD5获取文件的md5
     */
    public static String fetchContentMd5(String url)
    {
        try
        {
            // Makes a full GET request only to read the Content-MD5 header; the body is never
            // read.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // 获取HTTP头部字段Content-MD5
            String contentMD5 = connection.getHeaderField("Content-MD5");

            // The header is upper-cased so it compares directly with getFileMd5. A missing header
            // or any I/O failure gives "".
            if (!TextUtils.isEmpty(contentMD5))
            {
                contentMD5 = contentMD5.toUpperCase();
            }
            else
            {
                contentMD5 = "";
            }
            connection.disconnect();

            return contentMD5;
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据服务器类型获取服务器索引
     */
    public static int getServerIndexByType(int serverType)
    {
        int serverIndex;
        // Maps four server types to indexes and throws a RuntimeException for any other value. The
        // mapping is not the inverse of getServerTypeByIndex: type 104 gives index 1, which maps
        // back to type 101.
        switch (serverType)
        {
            case 104:
                serverIndex = 1;
                break;
            case 102:
                serverIndex = 2;
                break;
            case 98:
                serverIndex = 4;
                break;
            case 101:
                serverIndex = 0;
                break;
            default:
                throw new RuntimeException("Utils.getServerIndexByServerType serverType=" + serverType + ",error");
        }
        return serverIndex;
    }


    // 是否是国际版
    public static boolean isEnglishServer()
    {
        String baseUrl = AppConfig.getInstance().getServerName();
        // Exactly four configured server names count as the international setup, and every other
        // name, including null, does not. checkDeviceQrCode uses this result to reject ids by
        // their first letter.
        if (TextUtils.equals(baseUrl, "EN_URL") ||
            TextUtils.equals(baseUrl, "TRAGA_URL") ||
            TextUtils.equals(baseUrl, "TEST_URL_NET_EN") ||
            TextUtils.equals(baseUrl, "TEST_URL_LAN"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 根据服务器索引获取服务器类型
     */
    public static int getServerTypeByIndex(int serverIndex)
    {
        int serverType;
        // Indexes 0, 1, 3 and 4 all map to type 101 and index 2 maps to 102. Any other index
        // throws.
        switch (serverIndex)
        {
            case 0:
            case 1:
            case 3:
            case 4:
                serverType = 101;
                break;
            case 2:
                serverType = 102;
                break;
            default:
                throw new RuntimeException("Utils.getServerTypeByServerIndex serverIndex=" + serverIndex + ",error");
        }
        return serverType;
    }

    /* 
     * 获取自己设备的Mac地址
     */
    public static String getWlanMacAddress()
    {
        // Looks only at the interface named wlan0. If it is missing, has no hardware address, or
        // enumeration fails, the fixed fallback string is returned.
        String finalName = "wlan0";
        try
        {
            // 把当前机器上的访问网络接口的存入Enumeration集合中
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements())
            {
                NetworkInterface netWork = interfaces.nextElement();
                // 如果存在硬件地址并可以使用给定的当前权限访问，则返回该硬件地址（通常是 MAC）。
                if (netWork.getName().equals(finalName))
                {
                    byte[] by = netWork.getHardwareAddress();
                    if (by == null || by.length == 0)
                    {
                        continue;
                    }
                    StringBuilder builder = new StringBuilder();
                    for (byte b : by)
                    {
                        // Each byte is written as two hex digits followed by a colon, and the
                        // trailing colon is removed below. Six bytes give the usual
                        // AA:BB:CC:DD:EE:FF form.
                        builder.append(String.format("%02X:", b));
                    }
                    if (builder.length() > 0)
                    {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    String macName = builder.toString().trim();
                    Logger.log("Utils", "interfaceName=" + netWork.getName() + " >>> mac=" + macName);
                    return macName;
                }
            }
        }
        catch (SocketException e)
        {
            e.printStackTrace();
        }
        return "00:00:00:00:00:00";
    }

    public static String getHostFromUrl(String url)
    {
        url = url.replace("http://", "").replace("https://", "");
        int end;
        if (url.contains("/"))
        {
            end = url.indexOf('/');
            return url.substring(0, end);
        }
        return url;
    }

    public static boolean isAppDebuggable(Context context, String pkgName)
    {
        try
        {
            // Tests FLAG_DEBUGGABLE on the named package. Any failure, including an unknown
            // package, returns false.
            PackageInfo info =
                context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (info != null)
            {
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        catch (Exception e)
        {
        }
        return false;

    }

    
	  /**
     * 返回当前程序版本号
     */
    public static int getVersionCode(Context cxt)
    {
    	// Reads this app's own versionCode, or returns 0 if the package cannot be found.
    	PackageManager pm = cxt.getPackageManager();
    	try
    	{
    		PackageInfo pInfo = pm.getPackageInfo(cxt.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
    		return pInfo.versionCode;
    	}
    	catch (PackageManager.NameNotFoundException e)
    	{
    		e.printStackTrace();
    	}
    	return 0;
    }

    /**
     * 返回当前程序版本名
     */
    public static String getVersionName(Context cxt)
    {
    	// Reads this app's own versionName, or returns "" if the package cannot be found.
    	PackageManager pm = cxt.getPackageManager();
    	try
    	{
    		PackageInfo pInfo = pm.getPackageInfo(cxt.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
    		return pInfo.versionName;
    	}
    	catch (PackageManager.NameNotFoundException e)
    	{
    		e.printStackTrace();
    	}
    	return "";
    }

    public static boolean isUserTypeAllowed()
    {
        // Every user_type except 12 and 16 is allowed.
        int userType = UlifeplusApp.instance.getResources().getInteger(R.integer.user_type);
        return userType != 12 && userType != 16;
    }

    public static boolean isSpecialDeviceType(int deviceType)
    {
        // True for device types 51 to 54 and 56 to 60. Type 55 is not included.
        return 54 == deviceType
                || 53 == deviceType
                || 52 == deviceType
                || 51 == deviceType
                || 56 == deviceType
                || 57 == deviceType
                || 58 == deviceType
                || 59 == deviceType
                || 60 == deviceType;
    }

}
