/*
 * Status bar helpers for the platform versions that allow recoloring. From Lollipop on, the
 * window's own status bar color is set; on KitKat a colored View is inserted at index 0 of the
 * decor view and the content is pushed down by the bar height. A Boolean tag on the decor view
 * records whether that View exists: setStatusBarColor sets the tag to true, and setTranslucent
 * reads it to remove the view, restore the margin and set it back to false. Below KitKat both
 * methods change nothing.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtil {

    // 透明色
    private static final int TRANSPARENT = Color.parseColor("#00000000");

    /**
     * 对一个颜色按百分比变暗
     */
    private static int blendColor( int color, int alpha ){
        // 通过改变Alpha通道的值来设置颜色的深浅
        float f = 1f - ((float)alpha / 255F);
        // 取出RGB通道的值，分别乘以参数f，作用是改变三者的值，简单讲就是把颜色变深
        // 也就是减去一个(0~1)的小数，这个小数值越大，颜色越深
        double red = (color >> 16 & 0xff) * f;
        // Each RGB channel is scaled by f and rounded, and the input alpha is dropped, so the
        // result is always opaque. For example, a gray of 128 per channel with alpha 0x70 gives f
        // = 1 - 112/255 ≈ 0.561, and 128 × 0.561 ≈ 71.8 rounds to 72 (0x48), so the result is
        // 0xFF484848.
        double green = (color >> 8 & 0xff) * f;
        double blue = (color & 0xff) * f;
        // 按原方法构造一个新的颜色并返回
        return (0xff000000) |((int) (red + 0.5) << 16) | (((int) (green + 0.5)) << 8) | ((int) (blue + 0.5));
    }

    /**
     * plain状态栏染色，不能设置半透明
     */
    @SuppressWarnings("ResourceAsColor")
    public static int setStatusBarColor(Activity activity, @ColorInt int color) {
        // Returns the height added only when the KitKat branch first inserts its own bar; on
        // Lollipop and later, on a later KitKat call that only recolors, and below KitKat, it
        // returns 0.
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On Lollipop the translucent flag is cleared again and DRAWS_SYSTEM_BAR_BACKGROUNDS
            // is added, because window.setStatusBarColor only takes effect under that combination.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
                View tagetView = parent.getChildAt(0);
                if (tagetView != null) {
                    // fitsSystemWindows makes the first content child pad itself below the system
                    // bar.
                    ViewCompat.setFitsSystemWindows(tagetView, true);
                }
            } else {
                // 使用我们自己的状态栏
                if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && (Boolean) decorView.getTag()) {
                    View statusBarView = decorView.getChildAt(0);
                    if (statusBarView != null) {
                        statusBarView.setBackgroundColor(color);
                    }
                } else {
                    statusBarHeight = getStatusBarHeight(activity);
                    View tagetView = parent.getChildAt(0);
                    if (tagetView != null) {
                        // The content's own top margin stands in for system padding here; the cast
                        // assumes the content parent is a FrameLayout.
                        ViewCompat.setFitsSystemWindows(tagetView, false);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tagetView.getLayoutParams();
                        lp.topMargin += statusBarHeight;
                        tagetView.setLayoutParams(lp);
                    }
                    View statusBarView = new View(activity);
                    FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                    lp2.gravity = Gravity.TOP;
                    statusBarView.setLayoutParams(lp2);
                    statusBarView.setBackgroundColor(color);
                    // Index 0 is where the recolor branch and setTranslucent look for this view,
                    // and the tag records that it exists.
                    decorView.addView(statusBarView, 0);
                    decorView.setTag(true);
                }
            }
            return statusBarHeight;
        }
        return 0;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the framework's status_bar_height dimen; if it is not found, getIdentifier returns
        // 0 and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 设置透明状态栏
     */
    public static void setTranslucent(Activity activity, boolean hintStatusbar) {

        // The content is set not to fit system windows so it draws under the status bar.
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        final View tagetView = parent.getChildAt(0);
        if (tagetView != null) {
            ViewCompat.setFitsSystemWindows(tagetView, false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The height is used only by the KitKat branch, to undo the margin added by
            // setStatusBarColor.
            int sh = getStatusBarHeight(activity);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int color = TRANSPARENT;
                // When hintStatusbar is true, the translucent flag is cleared and the bar is fully
                // transparent; otherwise the flag stays set and blendColor gives 0xFF000000,
                // because every channel of TRANSPARENT is 0.
                if (hintStatusbar) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                } else {
                    color = blendColor(TRANSPARENT, 0x70) ;
                }
                window.setStatusBarColor(color);
                if (tagetView != null) {
                    // Asks for insets to be dispatched again so the fitsSystemWindows change above
                    // takes effect.
                    ViewCompat.requestApplyInsets(tagetView);
                }
            } else {
                // 使用我们自己的状态栏
                if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && (Boolean) decorView.getTag()) {

                    // Undoes the KitKat work of setStatusBarColor: the fake bar is removed from
                    // index 0, and the tag is then set to false so a later setStatusBarColor
                    // inserts it again.
                    View statusView = decorView.getChildAt(0);
                    decorView.removeView(statusView);
                    View tagetView2 = parent.getChildAt(0);
                    if (tagetView2 != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tagetView2.getLayoutParams();
                        // The margin is only reduced when it is at least the bar height, so it
                        // never goes negative.
                        if (lp != null && lp.topMargin >= sh) {
                            lp.topMargin -= sh;
                            tagetView2.setLayoutParams(lp);
                        }
                    }
                    decorView.setTag(false);
                }
            }
        }
    }

}
