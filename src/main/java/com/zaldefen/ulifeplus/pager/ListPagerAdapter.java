/*
 * Shows a fixed list of prebuilt views as ViewPager pages: instantiateItem adds the view at the
 * position to the container and returns that same view as the page key, so isViewFromObject is an
 * identity check and destroyItem just detaches it.
 */
package com.zaldefen.ulifeplus.pager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ListPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();

    /**
     * The list is kept by reference, not copied.
     */
    public ListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container,
                            int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
