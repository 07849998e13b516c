/*
 * Builds a row of three equally wide text items, one per level, and keeps the chosen level as the
 * selected state of the matching item. A tap sets the level from the item's tag and then calls the
 * listener, while setLevel called from code changes the selection without calling it.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Motion sensitivity chooser: low (0), medium (50) or high (100).
 */
public class MotionLevelView extends LinearLayout implements View.OnClickListener {
    private static final int[] LEVELS = {0, 50, 100};
    private static final String[] NAMES = {"Low", "Medium", "High"};

    private int level;
    private OnMotionLevelChangedListener listener;

    public MotionLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < LEVELS.length; i++) {
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            // Each item's tag carries its level, so setLevel and onClick find items by value
            // rather than by position.
            item.setTag(LEVELS[i]);
            item.setOnClickListener(this);
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Starting at 0 marks the Low item selected before any caller sets a level.
        setLevel(0);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        for (int i = 0; i < getChildCount(); i++) {
            // A level not in LEVELS, such as 30, is still stored but leaves every item unselected.
            getChildAt(i).setSelected((Integer) getChildAt(i).getTag() == level);
        }
    }

    public void setOnMotionLevelChangedListener(OnMotionLevelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setLevel((Integer) v.getTag());
        if (listener != null) {
            listener.onMotionChanged();
        }
    }

    public interface OnMotionLevelChangedListener {
        void onMotionChanged();
    }

    public interface OnLevelChangeListener {
        void onLevelChanged(View v, int level);
    }
}
