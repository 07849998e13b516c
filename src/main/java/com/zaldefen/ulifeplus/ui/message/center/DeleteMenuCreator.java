/*
 * Builds the swipe menu for each message row: a single red Delete item with white text is added on
 * the right side, while the left menu is left empty.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.graphics.Color;

import com.zaldefen.ulifeplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {
    final MessageCenterActivity activity;

    DeleteMenuCreator(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        swipeRightMenu.setOrientation(SwipeMenu.VERTICAL);
        // Height 0 with weight 1 lets the item take the menu's full height in the vertical layout;
        // the width comes from a dimension resource rather than a fixed pixel count.
        swipeRightMenu.addMenuItem(new SwipeMenuItem(activity)
                .setBackground(android.R.color.holo_red_dark)
                .setText(R.string.message_delete)
                .setTextColor(Color.WHITE)
                .setWidth(
                        activity.getResources().getDimensionPixelSize(R.dimen.w_100px))
                .setHeight(0)
                .setWeight(1)
        );
    }
}
