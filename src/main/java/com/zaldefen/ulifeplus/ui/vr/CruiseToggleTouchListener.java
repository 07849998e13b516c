/*
 * Touch handler for the cruise button of VrPlayActivity: each press flips the activity's rendering
 * flag and its icon, and both press and release push an empty frame to the video view so it
 * redraws with the current mode and flag. Release also sets the activity's currentMode to -1
 * before that second render.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.view.MotionEvent;
import android.view.View;

import com.zaldefen.gl.VrVideoView;
import com.zaldefen.ulifeplus.R;

import java.nio.ByteBuffer;

class CruiseToggleTouchListener implements View.OnTouchListener {
    final VrPlayActivity activity;

    CruiseToggleTouchListener(VrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Zero-filled buffer of width*height*3/2 bytes, e.g. 640x480 gives 460800; this
                // render gets the rendering flag as it was before the flip below.
                ByteBuffer datum = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
                activity.mVideoView.render(datum, VrVideoView.frameWidth, VrVideoView.frameHeight, activity.currentMode, activity.rendering, true);
                if (activity.rendering) {
                    activity.cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_cruise_off, 0, 0);
                    activity.rendering = false;
                } else {
                    activity.cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_cruise_on, 0, 0);
                    activity.rendering = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                activity.currentMode = -1;
                datum = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
                activity.mVideoView.render(datum, VrVideoView.frameWidth, VrVideoView.frameHeight, activity.currentMode, activity.rendering, true);
                break;
        }
        return true;
    }
}
