package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A bottom tab: text with its icon on top; the chosen tab is selected and its icon fully opaque.
 */
public class ShadeView extends TextView {

    public ShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    public void setIconAlpha(float alpha) {
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                drawable.mutate().setAlpha((int) (127 + 128 * alpha));
            }
        }
    }
}
