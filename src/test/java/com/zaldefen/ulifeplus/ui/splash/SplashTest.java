/*
 * Checks the start-up paths of SplashActivityCM with Robolectric. Refused permissions lead to the
 * app's system settings page. A first run resolves a server address and shows the three-page guide
 * once. A failed address request opens login with the error code. A main screen whose app mode was
 * reset restarts the splash. Each test builds its own splash with startSplash, but SharedPrefs,
 * AppConfig, AppManager and PlatformServer state carry over between tests in the JVM, so the
 * first-run test clears its keys itself.
 */
package com.zaldefen.ulifeplus.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;

import app.platform.session.AppConfig;
import app.platform.session.model.ServerAddress;

import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.AppManager;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.PlatformServer;

/** A2-A7: the splash screen, the first-run guide and the reset of a broken app state. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * setup creates, starts and resumes the activity. By the time it returns, the splash has
     * requested permissions or started its next screen, which the tests read from the shadow.
     */
    private SplashActivityCM startSplash() {
        return Robolectric.buildActivity(SplashActivityCM.class).setup().get();
    }

    @Test
    public void refusedPermissionsOfferTheSettings() {
        SplashActivityCM splash = startSplash();
        // The test answers under request code 5 with the same permission array the activity asked
        // for, marking every entry as denied.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(5, shadowOf(splash).getLastRequestedPermission().requestCode);
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Drains the intent started by the permission request, so the later getNextStartedActivity
        // returns the settings intent.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        splash.onRequestPermissionsResult(5, asked, refused);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button must open the app's details page, with data of "package:" followed
        // by this package's name, and must finish the splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything the click posted runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartResolvesTheServerThenShowsTheGuideOnce() throws Exception {
        // a fresh install (the stored settings outlive a test in this JVM)
        SharedPrefs.remove("IS_FIRST_DOWNLOAD_APP");
        SharedPrefs.remove(SharedPrefs.PrefKey.AUTO_LOGIN);
        // Grants the start-up permissions up front so the splash goes on past its permission
        // request.
        Flows.grantStartPermissions();
        SplashActivityCM splash = startSplash();
        // With the first-run key removed, the splash opens the guide and not login. By this point
        // the server entry at index 0 has been filled in.
        Intent guide = Flows.nextStarted(splash);
        assertEquals(GuideActivityCM.class.getName(), guide.getComponent().getClassName());
        // the appGetBSAddress reply named this machine
        ServerAddress server = AppConfig.getInstance().getServer(0);
        assertNotNull(server);
        // The address is passed as the failure message, so a mismatch prints what was stored.
        assertTrue(server.address, server.address.startsWith("127.0.0.1:"));

        GuideActivityCM guideScreen = Flows.open(guide, GuideActivityCM.class);
        ViewPager pager = guideScreen.findViewById(R.id.guide_vp);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages, then waits for the login button to exist before it
        // is clicked.
        pager.setCurrentItem(2);
        Flows.until(() -> guideScreen.findViewById(R.id.btn_tologgin) != null);
        guideScreen.findViewById(R.id.btn_tologgin).performClick();
        assertEquals(LoginActivityCM.class.getName(),
                shadowOf(guideScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guideScreen.isFinishing());

        // the next start skips the guide
        Intent login = Flows.nextStarted(startSplash());
        assertEquals(LoginActivityCM.class.getName(), login.getComponent().getClassName());
        assertFalse(login.hasExtra("EXTRA_CODE"));
    }

    @Test
    public void failedAddressRequestOpensLoginWithTheCode() {
        SplashActivityCM splash = startSplash();
        // Feeds the presenter an appGetBSAddress reply carrying -101 directly, without a server
        // round trip. The splash must pass that value on as the login's EXTRA_CODE and finish.
        splash.mPresenter.OnPlatformEvent(new PlatResult(PlatResult.PlatCmd.appGetBSAddress, 0, -101, null));
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivityCM.class.getName(), login.getComponent().getClassName());
        assertEquals(-101, login.getIntExtra("EXTRA_CODE", 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void brokenAppStateRestartsTheSplash() throws Exception {
        // a logged-in phone whose push registration is gone
        MainActivityCM loggedIn = Accounts.signUpAndLogIn();
        // Unregisters push and waits until PlatformServer no longer records it for the account, so
        // any later registration must come from the restart below.
        PlatModule.getInstance().unregisterPush();
        Flows.until(() -> !PlatformServer.pushRegistered(Accounts.account));
        Accounts.close(loggedIn);
        // The mode is set to -1 after the logged-in screen is closed. A new main screen then
        // finishes at once and starts the splash, leaving the mode at -1 until a splash runs.
        AppManager.getInstance().setMode(-1);
        MainActivityCM main = Robolectric.buildActivity(MainActivityCM.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(SplashActivityCM.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, AppManager.getInstance().getMode());
        // the push token is registered with the platform again
        Flows.until(() -> PlatformServer.pushRegistered(Accounts.account));
        // the splash sets the app back to mode 1 when it roots the task
        startSplash();
        assertEquals(1, AppManager.getInstance().getMode());
    }
}
