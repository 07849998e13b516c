/*
 * Builds the whole row in code from three styled attributes: a weighted title, right text, right
 * picture, an optional switch and a chevron indicator, from left to right. Switch changes go
 * through ItemViewCheckListener, and the caller's listener is kept in onSwitchChangeListener.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

/**
 * One settings row: title (android:text), right text, a selectable right picture (android:src),
 * an indicator and, when android:checkable is true, a switch.
 */
public class ItemView extends LinearLayout {
    /**
     * Indices 0, 1 and 2 into this array are used below as src, text and checkable.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.checkable};

    private final TextView rightText;
    private final ImageView rightPic;
    private final TextView indicator;
    private SwitchButton switchButton;
    /**
     * Package-private, so other classes in this package can read it; stays null until
     * setOnCheckedChangeListener is called.
     */
    OnCheckedChangeListener onSwitchChangeListener;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        TextView title = new TextView(context);
        title.setText(a.getText(1));
        // Width 0 with weight 1 makes the title take all the space the other children leave,
        // pushing them to the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        addView(rightText);
        rightPic = new ImageView(context);
        rightPic.setImageDrawable(a.getDrawable(0));
        // The picture is shown only when android:src was set.
        rightPic.setVisibility(a.hasValue(0) ? VISIBLE : GONE);
        addView(rightPic);
        if (a.getBoolean(2, false)) {
            switchButton = new SwitchButton(context);
            switchButton.setOnCheckedChangeListener(new ItemViewCheckListener(this));
            addView(switchButton);
        }
        indicator = new TextView(context);
        indicator.setText("\u203A");
        // The chevron appears only when the row has neither a switch nor a picture.
        indicator.setVisibility(switchButton == null && !a.hasValue(0) ? VISIBLE : GONE);
        addView(indicator);
        a.recycle();
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public void setRightPicSelected(boolean selected) {
        rightPic.setSelected(selected);
    }

    public boolean isRightPicSelected() {
        return rightPic.isSelected();
    }

    public void setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
    }

    public void setChecked(boolean checked) {
        // Without android:checkable there is no switch: setting the state is ignored and
        // isChecked() reports false.
        if (switchButton != null) {
            switchButton.setChecked(checked);
        }
    }

    public boolean isChecked() {
        return switchButton != null && switchButton.isChecked();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onSwitchChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ItemView v, boolean isChecked);
    }

    public interface OnItemCheckedListener extends OnCheckedChangeListener {
    }
}
