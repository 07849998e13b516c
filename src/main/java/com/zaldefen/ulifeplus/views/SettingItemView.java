/*
 * Builds a horizontal row in a fixed child order: the left text taking the spare width, the right
 * text, a hidden check box, the switch when android:checkable is true, and the indicator. The
 * indicator shows only when no switch was built. Changes of the switch are passed on to the row's
 * own listener, with the row as the source.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

/**
 * A settings row: left text (android:text), right text, an indicator, a switch when
 * android:checkable is true, and a check box shown once it is set.
 */
public class SettingItemView extends LinearLayout implements SwitchButton.OnCheckedChangeListener {
    /**
     * Read back by index in this order: 0 is the text and 1 is checkable.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.checkable};

    private final TextView leftText;
    private final TextView rightText;
    private final TextView indicator;
    private final CheckBox box;
    private SwitchButton switchButton;
    private OnCheckedChangeListener listener;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        leftText = new TextView(context);
        leftText.setText(a.getText(0));
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        addView(rightText);
        box = new CheckBox(context);
        // Not clickable, so only setBoxChecked changes it, and it stays gone until that is called.
        box.setClickable(false);
        box.setVisibility(GONE);
        addView(box);
        // Decided once here: in a row built without a switch, setChecked does nothing and
        // isChecked stays false.
        if (a.getBoolean(1, false)) {
            switchButton = new SwitchButton(context);
            switchButton.setOnCheckedChangeListener(this);
            addView(switchButton);
        }
        indicator = new TextView(context);
        indicator.setText("\u203A");
        indicator.setVisibility(switchButton == null ? VISIBLE : GONE);
        addView(indicator);
        // Recycled only after both attributes are read.
        a.recycle();
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    public void setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
    }

    public void setBoxChecked(boolean checked) {
        // The first call makes the box visible, and it stays visible whether checked or not.
        box.setVisibility(VISIBLE);
        box.setChecked(checked);
    }

    public boolean getBoxChecked() {
        return box.isChecked();
    }

    public void setChecked(boolean checked) {
        if (switchButton != null) {
            switchButton.setChecked(checked);
        }
    }

    public boolean isChecked() {
        // False both when the switch is off and when there is no switch.
        return switchButton != null && switchButton.isChecked();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (listener != null) {
            listener.onCheckedChanged(this, isChecked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SettingItemView view, boolean isChecked);
    }
}
