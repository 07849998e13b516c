/*
 * Builds the right-hand swipe menu for each list row. The menu has one red delete item, which
 * SwipeDeleteItemClickListener handles as menu position 0.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.zaldefen.ulifeplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class DeleteSwipeMenuCreator implements SwipeMenuCreator {

    final FileListActivity activity;

    DeleteSwipeMenuCreator(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

        rightMenu.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 in a vertical menu makes the item stretch to the full row
        // height. The width comes from a dimension resource.
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                .setBackground(android.R.color.holo_red_dark)
                .setText(R.string.message_delete)
                .setTextColor(Color.WHITE)
                .setWidth(activity.getResources().getDimensionPixelSize(R.dimen.w_136px))
                .setHeight(0)
                .setWeight(1);
        rightMenu.addMenuItem(deleteItem);
    }
}
