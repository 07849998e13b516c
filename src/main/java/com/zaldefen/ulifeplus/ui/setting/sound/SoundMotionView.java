package com.zaldefen.ulifeplus.ui.setting.sound;

/**
 * showLevel receives 0, 33, 50 or 100 from the presenter. onSaveFinished reports the outcome of the
 * set reply.
 */
interface SoundMotionView {
    void showLevel(int level);
    void onSaveFinished(boolean success);
}
