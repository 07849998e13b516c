/*
 * Builds the swipe menu for each gallery row: the left menu is not touched, and the right menu
 * gets one delete item whose width comes from a dimension resource.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.zaldefen.ulifeplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {
    final GalleryActivity activity;

    DeleteMenuCreator(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        rightMenu.setOrientation(LinearLayout.VERTICAL);

        // A zero height with weight 1 inside the vertical menu makes the item fill the menu's
        // height instead of using a fixed size.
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
