/*
 * Hosts the app's main screen: a bottom bar of ShadeView indicators switches between a device-list
 * fragment and a mine fragment in the R.id.id_fl container. The mall indicator is hidden, and when
 * used it opens MallActivity instead of a fragment. Fragments are added with their simple class
 * name as tag, so a recreated activity finds them again rather than stacking new copies. At start
 * it may request permissions and, when auto update is on, registers as a PlatModule listener whose
 * version reply arrives in OnPlatformEvent; onDestroy unregisters it. onNewIntent refreshes the
 * list or opens playback depending on an intent type.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.platform.session.listener.PlatformEventListener;
import app.platform.sdk.core.model.AppVersionInfo;

import com.obravia.platform.api.result.CheckAppVersionResult;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.device.ThreadPools;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.PermissionUtils;
import com.zaldefen.ulifeplus.views.ShadeView;

import java.util.ArrayList;
import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

public class MainActivity extends BaseActivity implements PlatformEventListener {

    ShadeView mIdIndicatorCamera;
    ShadeView mIdIndicatorMall;
    ShadeView mIdIndicatorMine;

    /**
     * Indicators in the order camera, mall, mine; resetIndicators clears every entry, the hidden
     * mall one included.
     */
    List<ShadeView> indicators;
    /**
     * Index 0 holds the device list and index 1 the mine page; tab 2 is handled by switchTab
     * without touching this list.
     */
    List<Fragment> fragments;
    /**
     * Zero at start, so the first back press is always more than 2000 ms later and only shows the
     * exit tip.
     */
    long lastBackPressTime;
    /**
     * Index of the visible fragment; since it starts at 0, the first switchTab(0) finds current
     * and next identical and simply adds the device list.
     */
    int currentTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        indicators = new ArrayList<>();
        indicators.add(mIdIndicatorCamera);
        indicators.add(mIdIndicatorMall);
        indicators.add(mIdIndicatorMine);

        // A fresh start builds new fragments; after recreation the fragment manager already holds
        // the old ones, so they are looked up by the tags switchTab gave them.
        if (savedInstanceState == null) {
            fragments = new ArrayList<>();
            Fragment fragment0 = new DefaultDevListFragment();
            Fragment fragment1 = new DefaultMineFragment();
            fragments.add(fragment0);
            fragments.add(fragment1);
        } else {
            Logger.log("push_msg", "getDeviceList::2222");
            fragments = new ArrayList<>();
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment0 = fm.findFragmentByTag(DefaultDevListFragment.class.getSimpleName());
            Fragment fragment1 = fm.findFragmentByTag(DefaultMineFragment.class.getSimpleName());

            // A fragment that was never shown before the save was never added, so no tag matches
            // and a new instance takes its place.
            fragment0 = fragment0 == null ? new DefaultDevListFragment() : fragment0;
            fragment1 = fragment1 == null ? new DefaultMineFragment() : fragment1;
            fragments.add(fragment0);
            fragments.add(fragment1);
        }

        resetIndicators();
        mIdIndicatorCamera.setChecked(true);
        mIdIndicatorCamera.setIconAlpha(1.0f);
        switchTab(0);

        boolean isModelE = AppUtils.isFeatureDisabled();
        // Permissions are requested only when AppUtils.isFeatureDisabled() is true and no earlier
        // request was recorded; needsRequest then decides whether any are still missing.
        if(isModelE && !PermissionUtils.hasRequested()) {
            boolean needsRequest = PermissionUtils.needsRequest(this);
            if (needsRequest) {
                PermissionUtils.request(this);
            }
        }

        //隐藏商城导航
        mIdIndicatorMall.setVisibility(View.GONE);
        checkAppUpdate();
    }

    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.id_indicator_camera) {
            setStatusBar(R.color._FED518);
            resetIndicators();
            mIdIndicatorCamera.setChecked(true);
            mIdIndicatorCamera.setIconAlpha(1.0f);
            switchTab(0);

        } else if (i == R.id.id_indicator_mall) {
            // The mall opens as its own activity, so indicators, status bar and currentTab keep
            // their values.
            switchTab(2);

        } else if (i == R.id.id_indicator_mine) {
            setStatusBar(R.color.white);
            resetIndicators();
            mIdIndicatorMine.setChecked(true);
            mIdIndicatorMine.setIconAlpha(1.0f);
            switchTab(1);

        }
    }

    @Override
    public void onBackPressed() {
        // Double press to leave: presses at 0 ms and 1500 ms give the tip and then the exit path,
        // while a second press at 2500 ms only shows the tip again and restarts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showToast(getString(R.string.exit_tip));
        } else {
            // The activity is not finished here; PlatModule.connectAsync is started with a
            // MainLoadingCallback bound to this activity.
            PlatModule.getInstance().connectAsync(this, true, new MainLoadingCallback(this));
        }
    }

    private void resetIndicators() {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setChecked(false);
            indicators.get(i).setIconAlpha(0);
        }
    }

    private void switchTab(int position) {
        if (position==2){
            MallActivity.start(this,getString(R.string.online_store_page_title),getString(R.string.online_store_url));
        }else {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            Fragment currentFragment = fragments.get(currentTab);
            Fragment showNextFragment = fragments.get(position);
            // Different fragments: hide the current one and either add the next with its
            // class-name tag on its first visit or show it again.
            if (currentFragment != showNextFragment) {
                if (!showNextFragment.isAdded()) {
                    trans.hide(currentFragment)
                            .add(R.id.id_fl, showNextFragment, showNextFragment.getClass().getSimpleName());
                } else {
                    trans.hide(currentFragment).show(showNextFragment);
                }
            } else {
                // Current and next are the same only before that fragment was added, as in the
                // first switchTab(0); a later tap on the active tab commits an empty transaction.
                if (!showNextFragment.isAdded()) {
                    trans.add(R.id.id_fl, showNextFragment, showNextFragment.getClass().getSimpleName());
                    trans.show(showNextFragment);
                }
            }
            trans.commit();
            currentTab = position;

        }

    }

    @Override
    protected void setStatusBar() {
        setStatusBar(R.color._FED518);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The type is -1 when the extra is missing, which matches no branch.
        int type = intent.getIntExtra("EXTRA_NEW_INTENT_TYPE", -1);

        if ((1001 == type) || (1002 == type)) {
            // 刷新设备列表
            DevListFragment devListFragment = (DevListFragment) fragments.get(0);
            devListFragment.mIdLr.refresh();
            if ((1001 == type) && !AddDeviceInfo.getInfo().isShareAdd) {
                // For 1001 outside the share-add flow, a second task runs 1000 ms later on the
                // base handler with the same fragment.
                mHandler.postDelayed(new PendingDeviceRefreshTask(this, devListFragment), 1000);
            }

        } else if (1003 == type) {
            // 打开设备监控界面
            PlayActivity.start(this, intent.getStringExtra("EXTRA_DEVICE_ID"), 0);
        }
    }

    // The disconnect before exit has finished: close the main screen.
    final void onLoginComplete() {
        finish();
    }

    /**
     * Registers this activity as a PlatModule listener only when auto update is enabled; the
     * version answer comes back through OnPlatformEvent.
     */
    private void checkAppUpdate() {
        boolean autoUpdate = UpdateInfo.getInstance().isAutoUpdate();
        if (autoUpdate) {
            PlatModule.getInstance().addCallback(this);
            PlatModule.getInstance().updateDevice("", getPackageName());
        }
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {
        int responseCode = result.getResponseCode();
        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        // Only a successful checkAppVersion reply is handled; every other event reaching this
        // listener is ignored.
        if (PlatResult.PlatCmd.checkAppVersion == platCmd && responseCode == 0) {
            CheckAppVersionResult checkResult = (CheckAppVersionResult) result;
            AppVersionInfo appVersionInfo = checkResult.getAppVersion();
            UpdateInfo updateInfo = UpdateInfo.getInstance();
            updateInfo.setApkUrl(appVersionInfo.apkUrl);
            updateInfo.setNewVersionName(appVersionInfo.versionName);
            updateInfo.setNewVersionCode(appVersionInfo.versionCode);
            updateInfo.setUpdateContent(appVersionInfo.updateContent);

            // The reply is stored in the UpdateInfo singleton first; e.g. a server code of 42 over
            // an installed 41 starts UpdateCheckTask on the network pool, while 41 or less stops
            // here.
            boolean updatable = updateInfo.getNewVersionCode() > AppUtils.getVersionCode(this);
            if (updatable) {
                ThreadPools.getNetworkPool().execute(new UpdateCheckTask(this, updateInfo));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in checkAppUpdate; this runs even when auto update never
        // added it.
        PlatModule.getInstance().removeCallback(this);
    }
}
