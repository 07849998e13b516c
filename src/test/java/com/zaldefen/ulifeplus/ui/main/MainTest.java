package com.zaldefen.ulifeplus.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.platform.session.PlatformSessionManager;
import app.platform.session.listener.PlatformEventListener;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obravia.platform.api.result.PlatResult;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.cloud.request.result.CreateOrderResult;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.ui.devadd.ZxingCaptureActivity;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.message.center.MessageCenterActivityCM;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.psw.modify.MineSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;
import com.zaldefen.ulifeplus.ui.update.UpdateActivityCM;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivityCM;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.PlatformServer;

/** C1-C18 and L1-L4: the main screen, its device list and Mine tab, and the platform session behind them. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void deviceListShowsBoundCamerasAndOpensTheirScreens() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        RecyclerView list = main.findViewById(R.id.id_lr);
        Flows.until(() -> main.findViewById(R.id.rl_no_device).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list));

        String uid = "A99000000000041";
        bindPlainCamera(uid);
        // L3: pushes for this camera are off on the platform before the list is synced
        boolean[] pushSet = {false};
        PlatformEventListener set = r -> pushSet[0] |= r.getPlatCmd() == PlatResult.PlatCmd.setDevPushStatus && r.getResponseCode() == 0;
        PlatModule.getInstance().addCallback(set);
        PlatModule.getInstance().updateDevices(new String[] {uid}, new boolean[] {false});
        Flows.until(() -> pushSet[0]);
        PlatModule.getInstance().removeCallback(set);
        pull(list);
        Flows.until(() -> rows(list) == 1);
        View row = list.getChildAt(1);
        assertEquals("Porch light", ((TextView) row.findViewById(R.id.tv_dev_name)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.img_dev_view_offline_tag).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_no_device).getVisibility());
        // C3: capabilities asked of the camera; C9: the platform offers newer firmware
        Device device = DeviceManager.getInstance().findDevice(uid);
        Flows.until(() -> device.getDevCap() != null && device.hasDevNewUpdate);
        Flows.until(() -> !pushOpen(device));
        Flows.until(() -> rows(list) == 1
                && list.getChildAt(1).findViewById(R.id.view_version_tag).getVisibility() == View.VISIBLE);

        row = list.getChildAt(1);
        row.performClick();
        assertStarted(main, PlayActivityCM.class, uid);
        row.findViewById(R.id.ibtn_play).performClick();
        assertStarted(main, PlayActivityCM.class, uid);
        row.findViewById(R.id.ibtn_msg).performClick();
        assertStarted(main, MessageCenterActivityCM.class, uid);
        row.findViewById(R.id.ibtn_setting).performClick();
        assertStarted(main, DevSettingActivityCM.class, uid);
        Accounts.click(main, R.id.right_img);
        assertEquals(ZxingCaptureActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // C10: another screen asks for live view
        main.onNewIntent(new Intent().putExtra("EXTRA_NEW_INTENT_TYPE", 1003).putExtra("EXTRA_DEVICE_ID", uid));
        assertStarted(main, PlayActivityCM.class, uid);
        // C12: one back press only warns (a second one within 2 s ends the process)
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tip), toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewerAppIsOffered() throws Exception {
        byte[] apk = "a newer build".getBytes("UTF-8");
        PlatformServer.get().publishApp(2, "2.0", "Faster live view", apk);
        try {
            MainActivityCM main = Accounts.signUpAndLogIn();
            Intent update = Flows.nextStarted(main);
            assertEquals(UpdateActivityCM.class.getName(), update.getComponent().getClassName());
            UpdateInfo info = (UpdateInfo) update.getSerializableExtra("EXTRA_UPDATE_INFO");
            assertEquals("2.0", info.getNewVersionName());
            assertEquals("Faster live view", info.getUpdateContent());
            assertEquals(String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))), info.getMd5());
        } finally {
            PlatformServer.get().publishApp(0, null, null, null);
        }
    }

    @Test
    public void statusPushesNetworkChangesAndALostSessionAreFollowed() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        RecyclerView list = main.findViewById(R.id.id_lr);
        String uid = "A99000000000042";
        bindPlainCamera(uid);
        pull(list);
        Flows.until(() -> rows(list) == 1);
        int[] fetched = {0};
        PlatformEventListener counter = r -> fetched[0] += r.getPlatCmd() == PlatResult.PlatCmd.getDeviceList ? 1 : 0;
        PlatModule.getInstance().addCallback(counter);

        // L4: the camera goes off, the platform pushes its status and the row shows it offline
        PlatformServer.get().setOnline(uid, false);
        Flows.until(() -> offlineTag(list) == View.VISIBLE);
        assertEquals(0, fetched[0]);
        // C2: from the second push on, the list is fetched again 5 s after the last one
        PlatformServer.get().setOnline(uid, true);
        Flows.until(() -> fetched[0] >= 1 && offlineTag(list) == View.INVISIBLE);

        // C2: offline the rows go offline at once; the list is fetched when the network is back
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager net = shadowOf(cm);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        net.setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flows.until(() -> offlineTag(list) == View.VISIBLE);
        int before = fetched[0];
        net.setActiveNetworkInfo(wifi);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flows.until(() -> fetched[0] > before && offlineTag(list) == View.INVISIBLE);
        PlatModule.getInstance().removeCallback(counter);

        // L1: the server lost the session; the heartbeat's -20002 makes PlatModule log in again, keeping the devices
        String session = PlatformSessionManager.getInstance().getSessionId();
        PlatformServer.get().dropSessions();
        Flows.until(() -> !session.equals(PlatformSessionManager.getInstance().getSessionId()));
        assertNotNull(DeviceManager.getInstance().findDevice(uid));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aJustAddedCameraIsNamed() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        RecyclerView list = main.findViewById(R.id.id_lr);
        DeviceNameInputDialog dialog = addByFactoryCode(main, "Z99000000000043");
        Flows.tap(dialog.findViewById(R.id.iv_select_name)); // the list of names opens under the field
        PopupWindow names = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(names.isShowing());
        Flows.tap(dialog.findViewById(R.id.rl_rename)); // a tap on the blank area closes it
        assertFalse(names.isShowing());
        EditText name = dialog.findViewById(R.id.et_dev_name);
        name.setText("Kitchen door");
        Flows.tap(dialog.findViewById(R.id.btn_confirm));
        Flows.until(() -> rows(list) == 1 && "Kitchen door".equals(
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_dev_name)).getText().toString()));
        assertFalse(dialog.isShowing());
        // a second camera added on the same screen: its dialog names it, and the first one's name is taken
        DeviceNameInputDialog second = addByFactoryCode(main, "Z99000000000045");
        name = second.findViewById(R.id.et_dev_name);
        name.setText("Kitchen door");
        second.findViewById(R.id.btn_confirm).performClick();
        assertEquals(main.getString(R.string.repeat_name), toast());
        name.setText("Garage door");
        second.findViewById(R.id.btn_confirm).performClick();
        Flows.until(() -> "Garage door".equals(DeviceManager.getInstance().findDevice("Z99000000000045").deviceName));
        assertEquals("Kitchen door", DeviceManager.getInstance().findDevice("Z99000000000043").deviceName);
    }

    /** Scans the camera's factory code from the list's "+", binds it as the add screens do and returns the naming dialog. */
    private static DeviceNameInputDialog addByFactoryCode(MainActivityCM main, String uid) throws Exception {
        Accounts.click(main, R.id.right_img);
        ZxingCaptureActivity capture = Flows.open(Flows.nextStarted(main), ZxingCaptureActivity.class);
        BitMatrix code = new QRCodeWriter().encode("id=" + uid + "&type=200&caps=w&src=factory", BarcodeFormat.QR_CODE, 240, 240);
        int[] px = new int[240 * 240];
        for (int i = 0; i < px.length; i++) {
            px[i] = code.get(i % 240, i / 240) ? 0xff000000 : 0xffffffff;
        }
        ((CaptureFragment) ReflectionHelpers.getField(capture, "scanFragment")).analyze(Bitmap.createBitmap(px, 240, 240, Bitmap.Config.ARGB_8888));
        Flows.nextStarted(capture); // on to the ways of adding it
        String generated = AddDeviceInfo.getInfo().devName;
        bindPlainCamera(uid);
        main.onNewIntent(new Intent().putExtra("EXTRA_NEW_INTENT_TYPE", 1001));
        Flows.until(() -> ShadowDialog.getLatestDialog() instanceof DeviceNameInputDialog && ShadowDialog.getLatestDialog().isShowing());
        DeviceNameInputDialog dialog = (DeviceNameInputDialog) ShadowDialog.getLatestDialog();
        assertEquals(generated, ((EditText) dialog.findViewById(R.id.et_dev_name)).getText().toString());
        return dialog;
    }

    @Test
    public void mineTabShowsTheAccountAndItsPagesAndLogsOut() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        Accounts.click(main, R.id.id_indicator_mine);
        Flows.until(() -> main.findViewById(R.id.mine_tv_username) != null
                && main.findViewById(R.id.mine_tv_username).isShown());
        assertEquals(Accounts.account, ((TextView) main.findViewById(R.id.mine_tv_username)).getText().toString());

        Accounts.click(main, R.id.mine_miv_feedback);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageActivityCM.class.getName(), page.getComponent().getClassName());
        assertEquals(main.getString(R.string.feedback_list_url_en), page.getStringExtra("EXTRA_URL"));
        assertTrue(page.getBooleanExtra("EXTRA_IS_CACHE", false));
        Accounts.click(main, R.id.mine_miv_FAQ);
        assertEquals(main.getString(R.string.faq_url_en), shadowOf(main).getNextStartedActivity().getStringExtra("EXTRA_URL"));
        Accounts.click(main, R.id.mine_miv_user_agreement);
        page = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.user_agreement_url), page.getStringExtra("EXTRA_URL"));
        assertEquals(main.getString(R.string.local_uri), page.getStringExtra("EXTRA_LOCAL_URI"));
        Accounts.click(main, R.id.mine_miv_setting);
        assertEquals(MineSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // C18: log out through the dialog; cancelled, nothing changes
        Accounts.click(main, R.id.mine_miv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Flows.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(UlifeplusApp.instance.userInfo);
        assertFalse(main.isFinishing());
        Accounts.click(main, R.id.mine_miv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = Flows.nextStarted(main);
        assertEquals(LoginActivityCM.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(SharedPrefs.getBoolean(SharedPrefs.PrefKey.LOGGED_OUT, false));
        assertFalse(SharedPrefs.getBoolean(SharedPrefs.PrefKey.AUTO_LOGIN, true));
        assertFalse(PlatformServer.pushRegistered(Accounts.account));
        assertNull(UlifeplusApp.instance.userInfo);
        assertTrue(DeviceManager.getInstance().getDevices().isEmpty());
        // the next start does not log in by itself
        SplashActivityCM splash = Robolectric.buildActivity(SplashActivityCM.class).setup().get();
        Intent next = Flows.nextStarted(splash);
        Accounts.close(splash);
        assertEquals(LoginActivityCM.class.getName(), next.getComponent().getClassName());

        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens asked for before the logout finished
        }
        // L2: the next login opens the net connection again and registers this phone for pushes
        Accounts.logIn(Flows.open(next, LoginActivityCM.class), Accounts.account, Accounts.PASSWORD);
        Flows.until(() -> PlatformServer.pushRegistered(Accounts.account));
        assertFalse(SharedPrefs.getBoolean(SharedPrefs.PrefKey.LOGGED_OUT, true));
    }

    @Test
    public void storeBridgesItsPageAndItsPaymentsEndUnpaid() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        // the store tab is hidden; its indicator still opens the store
        assertEquals(View.GONE, main.findViewById(R.id.id_indicator_mall).getVisibility());
        Accounts.click(main, R.id.id_indicator_mall);
        MallActivityCM mall = Flows.open(shadowOf(main).getNextStartedActivity(), MallActivityCM.class);
        WebView web = mall.findViewById(R.id.onLineWebView);
        String url = main.getString(R.string.online_store_url) + "?isApp=1";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // the page answers the bridge through alert(): its title, search, and what to share
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        alert(web, "{\"Method\":0,\"URL\":\"" + url + "\",\"Title\":\"Cameras\",\"HasSearch\":true}");
        alert(web, "{\"Method\":1,\"URL\":\"http://127.0.0.1/goods/1\",\"Title\":\"Dome\",\"Content\":\"A dome camera\",\"Picture\":\"\"}");
        assertEquals("Cameras", ((TextView) mall.findViewById(R.id.text_title)).getText().toString());

        // C19: search, my page, back out of the search
        Accounts.click(mall, R.id.right_img_search);
        assertEquals("javascript:naBridgeOpenSearch()", shadowOf(web).getLastLoadedUrl());
        mall.onBackPressed();
        assertEquals("javascript:naBridgeOutSearch()", shadowOf(web).getLastLoadedUrl());
        Accounts.click(mall, R.id.right_img_my);
        assertEquals("javascript:naBridgeGoUser()", shadowOf(web).getLastLoadedUrl());
        // C20: share the page
        Accounts.click(mall, R.id.right_img);
        Intent share = shadowOf(mall).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A dome camera\nhttp://127.0.0.1/goods/1", share.getStringExtra(Intent.EXTRA_TEXT));

        // C21, C22: an order the page hands over, paid with WeChat and with Alipay
        String uid = "A99000000000044";
        bindPlainCamera(uid);
        String order = createOrder(uid);
        mall.payWithPayReqJSon("{\"PayMent\":2,\"OrderId\":\"" + order + "\"}");
        Flows.until(() -> mall.getString(R.string.weixin_not_installed).equals(toast()));
        mall.sendBroadcast(new Intent("PAY_RESULT").putExtra("errCode", 0)); // WeChat's result entry: paid
        Flows.until(() -> ("http://127.0.0.1/dashboard-store/pay/wechat/check?isApp=1&order_id=" + order).equals(shadowOf(web).getLastLoadedUrl()));
        mall.payWithPayReqJSon("{\"PayMent\":1,\"OrderId\":\"" + order + "\"}");
        Flows.until(() -> mall.getString(R.string.pay_cancel).equals(toast()));
        mall.payWithPayReqJSon("{\"OrderId\":\"\"}");
        assertEquals(mall.getString(R.string.pay_failed), toast());
        // back with no page to go back to closes the store
        mall.onBackPressed();
        assertTrue(mall.isFinishing());
    }

    /** The text of the last toast, plain or with the app's own text view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Sends the page's alert() to the store screen's chrome client, as the WebView does. */
    private static void alert(WebView web, String json) {
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", json, new JsResult(r -> { }));
    }

    /** Creates an unpaid cloud-plan order for the camera on the payment server; returns its number. */
    private static String createOrder(String uid) throws Exception {
        String[] order = new String[1];
        PlatformEventListener listener = r -> {
            if (r instanceof CreateOrderResult) {
                order[0] = ((CreateOrderResult) r).orderId;
            }
        };
        PlatModule.getInstance().addCallback(listener);
        PlatModule.getInstance().sendTokenRequest(uid, "m7", "1", "4.99");
        Flows.until(() -> order[0] != null);
        PlatModule.getInstance().removeCallback(listener);
        return order[0];
    }

    /** Binds the camera as the add flows do for a plain camera (device type 1, the platform's name). */
    private static void bindPlainCamera(String uid) throws Exception {
        Object[] result = new Object[1];
        new Thread(() -> result[0] = PlatModule.getInstance().bindDevice(uid, true, "", 1)).start();
        Flows.until(() -> result[0] != null);
    }

    /** Pulls the list down from its top, as a user refreshes it. */
    private static void pull(RecyclerView list) throws Exception {
        rows(list);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Lays the list out and returns its device rows (the refresh header is not one). */
    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getAdapter().getItemCount() - 1;
    }

    /** Whether the device lets its camera's alarms through as pushes (the flag the list sync sets). */
    private static boolean pushOpen(Device device) throws Exception {
        Field open = Device.class.getDeclaredField("pushMsgOpen");
        open.setAccessible(true);
        return open.getBoolean(device);
    }

    private static int offlineTag(RecyclerView list) {
        rows(list);
        return list.getChildAt(1).findViewById(R.id.img_dev_view_offline_tag).getVisibility();
    }

    private static void assertStarted(MainActivityCM main, Class<?> screen, String uid) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(uid, next.getStringExtra("EXTRA_DEVICE_ID"));
    }
}
