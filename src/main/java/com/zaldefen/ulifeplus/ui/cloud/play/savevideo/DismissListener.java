/*
 * Popup-dismiss listener that keeps a reference to the save-video activity and takes no action
 * when the popup closes.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
    final SaveVideoActivity activity;

    DismissListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void onDismiss() {


    }
}
