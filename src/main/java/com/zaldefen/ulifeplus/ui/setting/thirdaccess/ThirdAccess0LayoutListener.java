package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.view.View;

import com.zaldefen.ulifeplus.util.SystemBarHelper;

/**
 * Reapplies the gradient status bar after each layout change of the decor view it is registered on
 * by ThirdAccess0IdleHandler.
 */
class ThirdAccess0LayoutListener implements View.OnLayoutChangeListener {
    final ThirdAccess0IdleHandler idleHandler;

    ThirdAccess0LayoutListener(ThirdAccess0IdleHandler thirdAccess1IdleHandler) {
        this.idleHandler = thirdAccess1IdleHandler;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SystemBarHelper.setGradientStatusBar(this.idleHandler.activity);
    }
}
