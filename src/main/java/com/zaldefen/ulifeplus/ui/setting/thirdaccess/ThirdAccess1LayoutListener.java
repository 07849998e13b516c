/*
 * Reapplies the gradient status bar to the skills screen each time its decor view lays out again.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.view.View;

import com.zaldefen.ulifeplus.util.SystemBarHelper;

class ThirdAccess1LayoutListener implements View.OnLayoutChangeListener {
    final ThirdAccess1IdleHandler idleHandler;

    ThirdAccess1LayoutListener(ThirdAccess1IdleHandler thirdAccess1IdleHandler) {
        this.idleHandler = thirdAccess1IdleHandler;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Reaches the activity through the idle handler's field, so each layout change restyles
        // the same screen the handler was made for.
        SystemBarHelper.setGradientStatusBar(this.idleHandler.activity);
    }
}
