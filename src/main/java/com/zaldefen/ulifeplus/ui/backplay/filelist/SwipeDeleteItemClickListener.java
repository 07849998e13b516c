/*
 * Deletes a row from its swipe menu. It closes the menu, and for menu item 0 (the delete item that
 * DeleteSwipeMenuCreator adds) it marks the row selected and runs the presenter's bulk delete.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;

/**
 * RecycleView滑动Item删除事件监听
 */
class SwipeDeleteItemClickListener implements OnSwipeMenuItemClickListener {

    final FileListActivity activity;

    SwipeDeleteItemClickListener(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Closeable closeable, int position, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        // Any rows already selected are deleted together with this one, since deleteSelectedFile
        // takes every selected row.
        if (menuPosition == 0) {
            activity.mPresenter.setItemSelected(position, true);
            activity.mPresenter.deleteSelectedFile();
        }
    }
}
