/*
 * Wires each CompoundButton child to this group as it is added and keeps one checked id,
 * unchecking the other buttons whenever one is checked, either by a tap or through check. The
 * updating flag blocks the callbacks that the group's own setChecked loop causes. The notify flag
 * lets setCheckWithoutNotif change the choice without calling the listener.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A radio group over its CompoundButton children that can also check a button without telling
 * the listener.
 */
public class RadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private int checkedId = View.NO_ID;
    private boolean notify = true;
    private boolean updating;
    private OnCheckedChangeListener listener;

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            if (button.getId() == View.NO_ID) {
                // Buttons need distinct ids because the group tells them apart only by id.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(this);
            // A button that is already checked when added takes over the choice, unchecks the
            // others and is reported.
            if (button.isChecked()) {
                setChecked(button.getId());
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (updating) {
            return;
        }
        if (isChecked) {
            setChecked(button.getId());
        } else if (button.getId() == checkedId) {
            updating = true;
            button.setChecked(true);
            updating = false;
        }
    }

    public void check(int id) {
        // NO_ID is let through even when it is already current, so it always clears every button.
        if (id != checkedId || id == View.NO_ID) {
            setChecked(id);
        }
    }

    public void setCheckWithoutNotif(int id) {
        notify = false;
        check(id);
        notify = true;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void setChecked(int id) {
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(child.getId() == id);
            }
        }
        // Cleared before the listener runs, so any check the listener makes goes through the
        // normal path.
        updating = false;
        checkedId = id;
        if (notify && listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
