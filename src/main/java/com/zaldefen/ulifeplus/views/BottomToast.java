/*
 * Builds and shows a dialog that looks like a toast. It inflates the bottom_toast layout, sets the
 * given text and clears the window background. After showing, it sizes the window to 70% of the
 * screen width, pins it to the bottom and removes dimming. The returned dialog is already visible
 * and nothing here dismisses it, so the caller must.
 */
package com.zaldefen.ulifeplus.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;

public class BottomToast {

    //创建自定义Toast弹窗
    public static Dialog createBottomToast(Activity activity, String content) {
        View view;
        TextView tvToast;
        view = activity.getLayoutInflater().inflate(R.layout.bottom_toast, null);
        tvToast = (TextView) view.findViewById(R.id.tv_toast);
        Dialog alertDialog = new Dialog(activity);
        //设置去掉线条
        Context context = alertDialog.getContext();
        // The system title divider may not exist in this dialog, hence the null check before
        // making it transparent.
        int divierId = context.getResources().getIdentifier("android:id/titleDivider",null,null);
        View divider = alertDialog.findViewById(divierId);
        if(divider != null){
            divider.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
//放一个自定义布局view
        alertDialog.setContentView(view);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvToast.setText(content);
        // The window attributes below are changed after show(), and setAttributes applies them to
        // the live window.
        alertDialog.show();
        //得到对话框的窗口
        Window dialogWindow = alertDialog.getWindow();
        //得到窗口管理器
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕的高、宽
        Display d = m.getDefaultDisplay();
        // 获取对话框当前的参值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // For example, a 1080-pixel-wide display gives 756 pixels, with any fraction truncated by
        // the cast.
        p.width = (int) (d.getWidth() * 0.7);
        // 设置宽度为屏幕的0.7
        dialogWindow.setAttributes(p);//设置对话框的大小
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setDimAmount(0f);
        return alertDialog;
    }
}
