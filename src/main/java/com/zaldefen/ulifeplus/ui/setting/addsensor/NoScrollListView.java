/*
 * Measures a ListView to the full height of its rows so an enclosing scroll view does the
 * scrolling, and keeps the parent from intercepting drags that move more sideways than vertically.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import ulife.zaldefen.com.loglib.Logger;

public class NoScrollListView extends ListView {
    private float lastDownX;
    private float lastDownY;

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.log("NoScrollListView", "dispatchTouchEvent=" + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // Distances are measured from the last ACTION_DOWN: for a down at (100, 200) and a
                // move to (160, 220), deltaX 60 beats deltaY 20, so the parent is told not to
                // intercept.
                float deltaX = Math.abs(lastDownX - ev.getX());
                float deltaY = Math.abs(lastDownY - ev.getY());
                // 横向滑动时，禁止父布局拦截事件
                if (deltaX > deltaY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastDownX = ev.getX();
                lastDownY = ev.getY();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits the 30 bits a MeasureSpec keeps for
        // size; with AT_MOST, ListView measures every row and reports their total height instead
        // of a bounded one.
        int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
