/*
 * Builds custom toasts whose view is a single TextView styled from app resources. Each method
 * makes a new Toast and stores it in the static field, so cancelToast reaches only the most
 * recently shown one.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldefen.ulifeplus.R;

public class ToastUtil
{

    /**
     * Holds only the last toast created; an earlier toast is not cancelled when this field is
     * overwritten.
     */
    static Toast toast;

    public static void showToast(Context context, CharSequence content, int duration)
    {
        toast = new Toast(context);
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setTextColor(context.getResources().getColor(android.R.color.white));
        // The dimension resource is read in pixels and applied with COMPLEX_UNIT_PX, so it is not
        // scaled again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.w_28px));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.toast_bg_shape);
        toast.setView(textView);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Same styling as showToast, but the text comes from a string resource id.
     */
    public static void showToastResId(Context context, int resId, int duration)
    {
        toast = new Toast(context);
        TextView textView = new TextView(context);
        textView.setText(resId);
        textView.setTextColor(context.getResources().getColor(android.R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.w_28px));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.toast_bg_shape);
        toast.setView(textView);
        toast.setDuration(duration);
        toast.show();
    }

    public static void showGravityToast(Context context, CharSequence content, int duration, int gravity)
    {
        toast = new Toast(context);
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setTextColor(context.getResources().getColor(android.R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.w_28px));
        textView.setGravity(Gravity.CENTER);
        // This second color call replaces the white set two lines above, so the text shows in
        // colorAccent.
        textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        textView.setBackgroundResource(R.drawable.toast_bg_shape_s);
        toast.setView(textView);
        // Places the toast with the given gravity and zero x and y offsets.
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * iconId is a drawable resource drawn to the left of the text, and pxId is a dimension
     * resource id for the padding, not a pixel value; no text color or background is set, and the
     * duration is always long.
     */
    public static void showIconToast(Context context, int iconId, String warnInfo, int pxId)
    {
        toast = new Toast(context);
        TextView textView = new TextView(context);
        textView.setText(warnInfo);
        textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(iconId), null, null, null);
        textView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(pxId));
        textView.setGravity(Gravity.CENTER);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void cancelToast()
    {
        // Clearing the field after cancel makes a second call do nothing.
        if (toast != null)
        {
            toast.cancel();
            toast = null;
        }
    }

}
