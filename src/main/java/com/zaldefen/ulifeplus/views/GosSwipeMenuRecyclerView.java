/*
 * Subclasses the library's swipe-menu RecyclerView without adding behavior, giving layouts a
 * constructor that takes context and attributes.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * The app's list with swipe menus.
 */
public class GosSwipeMenuRecyclerView extends SwipeMenuRecyclerView {

    public GosSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
