/*
 * Runnable that passes the fixed margin values 50, 50 and -20 to the activity's setTabMargins for
 * its tab layout.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

class TabLayoutScroller implements Runnable {

    final FileListActivity activity;

    TabLayoutScroller(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setTabMargins(activity.tabLayout, 50, 50, -20);
    }
}
