/*
 * Drives the add-camera screens under Robolectric, from a scanned or picked QR label to the camera
 * showing in the main list and bound on the platform. Helpers set up the phone's state (connected
 * Wi-Fi, location, Wi-Fi scan results), draw label text as a QR bitmap and hand it to the scanner,
 * then walk each screen with next(), which checks the started Intent's class before opening it.
 * The main field is set by openScanner and read by shownOnMain and the refusal test, so a test
 * must open the scanner before those run. Time-outs are reached by advancing the main looper in
 * ten-second steps inside Flows.until.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.devadd.a4g.Add4GActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addAP.AddApActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanTipDeviceActivity;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrScanActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addqr.QrActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addwifi.AddWiFiActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.PlatformServer;
import standin.StandInDevice;

/** D1-D14: adding a camera from the device list's "+" through the app's add screens. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    /**
     * Main screen of the account that openScanner signs up. shownOnMain hands the return Intent to
     * it and reads its list, and the refusal test opens new scanners from it. It stays null until
     * openScanner runs.
     */
    private MainActivityCM main;

    /** The QR text printed on a stand-in camera (see QRCodec). */
    private static String label(String uid, String caps) {
        // For example, label("Z99000000000012", "wa") gives
        // "id=Z99000000000012&type=200&caps=wa&src=factory". Only id and caps differ between
        // tests.
        return "id=" + uid + "&type=200&caps=" + caps + "&src=factory";
    }

    private static Bitmap qr(String text) throws Exception {
        // ZXing is asked for a 240 by 240 matrix, the same size as the bitmap, so each pixel reads
        // one matrix cell.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] px = new int[240 * 240];
        for (int i = 0; i < px.length; i++) {
            // Pixels are filled row by row: index i is column i % 240 and row i / 240, so i = 241
            // reads cell (1, 1). Set cells become opaque black and the rest opaque white.
            px[i] = m.get(i % 240, i / 240) ? 0xff000000 : 0xffffffff;
        }
        return Bitmap.createBitmap(px, 240, 240, Bitmap.Config.ARGB_8888);
    }

    /** The phone is on this Wi-Fi, with location on. */
    private static void onWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric shadows set what the app reads back: a connected Wi-Fi network as the active
        // one, its SSID, and GPS enabled. aFailedAddOffersTheNetworkCheckAndTheSettings turns GPS
        // off again after calling this.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The phone's Wi-Fi scan sees this hotspot. */
    private static void hotspot(String ssid) {
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Replaces the whole scan result list with one open network of this SSID, so the app sees
        // no other hotspot.
        shadowOf(wm).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance(ssid, "02:00:00:00:00:01", "[ESS]", -40, 2437)));
    }

    /** Logs in and opens the scanner from the device list's "+". */
    private ZxingCaptureActivity openScanner() throws Exception {
        // Signs up and logs in on every call, and keeps the resulting main screen in the field for
        // shownOnMain.
        main = Accounts.signUpAndLogIn();
        Accounts.click(main, R.id.right_img);
        // The "+" at R.id.right_img must start the scanner. Flows.open turns that started Intent
        // into a live activity.
        return Flows.open(Flows.nextStarted(main), ZxingCaptureActivity.class);
    }

    /** Logs in, opens the scanner and shows it the code. */
    private ZxingCaptureActivity scan(String text) throws Exception {
        ZxingCaptureActivity capture = openScanner();
        // The bitmap goes straight to the scan fragment's analyze, so no camera preview is
        // involved.
        capture.scanFragment.analyze(qr(text));
        return capture;
    }

    /**
     * Unlike a bare Flows.open, this first checks that the started Intent names cls. A test that
     * lands on the wrong screen then fails on the class names.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent intent = Flows.nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Flows.open(intent, cls);
    }

    /**
     * Shared middle of the Wi-Fi flows: from the way screen through Wi-Fi selection to the screen
     * cls, which must be the one the chosen way starts.
     */
    private static <T extends Activity> T enterWifi(AddWayActivity way, String psw, Class<T> cls) throws Exception {
        Accounts.click(way, R.id.btn_add_dev);
        WifiSelectActivity wifi = next(way, WifiSelectActivity.class);
        Accounts.type(wifi, R.id.et_wifi_psw, psw);
        ((CheckBox) wifi.findViewById(R.id.check_box_rempsw)).setChecked(true);
        // The remember box is ticked before continuing. This is why the first test finds the
        // password under savepsw in SharedPrefs.
        Accounts.click(wifi, R.id.btn_step_notice);
        return next(wifi, cls);
    }

    /** The add screen went to the main screen, which lists the camera, now on the account. */
    private void shownOnMain(Activity add, String uid) throws Exception {
        // The add screen must start the main screen. Because main already exists, the Intent is
        // handed to it through onNewIntent by reflection instead of opening a second instance.
        Intent back = Flows.nextStarted(add);
        assertEquals(MainActivityCM.class.getName(), back.getComponent().getClassName());
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, back));
        RecyclerView list = main.findViewById(R.id.id_lr);
        // Polls until the list shows exactly one camera and the device manager knows this uid,
        // then checks that the platform binds it to the current account.
        Flows.until(() -> rows(list) == 1 && DeviceManager.getInstance().findDevice(uid) != null);
        assertTrue(PlatformServer.isBound(Accounts.account, uid));
    }

    private static int rows(RecyclerView list) {
        // Measures and lays out at a fixed 480 by 800, so the RecyclerView has a size before its
        // adapter is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // One adapter item is not counted as a camera: with one camera bound the adapter reports 2
        // and this returns 1.
        return list.getAdapter().getItemCount() - 1;
    }

    /** The app's toasts show their text in a TextView of their own. */
    private static void toast(Activity activity, int res) throws Exception {
        // Polls instead of checking once, because the toast may follow a request. It compares
        // text, so an earlier toast with other text does not satisfy it.
        Flows.until(() -> ShadowToast.getLatestToast() != null
                && activity.getString(res).equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
    }

    @Test
    public void scanAWifiCameraThenAddItBySmartConfig() throws Exception {
        onWifi("Home-2G");
        ZxingCaptureActivity capture = scan(label("Z99000000000012", "wa"));
        AddWayActivity way = next(capture, AddWayActivity.class);
        // The label with caps "wa" must set addType to 1 before the Wi-Fi add screen is reached.
        assertEquals(1, AddDeviceInfo.getInfo().addType);
        Flows.until(() -> way.findViewById(R.id.iv_type).getHeight() > 0); // the camera's picture
        AddWiFiActivityCM add = enterWifi(way, "secret99", AddWiFiActivityCM.class);
        assertEquals("secret99", SharedPrefs.getString("savepsw", ""));
        shownOnMain(add, "Z99000000000012");
        // The camera took the phone's current SSID, which onWifi set to Home-2G.
        assertEquals("Home-2G", StandInDevice.get("Z99000000000012").setting("ssid"));
    }

    @Test
    public void aFailedSmartConfigCanBeRetried() throws Exception {
        onWifi("Cafe"); // a network the camera does not have: the search times out
        AddWayActivity way = next(scan(label("Z99000000000022", "wa")), AddWayActivity.class);
        AddWiFiActivityCM add = enterWifi(way, "cafe-pw", AddWiFiActivityCM.class);
        // Each poll moves the main looper's clock ten seconds forward, so the search time-out
        // fires without real waiting. The loop ends once the failure dialog with its network check
        // entry is showing.
        Flows.until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.net_check) != null;
        });
        // Cancelling the failure dialog leaves the add screen open, so its retry button can be
        // tapped.
        ShadowDialog.getLatestDialog().cancel();
        Flows.tap(add.findViewById(R.id.btn_qr_add)); // the retry button
        // After the retry the status text is hidden and the searching animation shows again.
        assertEquals(View.INVISIBLE, add.findViewById(R.id.tv_qr_status).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_qr_gif).getVisibility());
    }

    @Test
    public void aSharedCodeFromTheGalleryBindsAtOnce() throws Exception {
        // No label is scanned here: the code comes from a picture file, with src=share and caps w.
        ZxingCaptureActivity capture = openScanner();
        File picture = new File(capture.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr("id=Z99000000000011&type=200&caps=w&src=share").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // R.id.right_text must start a gallery pick. The result is fed back with receiveResult, as
        // the picker would return it.
        Accounts.click(capture, R.id.right_text);
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A shared code binds straight from the scanner screen with no way screen, so both the
        // success toast and the return to main come from capture.
        toast(capture, R.string.bind_dev_success);
        shownOnMain(capture, "Z99000000000011");
    }

    /** Scans the camera's label, picks the QR way and enters the Wi-Fi password: the screen shows the code. */
    private QrActivityCM qrScreen(String uid, String psw) throws Exception {
        // The label has caps "wq". Tapping the way panel then opens the way selection screen.
        AddWayActivity way = next(scan(label(uid, "wq")), AddWayActivity.class);
        Flows.tap(way.findViewById(R.id.rl_way)); // the way panel opens the other ways
        WaySelectActivity select = next(way, WaySelectActivity.class);
        Accounts.click(select, R.id.rl_qr);
        // Choosing the QR way finishes the selection screen and sets addType to 2. The next step
        // still starts from way.
        assertTrue(select.isFinishing());
        assertEquals(2, AddDeviceInfo.getInfo().addType);
        QrActivityCM qrScreen = enterWifi(way, psw, QrActivityCM.class);
        // The continue button is polled until it is enabled, so callers can read the image.
        Flows.until(() -> qrScreen.findViewById(R.id.has_notice_btn).isEnabled());
        return qrScreen;
    }

    /** The text of the code on the screen, as a camera reads it. */
    private static String codeOnScreen(QrActivityCM qrScreen) throws Exception {
        ImageView shown = qrScreen.findViewById(R.id.qr_image);
        // The callback writes into a one-element array because an anonymous class cannot assign
        // the method's local. seen[0] stays null if onAnalyzeFailed is called instead.
        final String[] seen = new String[1];
        CodeUtils.AnalyzeCallback camera = new CodeUtils.AnalyzeCallback() {
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                seen[0] = result;
            }

            public void onAnalyzeFailed() {
            }
        };
        // The displayed bitmap is saved as a PNG because analyzeBitmap takes a file path. Decoding
        // what the ImageView shows checks the code the user would actually hold up.
        File screen = new File(qrScreen.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            ((BitmapDrawable) shown.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CodeUtils.analyzeBitmap(screen.getPath(), camera);
        return seen[0];
    }

    @Test
    public void anotherWayShowsAQrCodeForTheCamera() throws Exception {
        onWifi("Neighbour");
        QrActivityCM qrScreen = qrScreen("Z99000000000013", "nursery-pw");
        String code = codeOnScreen(qrScreen);
        assertEquals("cfg=1&id=Z99000000000013&ssid=Neighbour&pwd=nursery-pw", code);
        assertTrue(StandInDevice.get("Z99000000000013").readQrCode(code)); // the user holds the phone to the camera
        // The user continues to the bind screen only after the camera has read the code.
        Accounts.click(qrScreen, R.id.has_notice_btn);
        AddQrScanActivityCM add = next(qrScreen, AddQrScanActivityCM.class);
        shownOnMain(add, "Z99000000000013");
        assertEquals("Neighbour", StandInDevice.get("Z99000000000013").setting("ssid"));
    }

    @Test
    public void aCameraShownANetworkItDoesNotHaveIsNotFound() throws Exception {
        onWifi("Cafe");
        QrActivityCM qrScreen = qrScreen("Z99000000000021", "cafe-pw");
        // The camera refuses a code naming a network it does not have, so the add screen must give
        // up.
        assertFalse(StandInDevice.get("Z99000000000021").readQrCode(codeOnScreen(qrScreen)));
        Accounts.click(qrScreen, R.id.has_notice_btn);
        AddQrScanActivityCM add = next(qrScreen, AddQrScanActivityCM.class);
        // Ten-second looper steps let the bind search time out, after which the status text
        // becomes visible.
        Flows.until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return add.findViewById(R.id.tv_qr_status).getVisibility() == View.VISIBLE;
        });
        // The camera stays unbound and keeps its earlier SSID, Home-2G.
        assertFalse(PlatformServer.get().isBound("Z99000000000021"));
        assertEquals("Home-2G", StandInDevice.get("Z99000000000021").setting("ssid"));
    }

    @Test
    public void addThroughTheCamerasHotspot() throws Exception {
        // The hotspot name is "VR-" followed by uid characters 8 to 23. For this 28-character uid
        // those are sixteen zeros, giving "VR-0000000000000000".
        String uid = "Z990000000000000000000000014";
        onWifi("Home-2G");
        hotspot("VR-" + uid.substring(8, 24));
        AddWayActivity way = next(scan(label(uid, "a")), AddWayActivity.class);
        // A label with caps "a" alone must set addType 7, and its Wi-Fi step leads to the hotspot
        // add screen.
        assertEquals(7, AddDeviceInfo.getInfo().addType);
        Accounts.click(way, R.id.btn_add_dev);
        WifiSelectActivity wifi = next(way, WifiSelectActivity.class);
        Accounts.type(wifi, R.id.et_wifi_psw, "garage-pw");
        Accounts.click(wifi, R.id.btn_step_notice);
        // The started Intent is taken before the phone joins the hotspot and opened after, so the
        // hotspot screen starts with the phone already on the camera's network.
        Intent ap = Flows.nextStarted(wifi);
        onWifi("VR-" + uid.substring(8, 24)); // the phone joins the camera's hotspot
        AddApActivityCM add = Flows.open(ap, AddApActivityCM.class);
        // the camera got the home Wi-Fi; the phone is still on the hotspot, so the app asks to change back
        Flows.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Home-2G", StandInDevice.get(uid).setting("ssid"));
        // Confirming the dialog must open the system Wi-Fi settings. The test then puts the phone
        // back on Home-2G itself before retrying the bind.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, Flows.nextStarted(add).getAction());
        onWifi("Home-2G");
        Accounts.click(add, R.id.btn_qr_add);
        shownOnMain(add, uid);
    }

    @Test
    public void addAWiredCameraFoundOnTheLan() throws Exception {
        AddWayActivity way = next(scan(label("Z99000000000015", "l")), AddWayActivity.class);
        // Caps "l" set addType 3 and send the way screen to the wired tip screen instead of Wi-Fi
        // selection.
        assertEquals(3, AddDeviceInfo.getInfo().addType);
        Accounts.click(way, R.id.btn_add_dev);
        AddLanTipDeviceActivity tip = next(way, AddLanTipDeviceActivity.class);
        Accounts.click(tip, R.id.btn_add_lan);
        AddLanActivityCM add = next(tip, AddLanActivityCM.class);
        shownOnMain(add, "Z99000000000015");
    }

    @Test
    public void add4GCamera() throws Exception {
        // A label with caps "gu" skips the way screen: the scanner opens the 4G add screen
        // directly.
        Add4GActivityCM add = next(scan(label("Z99000000000016", "gu")), Add4GActivityCM.class);
        Accounts.click(add, R.id.btn_step_link);
        toast(add, R.string.bind_dev_success);
        shownOnMain(add, "Z99000000000016");
    }

    @Test
    public void takeOverACameraBoundToAnotherAccount() throws Exception {
        // The camera is bound under a first account. scan() then signs up and logs in again, so
        // the add below runs under the later login.
        Accounts.signUpAndLogIn();
        Accounts.bindCamera("Z99000000000017");
        String first = Accounts.account;
        Add4GActivityCM add = next(scan(label("Z99000000000017", "gu")), Add4GActivityCM.class);
        // isUnbind must read false for a camera already bound to the first account.
        assertFalse(AddDeviceInfo.getInfo().isUnbind);
        Accounts.click(add, R.id.btn_step_link);
        shownOnMain(add, "Z99000000000017");
        // After the take-over, the first account no longer holds the camera.
        assertFalse(PlatformServer.isBound(first, "Z99000000000017"));
    }

    @Test
    public void aFailedAddOffersTheNetworkCheckAndTheSettings() throws Exception {
        onWifi("Home-2G");
        // GPS is turned off after onWifi turned it on, so the way screen shows its location
        // dialog.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AddWayActivity way = next(scan(label("Z99000000000018", "a")), AddWayActivity.class);
        // location is off: the dialog leads to its settings
        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button leads to location settings. Idling the looper lets queued starts
        // run.
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent location;
        // Other screens may have been started first, so started Intents are drained until one
        // carries the location settings action. The check fails if none is left.
        do {
            location = shadowOf(way).getNextStartedActivity();
        } while (location != null && !Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(location.getAction()));
        assertTrue(location != null);
        // onWifi turns GPS back on for the rest of the flow.
        onWifi("Home-2G");
        WifiSelectActivity wifi;
        Accounts.click(way, R.id.btn_add_dev);
        wifi = next(way, WifiSelectActivity.class);
        // The change link must open the system Wi-Fi settings. The selection screen stays open and
        // continues.
        Accounts.click(wifi, R.id.tv_wifi_change);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, Flows.nextStarted(wifi).getAction());
        Accounts.click(wifi, R.id.btn_step_notice);
        // no hotspot of this camera is in sight: the search times out
        AddApActivityCM add = next(wifi, AddApActivityCM.class);
        // Advances ten seconds per poll until the failure dialog shows.
        Flows.until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog failed = ShadowDialog.getLatestDialog();
        failed.findViewById(R.id.net_check).performClick();
        Intent check = Flows.nextStarted(add);
        assertEquals(NetCheckActivity.class.getName(), check.getComponent().getClassName());
        // The network check is told where it came from: TYPE_FROM must be 2, and 0 is the default
        // returned when the extra is absent.
        assertEquals(2, check.getIntExtra("TYPE_FROM", 0));
    }

    @Test
    public void codesThatCannotBeAddedAreRefused() throws Exception {
        // Text that is not a label is refused with add_dev_qr_error, and the scanner closes.
        ZxingCaptureActivity capture = scan("just some text");
        toast(capture, R.string.add_dev_qr_error);
        assertTrue(capture.isFinishing());
        // a camera of the other region's app
        capture = Flows.open(new Intent(main, ZxingCaptureActivity.class), ZxingCaptureActivity.class);
        capture.scanFragment.analyze(qr(label("A99000000000002", "w")));
        toast(capture, R.string.dev_not_support_en_app);
        // a camera the platform does not know
        capture = Flows.open(new Intent(main, ZxingCaptureActivity.class), ZxingCaptureActivity.class);
        // For a uid the platform does not know, the test only checks that the scanner closes.
        capture.scanFragment.analyze(qr(label("Z99000000000099", "w")));
        // capture is reassigned below, so this screen is kept in its own final variable for the
        // poll.
        final ZxingCaptureActivity unknown = capture;
        Flows.until(unknown::isFinishing);
        // a camera already on this account
        Accounts.bindCamera("Z99000000000019");
        capture = Flows.open(new Intent(main, ZxingCaptureActivity.class), ZxingCaptureActivity.class);
        capture.scanFragment.analyze(qr(label("Z99000000000019", "w")));
        toast(capture, R.string.dev_already_bind_yourself);
    }

    @Test
    public void anOffline4GCameraIsNotAdded() throws Exception {
        Add4GActivityCM add = next(scan(label("Z99000000000018", "gu")), Add4GActivityCM.class);
        Accounts.click(add, R.id.btn_step_link);
        // Ten-second looper steps let the add run out until the dev_add_fail toast shows. The
        // camera must then be unbound.
        Flows.until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return ShadowToast.getLatestToast() != null && add.getString(R.string.dev_add_fail)
                    .equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        });
        assertFalse(PlatformServer.get().isBound("Z99000000000018"));
    }
}
