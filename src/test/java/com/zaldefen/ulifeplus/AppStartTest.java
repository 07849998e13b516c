/*
 * Checks, after Robolectric has created the application, that its startup left the static
 * instance, the two resource-driven settings, the ready flag, the default record code and an HTTP
 * client in place.
 */
package com.zaldefen.ulifeplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.platform.session.AppConfig;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1: the application boots through every init it calls. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void bootRunsEveryInit() {
        UlifeplusApp app = (UlifeplusApp) RuntimeEnvironment.getApplication();
        assertSame(app, UlifeplusApp.instance);
        // Both sides of these checks are read from the resources, so a change to either resource
        // value is followed without editing the test.
        assertEquals(app.getResources().getBoolean(R.bool.accessCloudModule), app.cloudModuleEnabled);
        assertEquals(app.getResources().getInteger(R.integer.user_type), UlifeplusApp.userType);
        assertTrue(AppConfig.appReady);
        // nothing stored yet: the server type falls back to 101
        assertEquals(101, AppConfig.lastRecordHandleCode);
        assertNotNull(OkGo.getInstance().getOkHttpClient());
    }
}
