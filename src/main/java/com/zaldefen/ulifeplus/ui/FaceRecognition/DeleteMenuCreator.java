/*
 * Builds the same right-side swipe menu for every row: one red delete item, whose index 0 is what
 * DeleteMenuItemClickListener checks for.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.zaldefen.ulifeplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {
    final FaceRecordActivity activity;

    DeleteMenuCreator(FaceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

        rightMenu.setOrientation(LinearLayout.VERTICAL);

        // Height 0 with weight 1 in a vertical menu stretches the item to the full row height, and
        // the width comes from the w_150px dimension.
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                .setBackground(android.R.color.holo_red_dark)
                .setText(R.string.message_delete).setTextColor(Color.WHITE)
                .setWidth(activity.getResources().getDimensionPixelSize(R.dimen.w_150px)).setHeight(0).setWeight(1);
        rightMenu.addMenuItem(deleteItem);

    }
}
