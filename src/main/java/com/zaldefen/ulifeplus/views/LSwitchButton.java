package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;

import com.suke.widget.SwitchButton;

/**
 * The app's switch, usable from layouts and from code.
 */
public class LSwitchButton extends SwitchButton {

    public LSwitchButton(Context context) {
        super(context);
    }

    public LSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
