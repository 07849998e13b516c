/*
 * Handles taps on a row's swipe menu. The menu always closes, and the first menu item deletes that
 * row by marking it selected and then running the presenter's delete of selected files.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;

class SwipeMenuClickListener implements OnSwipeMenuItemClickListener {
    final BackPlayFileListActivity activity;

    SwipeMenuClickListener(BackPlayFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        // Taps on any other menu position only close the menu.
        if (menuPosition == 0) {
            this.activity.mPresenter.setItemSelected(adapterPosition, true);
            this.activity.mPresenter.deleteSelectedFiles();
        }
    }
}
