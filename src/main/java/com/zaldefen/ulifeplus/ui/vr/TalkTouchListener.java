/*
 * Push-to-talk handler: holding the mic button opens talk through the activity and shows the
 * pressed icon, and lifting or cancelling restores the icon, closes talk and resets the sound
 * button's icon from soundOn. While the platform device is offline every event is consumed with no
 * effect.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.view.MotionEvent;
import android.view.View;

import com.zaldefen.ulifeplus.R;

class TalkTouchListener implements View.OnTouchListener {
    final VrPlayActivity activity;

    TalkTouchListener(VrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!activity.platDevOnline) {
                    return true;
                }
                activity.handleTalk(true);
                activity.mSpeakTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_mic_pressed, 0, 0);
                break;
            // CANCEL shares the release path, so a gesture taken over by a parent view still ends
            // the talk.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!activity.platDevOnline) {
                    return true;
                }
                activity.mSpeakTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_mic_noraml, 0, 0);
                activity.handleTalk(false);
                // The talk channel stays closed; the sound button shows its own state again.
                if (activity.soundOn) {
                    activity.mPresenter.stopTalk();

                    activity.voiceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_sound_off, 0, 0);
                } else {
                    activity.voiceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_sound_on, 0, 0);
                }

                break;
            default:
                break;
        }
        // Consuming every event, DOWN included, is what keeps UP and CANCEL arriving here.
        return true;
    }
}
