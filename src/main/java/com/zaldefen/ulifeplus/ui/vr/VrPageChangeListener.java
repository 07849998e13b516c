/*
 * Keeps the activity's slider cursor in step with its ViewPager: selecting page 0 shows the first
 * block image and any other page the second. The scroll callbacks are empty, so the cursor changes
 * only when a page becomes selected, not while dragging.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.R;

class VrPageChangeListener implements ViewPager.OnPageChangeListener {
    final VrPlayActivity activity;

    VrPageChangeListener(VrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ImageView cursorImg;
        if (position == 0) {
            cursorImg = activity.mCusorImg;
            cursorImg.setBackgroundResource(R.drawable.btn_sliding_block_1_normal);
        } else {
            cursorImg = activity.mCusorImg;
            cursorImg.setBackgroundResource(R.drawable.btn_sliding_block_2_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
