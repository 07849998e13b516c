package com.zaldefen.ulifeplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.signup.SignUpActivityCM;
import com.zaldefen.ulifeplus.ui.splash.GuideActivityCM;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Test fixture: a fresh account signed up and logged in through the app's own screens; a stand-in camera bound to it. */
public final class Accounts {

    public static final String PASSWORD = "abcd1234";
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** The account the last signUpAndLogIn made. */
    public static String account;

    private Accounts() {
    }

    /** Registers a fresh account through the sign-up screen, logs in with it and returns the main screen. */
    public static MainActivityCM signUpAndLogIn() throws Exception {
        String name = "u" + System.nanoTime() % 100000000L + "x" + SEQ.incrementAndGet() + "@mail.test";
        LoginActivityCM login = startApp();
        click(login, R.id.tv_signup);
        SignUpActivityCM signUp = Flows.open(Flows.nextStarted(login), SignUpActivityCM.class);
        close(login);
        type(signUp, R.id.et_account, name);
        click(signUp, R.id.btn_getVerifyCode);
        Flows.until(() -> verifyCode(name) != null);
        type(signUp, R.id.et_verifyCode, verifyCode(name));
        type(signUp, R.id.et_inputPwd, PASSWORD);
        type(signUp, R.id.et_inputPwdAgain, PASSWORD);
        signUp.findViewById(R.id.cbox_readAgreement).performClick();
        click(signUp, R.id.btn_signUp);
        login = Flows.open(Flows.nextStarted(signUp), LoginActivityCM.class);
        close(signUp);
        account = name;
        return logIn(login, name, PASSWORD);
    }

    /** Starts the app from its splash as a user would (grants, goes through the first-run guide) and returns the login screen. */
    public static LoginActivityCM startApp() throws Exception {
        // a new process: no screen of an earlier test listens, no start is pending, clicks are taken
        Field listeners = PlatModule.class.getDeclaredField("callbacks");
        listeners.setAccessible(true);
        ((Collection<?>) listeners.get(PlatModule.getInstance())).clear();
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Flows.grantStartPermissions();
        SplashActivityCM splash = Robolectric.buildActivity(SplashActivityCM.class).setup().get();
        Intent next = Flows.nextStarted(splash);
        close(splash);
        if (next.getComponent().getClassName().equals(GuideActivityCM.class.getName())) {
            GuideActivityCM guide = Flows.open(next, GuideActivityCM.class);
            ((ViewPager) guide.findViewById(R.id.guide_vp)).setCurrentItem(2);
            Flows.until(() -> guide.findViewById(R.id.btn_tologgin) != null);
            click(guide, R.id.btn_tologgin);
            next = shadowOf(guide).getNextStartedActivity();
            close(guide);
        }
        return Flows.open(next, LoginActivityCM.class);
    }

    /** Closes a screen the flow has left, as the system does once it is gone: its presenter stops listening. */
    public static void close(Activity screen) {
        screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
        new Instrumentation().callActivityOnDestroy(screen);
    }

    /** Logs in on the login screen and returns the main screen that opens. */
    public static MainActivityCM logIn(LoginActivityCM login, String name, String password) throws Exception {
        type(login, R.id.et_userName, name);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        Intent main = Flows.nextStarted(login);
        close(login);
        return Flows.open(main, MainActivityCM.class);
    }

    /** The last verification code the platform stand-in wrote to the log for the account, or null. */
    public static String verifyCode(String name) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlatformServer")) {
            if (item.msg.startsWith("verification code for " + name + ": ")) {
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** Binds the stand-in camera to the logged-in account through PlatModule and waits until DeviceManager holds it. */
    public static void bindCamera(final String uid) throws Exception {
        final Object[] result = new Object[1];
        new Thread(() -> {
            result[0] = PlatModule.getInstance().bindDevice(uid, true, uid, 0);
            PlatModule.getInstance().fetchDeviceList();
        }).start();
        Flows.until(() -> result[0] != null && DeviceManager.getInstance().findDevice(uid) != null);
    }

    /** Types into a field as the user would. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view and lets the main looper run (ButterKnife drops a click until it does). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
