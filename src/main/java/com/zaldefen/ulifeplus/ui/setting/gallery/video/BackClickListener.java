/*
 * Click handler that closes the VideoRecordPlayActivity it was given, used for the back icon of
 * that screen.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.video;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final VideoRecordPlayActivity activity;

    BackClickListener(VideoRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
