/*
 * Keeps the slider cursor under VrDemoActivity's two-page control pager in step with the selected
 * page. Page 0 shows the first sliding-block background and any other page the second; scroll
 * events are ignored.
 */
package com.zaldefen.ulifeplus.ui.experience;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
  final VrDemoActivity activity;

  PageChangeListener(VrDemoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int p0) {
  }

  @Override
  public void onPageScrolled(int p0, float p1, int p2) {}

  @Override
  public void onPageSelected(int p0) {
    ImageView cursorImg;
    int resId;
    if (p0 == 0) {
      cursorImg = activity.mCusorImg;
      resId = R.drawable.btn_sliding_block_1_normal;
    } else {
      cursorImg = activity.mCusorImg;
      resId = R.drawable.btn_sliding_block_2_normal;
    }
    cursorImg.setBackgroundResource(resId);
  }
}
