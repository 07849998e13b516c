package com.zaldefen.ulifeplus.ui.backplay.file;

import android.graphics.Color;

import com.zaldefen.ulifeplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * Builds the swipe menu for the playback file list. Each row gets one red delete item on its right
 * side, with a width taken from a dimension resource. The item has height 0 and weight 1, so its
 * height comes from its weight in the vertical menu.
 */
class BackPlayFileMenuCreator implements SwipeMenuCreator {

    /**
     * 录像回放文件列表 菜单视图创建器
     *
     * @param act 录像回放文件列表页面
     */
    BackPlayFileMenuCreator(BackPlayFileListActivity act) {
        this.activity = act;
    }

    /**
     * 录像回放文件列表页面
     */
    final BackPlayFileListActivity activity;

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        rightMenu.setOrientation(1);
        SwipeMenuItem delete = new SwipeMenuItem(
                activity)
                .setBackground(android.R.color.holo_red_dark)
                .setText(R.string.message_delete)
                .setTextColor(Color.WHITE)
                .setWidth(activity.getResources().getDimensionPixelSize(R.dimen.w_136px))
                .setHeight(0).setWeight(1);
        rightMenu.addMenuItem(delete);
    }
}
