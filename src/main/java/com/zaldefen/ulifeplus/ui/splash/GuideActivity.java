/*
 * Shows a three-page swipeable guide and marks the current page with three indicator images.
 * onCreate inflates the layout, binds the views through ButterKnife, records in SharedPrefs that
 * the guide has been shown, fills the fragment list, and then attaches the adapter and a
 * GuidePageListener. Swipes reach updatePointIndicator through that listener. The adapter reads
 * this activity's fragments list, so the list must be filled before the adapter is set on the
 * pager.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.splash.splashfragments.SplashFragment0;
import com.zaldefen.ulifeplus.ui.splash.splashfragments.SplashFragment1;
import com.zaldefen.ulifeplus.ui.splash.splashfragments.SplashFragment2;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

public class GuideActivity extends FragmentActivity {

    ViewPager vp;

    ImageView p1;

    ImageView p2;

    ImageView p3;

    private GuidePagerAdapter pagerAdapter;
    /**
     * Backing list for GuidePagerAdapter: its order is the page order and its size is the page
     * count.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Each page fragment is created once, together with the activity, and added to the list in
     * onCreate.
     */
    private SplashFragment0 splashFragment0 = new SplashFragment0();
    private SplashFragment1 splashFragment1 = new SplashFragment1();
    private SplashFragment2 splashFragment2 = new SplashFragment2();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // ButterKnife.bind fills vp and p1 to p3, so it must run before they are used below.
        ButterKnife.bind(this);

        // Writing false here makes SplashPresenter.onAddressReady, which reads this key with a
        // default of true, skip the guide and check auto-login instead.
        SharedPrefs.putBoolean("IS_FIRST_DOWNLOAD_APP", false);
        fragments.add(splashFragment0);
        fragments.add(splashFragment1);
        fragments.add(splashFragment2);

        // getCount returns fragments.size(), so the three adds above must come before the adapter
        // is attached.
        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new GuidePageListener(this));

    }

    /**
     * Update page indicator
     *
     * @param index the current index of page
     */
    final void updatePointIndicator(int index) {
        // The selected page gets the long dot and the other two get the plain dot. For example,
        // index 1 makes p2 long and p1 and p3 plain. An index outside 0 to 2 leaves all three
        // images unchanged.
        switch (index) {
            case 0:
                p1.setImageResource(R.drawable.splash_longpoint);
                p2.setImageResource(R.drawable.splash_point);
                p3.setImageResource(R.drawable.splash_point);
                break;
            case 1:
                p2.setImageResource(R.drawable.splash_longpoint);
                p1.setImageResource(R.drawable.splash_point);
                p3.setImageResource(R.drawable.splash_point);
                break;

            case 2:
                p3.setImageResource(R.drawable.splash_longpoint);
                p1.setImageResource(R.drawable.splash_point);
                p2.setImageResource(R.drawable.splash_point);
                break;
        }

    }

    /**
     * GuideClickListener calls this for taps on vp, and the body does nothing.
     */
    public void onViewClicked() {
    }

    /**
     * Serves pages straight from the enclosing activity's fragments list, position for position.
     */
    public class GuidePagerAdapter extends FragmentPagerAdapter {

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Logs the page count each time the pager asks for it.
            Logger.log("lm1119", "getCount: fragments.size()========> " + fragments.size());
            return fragments.size();
        }
    }


}
