/*
 * Window and system bar helpers: painting a gradient behind the framework's status bar view,
 * switching full screen on and off through window flags, checking for hardware menu and back keys,
 * and reading the navigation bar height from framework resources.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.zaldefen.ulifeplus.R;
import ulife.zaldefen.com.loglib.Logger;

public class SystemBarHelper {

    /**
     * 设置渐变色状态栏
     */
    public static void setGradientStatusBar(Activity activity) {
        Logger.d("lm1121", "initStatusBar: 渐变色状态栏~ ");
        // Looks up the framework's own status bar background view by name; if it cannot be found,
        // the null check skips the change.
        int statusBarViewId = activity.getResources().getIdentifier("statusBarBackground", "id", "android");
        View statusBarView = activity.getWindow().findViewById(statusBarViewId);
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.toolbar_gradientcolor);
        }
    }

    /**
     * 设置全屏/取消全屏
     */
    public static void setFullScreen(boolean enable, Activity activity) {
        if (enable) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Enabling sets FLAG_FULLSCREEN through the attributes and lets the window extend past
            // the screen limits; disabling clears both flags.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attr);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 判断设备是否既没有硬件menu键也没有返回键
     */
    public static boolean hasNoHardKeys(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when the device has neither a permanent menu key nor a back key.
        return !hasMenuKey && !hasBackKey;
    }


    /**
     * 根据设备信息获取当前的虚拟/实体 导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        //系统存在config_showNavigationBar资源时才取高度
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            //获取NavigationBar的高度
            id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // Assumes navigation_bar_height exists whenever config_showNavigationBar does.
            result = context.getResources().getDimensionPixelSize(id);
        }
        return result;
    }

}
