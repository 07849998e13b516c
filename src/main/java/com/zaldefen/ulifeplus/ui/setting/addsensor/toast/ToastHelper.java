/*
 * Shows a short toast at the bottom of the screen. Instead of the default toast layout, it uses a
 * fixed 320 by 60 pixel centred text view styled with app colours and dimensions.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.toast;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldefen.ulifeplus.R;

public class ToastHelper {

    public static void showToast(Context context, String msg) {
        Toast toast = new Toast(context);
        TextView tv = new TextView(context);
        tv.setWidth(320);
        tv.setHeight(60);
        tv.setText(msg);
        tv.setTextColor(context.getResources().getColor(R.color.mainButtonNormalColor));
        // COMPLEX_UNIT_PX uses the dimension's pixel size as the text size directly, so the
        // already-converted value is not scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.w_32px));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(context.getResources().getColor(R.color.mine_background));
        toast.setView(tv);
        toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
    }

}
