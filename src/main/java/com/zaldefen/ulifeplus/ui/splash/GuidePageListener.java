/*
 * Keeps the guide's dot indicator in step with the pager. Each page selection is logged and passed
 * to GuideActivity.updatePointIndicator, while scroll progress and scroll state changes are
 * ignored.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.support.v4.view.ViewPager;

import ulife.zaldefen.com.loglib.Logger;

class GuidePageListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.log("ContentValues", "onPageSelected: position ===========> " + position);
        activity.updatePointIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
