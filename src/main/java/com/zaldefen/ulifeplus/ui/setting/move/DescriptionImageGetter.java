package com.zaldefen.ulifeplus.ui.setting.move;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Resolves the description's img src, a drawable resource id written as text, at its own size.
 */
class DescriptionImageGetter implements Html.ImageGetter {
    final SettingMoveMotionActivity activity;

    DescriptionImageGetter(SettingMoveMotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = activity.getResources().getDrawable(Integer.parseInt(source));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
