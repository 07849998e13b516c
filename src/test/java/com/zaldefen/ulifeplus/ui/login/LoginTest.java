/*
 * Exercises sign-up, login, remembered and automatic login, logout, region choice, the network
 * check, password reset and change, and a camera's factory password screen, driving each screen
 * under Robolectric. toast() reads the newest toast's text. Assertions made right after a click
 * expect an immediate message, while expectToast polls for messages that arrive after a request.
 * askCode waits for a verification code newer than the last one logged. Tests that change the
 * region restore the static AppConfig.serverType and two SharedPrefs keys in finally, so later
 * tests start from 101.
 */
package com.zaldefen.ulifeplus.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.platform.session.AppConfig;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.ui.devadd.NetCheckActivity;
import com.zaldefen.ulifeplus.ui.forgetpwd.ForgetPwdActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.psw.modify.MineSettingActivity;
import com.zaldefen.ulifeplus.ui.psw.modify.ModifyPswActivity;
import com.zaldefen.ulifeplus.ui.resetfactorypwd.ResetFactoryPwdActivity;
import com.zaldefen.ulifeplus.ui.setting.FeatureSettingTest;
import com.zaldefen.ulifeplus.ui.signup.SignUpActivityCM;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.views.country.SideBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInDevice;

/** B1-B12, A5: the account screens, from the app's start through the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Returns null when no toast has been shown, so callers can compare with equals without a null
     * check.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView()).getText().toString();
    }

    private static void expectToast(String text) throws Exception {
        Flows.until(() -> text.equals(toast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Asks for a code on a sign-up or forgotten-password screen and returns the new code the stand-in logged. */
    private static String askCode(Activity screen, String name) throws Exception {
        // The previous code for this name is kept so the wait ends only on a new one. Otherwise
        // the second sign-up with the same name would get the old code.
        String before = Accounts.verifyCode(name);
        Accounts.type(screen, R.id.et_account, name);
        Accounts.click(screen, R.id.btn_getVerifyCode);
        Flows.until(() -> Accounts.verifyCode(name) != null && !Accounts.verifyCode(name).equals(before));
        return Accounts.verifyCode(name);
    }

    private static void fillPasswords(Activity screen, String code, String pwd, String again) {
        Accounts.type(screen, R.id.et_verifyCode, code);
        Accounts.type(screen, R.id.et_inputPwd, pwd);
        Accounts.type(screen, R.id.et_inputPwdAgain, again);
    }

    private static SignUpActivityCM openSignUp(LoginActivityCM login) throws Exception {
        Accounts.click(login, R.id.tv_signup);
        return Flows.open(Flows.nextStarted(login), SignUpActivityCM.class);
    }

    @Test
    public void signUpNeedsTheCodeAFreeNameAndTheAgreement() throws Exception {
        SignUpActivityCM signUp = openSignUp(Accounts.startApp());
        // nanoTime makes the name unique, so the first sign-up is not refused as taken.
        String name = "s" + System.nanoTime() + "@mail.test";
        String code = askCode(signUp, name);
        // B7: the button counts down for 60 s, then can be used again
        Button get = signUp.findViewById(R.id.btn_getVerifyCode);
        // While counting down, the label must read 50s to 59s. Idling past 61 seconds then
        // restores the button and its text.
        Flows.until(() -> get.getText().toString().matches("5\\ds"));
        assertFalse(get.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(get.isEnabled());
        assertEquals(signUp.getString(R.string.get_verify_code), get.getText().toString());

        // B8: sign-up stays off until the agreement is ticked
        fillPasswords(signUp, code.equals("000000") ? "111111" : "000000", "abcd1234", "abcd1234");
        // The code filled above is 111111 when the real code is 000000, and 000000 otherwise, so
        // it always differs from the real one.
        assertFalse(signUp.findViewById(R.id.btn_signUp).isEnabled());
        signUp.findViewById(R.id.cbox_readAgreement).performClick();
        assertTrue(signUp.findViewById(R.id.btn_signUp).isEnabled());
        Accounts.click(signUp, R.id.btn_signUp);
        // A wrong code is only found by the request, so the message is polled for.
        expectToast(signUp.getString(R.string.error_verify_code_wrong));
        Accounts.type(signUp, R.id.et_verifyCode, code);
        Accounts.type(signUp, R.id.et_inputPwdAgain, "abcd1235");
        Accounts.click(signUp, R.id.btn_signUp);
        // Read straight after the click: the mismatch message must appear without waiting.
        assertEquals(signUp.getString(R.string.sign_up_input_password_again_error_tip), toast());
        fillPasswords(signUp, code, "abcdefgh", "abcdefgh");
        Accounts.click(signUp, R.id.btn_signUp);
        // Letters alone fail the format rule, whose message mentions 8 to 16, and no screen is
        // started.
        assertEquals(signUp.getString(R.string.password_format_error_tip), toast());
        assertTrue(toast().contains("8 to 16"));
        assertNull(shadowOf(signUp).getNextStartedActivity());
        fillPasswords(signUp, code, "abcd1234", "abcd1234");
        Accounts.click(signUp, R.id.btn_signUp);
        // Success starts the login screen with the new name filled in and finishes sign-up.
        LoginActivityCM login = Flows.open(Flows.nextStarted(signUp), LoginActivityCM.class);
        assertTrue(signUp.isFinishing());
        assertEquals(name, text(login, R.id.et_userName));

        // the name is taken now
        SignUpActivityCM again = openSignUp(login);
        fillPasswords(again, askCode(again, name), "abcd1234", "abcd1234");
        again.findViewById(R.id.cbox_readAgreement).performClick();
        Accounts.click(again, R.id.btn_signUp);
        expectToast(again.getString(R.string.error_account_exists));

        // B9: the agreement link opens the agreement page
        TextView links = again.findViewById(R.id.tv_readAgreement);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        // The first clickable span of the agreement text opens the web page screen, which must
        // load user_agreement_url.
        WebPageActivityCM page = Flows.open(Flows.nextStarted(again), WebPageActivityCM.class);
        WebView web = page.findViewById(R.id.webpage_webview);
        assertEquals(page.getString(R.string.user_agreement_url), shadowOf(web).getLastLoadedUrl());
        assertEquals(page.getString(R.string.user_agreement), text(page, R.id.text_title));
    }

    @Test
    public void logInIsRememberedAndTheSplashLogsInAgain() throws Exception {
        Accounts.signUpAndLogIn();
        String name = Accounts.account;
        assertEquals(name, UlifeplusApp.instance.userInfo.userName);

        // B2: the next login screen shows the last account, an empty password and login off
        LoginActivityCM login = Robolectric.buildActivity(LoginActivityCM.class).setup().get();
        assertEquals(name, text(login, R.id.et_userName));
        assertEquals("", text(login, R.id.et_password));
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        // B1: a wrong password is refused
        Accounts.type(login, R.id.et_password, "wrong1234");
        // Typing a password is enough to enable the login button.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        Accounts.click(login, R.id.btn_login);
        expectToast(login.getString(R.string.error_password_wrong));
        assertNull(shadowOf(login).getNextStartedActivity());

        // B5: show / hide the password; remember it
        EditText pwd = login.findViewById(R.id.et_password);
        login.findViewById(R.id.cbox_showPwd).performClick();
        // The show box swaps the password's transformation between HideReturns and Password on
        // each click.
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.cbox_showPwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.cbox_remPwd).performClick();
        Accounts.logIn(login, name, Accounts.PASSWORD);
        // Logging in with the remember box clicked stores REMEMBER_PWD as true.
        assertTrue(SharedPrefs.getBoolean(SharedPrefs.PrefKey.REMEMBER_PWD, false));

        // A5: the next start logs in by itself and opens the main screen
        UlifeplusApp.instance.userInfo = null;
        // With userInfo cleared, the splash must log in by itself, start the main screen and fill
        // userInfo again.
        SplashActivityCM splash = Robolectric.buildActivity(SplashActivityCM.class).setup().get();
        MainActivityCM main = Flows.open(Flows.nextStarted(splash), MainActivityCM.class);
        Accounts.close(splash);
        assertEquals(name, UlifeplusApp.instance.userInfo.userName);

        // logging out from Mine turns it off again
        Accounts.click(main, R.id.id_indicator_mine);
        Flows.until(() -> main.findViewById(R.id.mine_miv_logout) != null);
        Accounts.click(main, R.id.mine_miv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the logout dialog starts the login screen. AUTO_LOGIN is read with default
        // true, so a missing key would fail the check, and userInfo is cleared.
        assertEquals(LoginActivityCM.class.getName(), Flows.nextStarted(main).getComponent().getClassName());
        assertFalse(SharedPrefs.getBoolean(SharedPrefs.PrefKey.AUTO_LOGIN, true));
        assertNull(UlifeplusApp.instance.userInfo);
    }

    @Test
    public void theCountrySetsTheServerRegion() throws Exception {
        LoginActivityCM login = Accounts.startApp();
        try {
            Accounts.click(login, R.id.rl_country);
            Intent pick = shadowOf(login).getNextStartedActivity();
            ChooseCountryActivity choose = Flows.open(pick, ChooseCountryActivity.class);
            RecyclerView list = choose.findViewById(R.id.recyclerView);
            int all = list.getAdapter().getItemCount();
            // the side bar scrolls to the first country of the letter
            SideBar bar = choose.findViewById(R.id.sideBar);
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 8.5f / 27, 0));
            assertEquals("I", text(choose, R.id.dialog));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("India", choose.mCountryAdapter.getItem(
                    choose.mLayoutManager.findFirstVisibleItemPosition()).name);
            // Searching "Chin" leaves one country, and clearing the search brings all of them
            // back.
            Accounts.type(choose, R.id.et_search, "Chin");
            assertEquals(1, list.getAdapter().getItemCount());
            Accounts.type(choose, R.id.et_search, "");
            assertEquals(all, list.getAdapter().getItemCount());
            Accounts.type(choose, R.id.et_search, "Chin");
            Flows.until(() -> list.getChildCount() == 1);
            list.getChildAt(0).performClick();
            assertTrue(choose.isFinishing());
            // Picking the country finishes the chooser with result code 100, and the result is fed
            // back to login as the platform would deliver it.
            assertEquals(100, shadowOf(choose).getResultCode());

            shadowOf(login).receiveResult(pick, 100, shadowOf(choose).getResultIntent());
            assertEquals("China+86", text(login, R.id.tv_country));
            // The choice sets the static serverType to 102 and stores 102 and area 2 in
            // SharedPrefs.
            assertEquals(102, AppConfig.serverType);
            assertEquals(Integer.valueOf(102), SharedPrefs.get("SP_SERVER_TYPE_N", 0));
            assertEquals(Integer.valueOf(2), SharedPrefs.get("SP_SERVER_AREA_N", 0));
            // the server address is asked for again
            Flows.until(() -> AppConfig.getInstance().getServer(0) != null);
        } finally {
            // The static and stored region values are put back even if an assertion fails, so
            // later tests start on serverType 101.
            AppConfig.serverType = 101;
            SharedPrefs.remove("SP_SERVER_TYPE_N");
            SharedPrefs.remove("SP_SERVER_AREA_N");
        }
    }

    @Test
    public void theChosenRegionStaysOnTheNextStart() throws Exception {
        LoginActivityCM login = Accounts.startApp();
        try {
            Flows.tap(login.findViewById(R.id.rl_country));
            Intent pick = shadowOf(login).getNextStartedActivity();
            ChooseCountryActivity choose = Flows.open(pick, ChooseCountryActivity.class);
            RecyclerView list = choose.findViewById(R.id.recyclerView);
            Accounts.type(choose, R.id.et_search, "Chin");
            Flows.until(() -> list.getChildCount() == 1);
            Flows.tap(list.getChildAt(0));
            shadowOf(login).receiveResult(pick, 100, shadowOf(choose).getResultIntent());
            assertEquals(102, AppConfig.serverType);

            // the next start of the app, with the server area a new process begins with
            AppConfig.serverType = 101;
            // serverType is set back to 101, as a new process would start, so a 102 after startApp
            // can only come from the stored keys.
            LoginActivityCM next = Accounts.startApp();
            assertEquals("China", text(next, R.id.login_country_tv));
            assertEquals(102, AppConfig.serverType);
            assertEquals(Integer.valueOf(2), SharedPrefs.get("SP_SERVER_AREA_N", 0));

            // the region row opens a wheel of the regions; its sure applies the one picked
            Flows.tap(next.findViewById(R.id.login_country_tv));
            // The region wheel is spun with -1 and its sure button applies the pick: area 1, shown
            // as Europe.
            PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            FeatureSettingTest.spin((WheelPicker) regions.getContentView().findViewById(R.id.login_wheelpicker), -1);
            Flows.tap(regions.getContentView().findViewById(R.id.login_selectCountry_sure));
            assertFalse(regions.isShowing());
            assertEquals("Europe", text(next, R.id.login_country_tv));
            assertEquals(Integer.valueOf(1), SharedPrefs.get("SP_SERVER_AREA_N", 0));
        } finally {
            AppConfig.serverType = 101;
            SharedPrefs.remove("SP_SERVER_TYPE_N");
            SharedPrefs.remove("SP_SERVER_AREA_N");
        }
    }

    @Test
    public void aFailedLoginRunsTheNetworkCheck() throws Exception {
        Accounts.startApp();
        // The EXTRA_CODE of -101 alone makes the login screen start the network check.
        LoginActivityCM login = Robolectric.buildActivity(LoginActivityCM.class,
                new Intent().putExtra("EXTRA_CODE", -101)).setup().get();
        NetCheckActivity check = Flows.open(Flows.nextStarted(login), NetCheckActivity.class);
        View success = check.findViewById(R.id.rl_check_success);
        // Polls until the check-again button appears, then expects the success panel to be
        // visible.
        Flows.until(() -> check.findViewById(R.id.btn_check_again).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, success.getVisibility());
        assertEquals(check.getString(R.string.netcheck_check_again), text(check, R.id.btn_check_again));
    }

    @Test
    public void aForgottenPasswordIsResetWithACode() throws Exception {
        Accounts.signUpAndLogIn();
        String name = Accounts.account;
        LoginActivityCM login = Robolectric.buildActivity(LoginActivityCM.class).setup().get();
        Accounts.click(login, R.id.btn_forgetPwd);
        ForgetPwdActivityCM forget = Flows.open(Flows.nextStarted(login), ForgetPwdActivityCM.class);
        // The code is asked for on the forgotten-password screen. A wrong code yields the message
        // for -10004.
        String code = askCode(forget, name);
        fillPasswords(forget, code.equals("000000") ? "111111" : "000000", "efgh5678", "efgh5678");
        Accounts.click(forget, R.id.btn_submit);
        expectToast(ErrorMessages.getErrorMessage(-10004));
        fillPasswords(forget, code, "efgh5678", "efgh5678");
        Accounts.click(forget, R.id.btn_submit);
        // The correct code resets the password and starts login, with the reset toast shown.
        login = Flows.open(Flows.nextStarted(forget), LoginActivityCM.class);
        assertEquals(forget.getString(R.string.forget_pwd_reset_success), toast());

        Accounts.type(login, R.id.et_userName, name);
        Accounts.type(login, R.id.et_password, Accounts.PASSWORD);
        Accounts.click(login, R.id.btn_login);
        // The old password is now refused with the message for -10002, and the new one logs in.
        expectToast(ErrorMessages.getErrorMessage(-10002));
        Accounts.logIn(login, name, "efgh5678");
    }

    @Test
    public void thePasswordIsChangedFromMineThenLogsOut() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        String name = Accounts.account;
        Accounts.click(main, R.id.id_indicator_mine);
        Flows.until(() -> main.findViewById(R.id.mine_miv_setting) != null);
        Accounts.click(main, R.id.mine_miv_setting);
        MineSettingActivity setting = Flows.open(Flows.nextStarted(main), MineSettingActivity.class);
        Accounts.click(setting, R.id.minesetting_miv_modifypsw);
        ModifyPswActivity modify = Flows.open(Flows.nextStarted(setting), ModifyPswActivity.class);

        Accounts.type(modify, R.id.et_old_psw, Accounts.PASSWORD);
        Accounts.type(modify, R.id.et_new_psw, "efgh5678");
        Accounts.type(modify, R.id.et_new_psw_again, "efgh5679");
        Accounts.click(modify, R.id.btn_save_psw);
        // Mismatched new passwords are refused at once. A wrong old password is refused only after
        // the request, so that message is polled for.
        assertEquals(modify.getString(R.string.psw_bu_yi_zhi), toast());
        Accounts.type(modify, R.id.et_new_psw_again, "efgh5678");
        Accounts.type(modify, R.id.et_old_psw, "wrong1234");
        Accounts.click(modify, R.id.btn_save_psw);
        expectToast(ErrorMessages.getMessage(-10002));
        Accounts.type(modify, R.id.et_old_psw, Accounts.PASSWORD);
        Accounts.click(modify, R.id.btn_save_psw);
        // B11: changed, then logged out to the login screen
        LoginActivityCM login = Flows.open(Flows.nextStarted(modify), LoginActivityCM.class);
        // The change logs the user out: userInfo is null, and only the new password works
        // afterwards.
        assertEquals(modify.getString(R.string.modify_success), toast());
        assertNull(UlifeplusApp.instance.userInfo);
        Accounts.type(login, R.id.et_userName, name);
        Accounts.type(login, R.id.et_password, Accounts.PASSWORD);
        Accounts.click(login, R.id.btn_login);
        expectToast(ErrorMessages.getErrorMessage(-10002));
        Accounts.logIn(login, name, "efgh5678");
    }

    @Test
    public void theFactoryPasswordScreenChecksItsRules() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        Accounts.bindCamera("A99021000000001");
        // The play screen is started for the bound camera. Its modify link opens the factory
        // password screen with the uid as EXTRA_DEVICE_ID.
        PlayActivity.start(main, "A99021000000001", 0);
        PlayActivityCM play = Flows.open(Flows.nextStarted(main), PlayActivityCM.class);
        Accounts.click(play, R.id.tv_modify_psw);
        ResetFactoryPwdActivity reset = Flows.open(Flows.nextStarted(play), ResetFactoryPwdActivity.class);
        assertEquals("A99021000000001", reset.getIntent().getStringExtra("EXTRA_DEVICE_ID"));
        Accounts.type(reset, R.id.et_origin_pwd, "abcd1234");
        // A new password containing a space is refused at once with a literal format message.
        Accounts.type(reset, R.id.et_new_pwd, "ab cd123");
        Accounts.type(reset, R.id.et_confirm_pwd, "ab cd123");
        Accounts.click(reset, R.id.btn_save);
        assertEquals("密码不符合格式要求", toast());
        // With the space gone, mismatched new and confirm fields give the literal mismatch
        // message.
        Accounts.type(reset, R.id.et_new_pwd, "efgh5678");
        Accounts.click(reset, R.id.btn_save);
        assertEquals("两次输入密码不一致", toast());
        Accounts.type(reset, R.id.et_confirm_pwd, "efgh5678");
        Accounts.click(reset, R.id.btn_save);
        // With both new fields equal, the origin password abcd1234 fails after the request.
        // 12345678 is accepted, and the camera's stream password becomes efgh5678 before the
        // screen finishes.
        expectToast(reset.getString(R.string.old_psw_error));
        Accounts.type(reset, R.id.et_origin_pwd, "12345678");
        Accounts.click(reset, R.id.btn_save);
        expectToast(reset.getString(R.string.modify_success));
        assertEquals("efgh5678", StandInDevice.get("A99021000000001").setting("streamPsw"));
        Flows.until(reset::isFinishing);
    }
}
