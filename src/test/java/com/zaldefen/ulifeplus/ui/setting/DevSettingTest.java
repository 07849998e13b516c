/*
 * Tests the device settings hub, DevSettingActivityCM, and the screens it opens, then reads the
 * results back from the platform, DeviceManager and the camera's settings. openHub signs up and
 * binds a camera, hubOf binds one to the account already logged in, and hubFrom finds the camera's
 * row button in the main list by its device name, taps it and builds the hub from the intent that
 * tap started, saving the controller in the static hub field. From there openFrom taps a view and
 * builds the next activity from the intent it started, while openFromIntent stops at the intent
 * for screens checked only by their extras. Small helpers read view text, switch state and the
 * latest toast, register extra accounts, count stored alarm messages and set the phone's Wi-Fi.
 */
package com.zaldefen.ulifeplus.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.push.PushModule;
import com.zaldefen.ulifeplus.push.event.PushMsgListener;
import com.zaldefen.ulifeplus.push.event.QueryAllPushMsgEvent;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.ui.devadd.streampsw.StreamPswActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.configwifi.ConfigWifiSelect;
import com.zaldefen.ulifeplus.ui.setting.configwifi.ap.ApConfigWifiActivity;
import com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig.OfflineConfigActivityCM;
import com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig.OnlineConfigActivityCM;
import com.zaldefen.ulifeplus.ui.setting.devinfo.DevInfoActivityCM;
import com.zaldefen.ulifeplus.ui.setting.devinfo.ModifyDevNameActivityCM;
import com.zaldefen.ulifeplus.ui.setting.netinfo.NetInfoActivity;
import com.zaldefen.ulifeplus.ui.setting.share.ShareActivityCM;
import com.zaldefen.ulifeplus.ui.setting.wifiquicklink.WifiQuickLinkActivity;
import com.zaldefen.ulifeplus.ui.signup.SignUpActivityCM;
import com.zaldefen.ulifeplus.views.SettingItemView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;
import standin.StandInAp;
import standin.StandInDevice;

/** H1-H14, H29-H31, H41: the device settings hub and the screens it opens (info, firmware, network, Wi-Fi, sharing). */
@RunWith(RobolectricTestRunner.class)
public class DevSettingTest {

    /**
     * Controller of the hub that hubFrom last opened; public and static so tests can pause, resume
     * or close it, and each call to hubFrom replaces it.
     */
    public static ActivityController<DevSettingActivityCM> hub;

    /** Signs up, binds the camera and taps its settings button in the device list. */
    static DevSettingActivityCM openHub(String uid) throws Exception {
        Accounts.signUpAndLogIn();
        return hubOf(uid);
    }

    /** Binds the camera to the logged-in account and opens its settings from the device list. */
    static DevSettingActivityCM hubOf(String uid) throws Exception {
        Accounts.bindCamera(uid);
        // A new main screen is set up so its device list holds the camera just bound, and
        // ibtn_setting picks that row's settings button.
        return hubFrom(Robolectric.buildActivity(MainActivityCM.class).setup().get(), uid, R.id.ibtn_setting);
    }

    /** Taps the button of the camera's row in the device list and opens the settings hub. */
    public static DevSettingActivityCM hubFrom(MainActivityCM main, String uid, int button) throws Exception {
        // The row is matched by the name DeviceManager holds for the device; if the camera is not
        // found, reading deviceName throws here.
        String name = DeviceManager.getInstance().findDevice(uid).deviceName;
        // The row may not be shown yet, so the button is polled for; it is looked up again for the
        // click because the lambda's result is not kept.
        Flows.until(() -> rowButton(main.getWindow().getDecorView(), name, button) != null);
        rowButton(main.getWindow().getDecorView(), name, button).performClick();
        // The hub is built from the intent the click started, so it carries the app's own extras.
        hub = Robolectric.buildActivity(DevSettingActivityCM.class, Flows.nextStarted(main)).setup();
        return hub.get();
    }

    /** The button of the device list row that shows this name. */
    public static View rowButton(View view, String name, int button) {
        // A view with the requested id matches only if its parent also holds a tv_dev_name reading
        // exactly name; a button in another camera's row returns null and the search goes on
        // elsewhere.
        if (view.getId() == button) {
            TextView shown = ((View) view.getParent()).findViewById(R.id.tv_dev_name);
            return shown != null && shown.getText().toString().equals(name) ? view : null;
        }
        // The loop condition ends at once for plain views, so only ViewGroups are descended, and
        // the first match in depth-first order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowButton(((ViewGroup) view).getChildAt(i), name, button);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the view, takes the intent that started and builds the target activity from it as the
     * given class.
     */
    public static <T extends Activity> T openFrom(Activity from, int id, Class<T> cls) throws Exception {
        click(from, id);
        return Flows.open(Flows.nextStarted(from), cls);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String right(Activity activity, int id) {
        // Reads the right-hand text of a SettingItemView; the cast fails if the id is some other
        // kind of view.
        return ((SettingItemView) activity.findViewById(id)).getRightText();
    }

    /** The text of the last toast (the app's toasts carry their own TextView). */
    public static String toast() {
        // Returns null when no toast has been shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Registers an account on the sign-up screen without logging in, and returns its name. */
    static String register() throws Exception {
        String name = "f" + System.nanoTime() % 100000000L + "@mail.test";
        SignUpActivityCM signUp = Robolectric.buildActivity(SignUpActivityCM.class).setup().get();
        Accounts.type(signUp, R.id.et_account, name);
        // Asking for a code, polling Accounts.verifyCode until one exists for the name and typing
        // it in passes the verification step.
        Accounts.click(signUp, R.id.btn_getVerifyCode);
        Flows.until(() -> Accounts.verifyCode(name) != null);
        Accounts.type(signUp, R.id.et_verifyCode, Accounts.verifyCode(name));
        Accounts.type(signUp, R.id.et_inputPwd, Accounts.PASSWORD);
        Accounts.type(signUp, R.id.et_inputPwdAgain, Accounts.PASSWORD);
        // The agreement box must be checked before sign-up.
        signUp.findViewById(R.id.cbox_readAgreement).performClick();
        Accounts.click(signUp, R.id.btn_signUp);
        // The intent sign-up starts is consumed but not opened, so the test carries on from the
        // screen it was on.
        Flows.nextStarted(signUp);
        return name;
    }

    /** How many alarm messages the app keeps for the device (read through the push module). */
    static int messagesOf(String uid) throws Exception {
        // One-element array and list filled from inside the lambda, which can only capture
        // effectively final locals.
        List<PushMessage> all = new ArrayList<>();
        boolean[] loaded = new boolean[1];
        PushMsgListener listener = event -> {
            if (event instanceof QueryAllPushMsgEvent) {
                all.addAll(((QueryAllPushMsgEvent) event).getMessages());
                loaded[0] = true;
            }
        };
        // The listener is added before the query so the reply is not missed, and removed
        // afterwards so later queries do not feed this list.
        PushModule.getModule().addListener(listener);
        PushModule.getModule().queryForAllPushMsg();
        Flows.until(() -> loaded[0]);
        PushModule.getModule().removeListener(listener);
        int count = 0;
        for (PushMessage m : all) {
            // uid is the receiver of equals, so a message whose uid is null is simply not counted.
            count += uid.equals(m.uid) ? 1 : 0;
        }
        return count;
    }

    public static void click(Activity activity, int id) {
        Flows.tap(activity.findViewById(id));
    }

    @Test
    public void hubShowsTheDevice() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000021");
        assertEquals(DeviceManager.getInstance().findDevice("A99000000000021").deviceName, text(hub, R.id.tv_dev_name));
        assertEquals("A99000000000021", text(hub, R.id.tv_dev_id));
        assertEquals(hub.getString(R.string.online), text(hub, R.id.tv_dev_status));
        // openFromIntent checks the extras without building the password screen: type 1002 under
        // TYPE_ST_PSW and the uid.
        Intent psw = openFromIntent(hub, R.id.item_modify_psw);
        assertEquals(StreamPswActivity.class.getName(), psw.getComponent().getClassName());
        assertEquals(1002, psw.getIntExtra("TYPE_ST_PSW", 0));
        assertEquals("A99000000000021", psw.getStringExtra("EXTRA_DEVICE_ID"));
    }

    @Test
    public void deleteUnbindsTheDevice() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000022");
        // An alarm for the camera is saved and awaited first, so the later count of 0 shows that
        // deleting removed it, not that it was never stored.
        PushMessage alarm = new PushMessage();
        alarm.uid = "A99000000000022";
        alarm.tsDisplay = System.currentTimeMillis();
        PushModule.getModule().savePush(alarm);
        Flows.until(() -> messagesOf("A99000000000022") == 1);
        // The hub's right-hand title text starts the delete, and the confirm dialog's positive
        // button carries it out.
        click(hub, R.id.right_text);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The app returns to the main screen with type 1002, the device leaves DeviceManager and
        // the platform binding, and its messages drop to 0.
        Intent main = Flows.nextStarted(hub);
        assertEquals(MainActivityCM.class.getName(), main.getComponent().getClassName());
        assertEquals(1002, main.getIntExtra("EXTRA_NEW_INTENT_TYPE", 0));
        assertNull(DeviceManager.getInstance().findDevice("A99000000000022"));
        assertFalse(PlatformServer.isBound(Accounts.account, "A99000000000022"));
        Flows.until(() -> messagesOf("A99000000000022") == 0);
    }

    @Test
    public void renameShowsInTheHub() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000023");
        ModifyDevNameActivityCM rename = openFrom(hub, R.id.tv_dev_name, ModifyDevNameActivityCM.class);
        ((EditText) rename.findViewById(R.id.modify_et_devname)).setText("  Front door ");
        click(rename, R.id.right_text);
        Flows.until(rename::isFinishing);
        // The hub is paused and resumed so it reloads its fields after the rename screen finishes.
        DevSettingTest.hub.pause().resume();
        assertEquals("Front door", text(hub, R.id.tv_dev_name));
        // A new main screen must list the camera under the new name too.
        MainActivityCM list = Robolectric.buildActivity(MainActivityCM.class).setup().get();
        Flows.until(() -> rowButton(list.getWindow().getDecorView(), "Front door", R.id.ibtn_setting) != null);
    }

    @Test
    public void infoShowsModelFirmwareAndCard() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000025");
        DevInfoActivityCM info = openFrom(hub, R.id.item_info, DevInfoActivityCM.class);
        // Waits for the system firmware line to fill before reading the other fields shown from
        // the camera's answers.
        Flows.until(() -> "1.0.4".equals(right(info, R.id.devinfo_xt_soft)));
        assertEquals("2.1.0", right(info, R.id.devinfo_yy_soft));
        assertEquals("IPC-S1", right(info, R.id.devinfo_device_type));
        assertEquals("A99000000000025", right(info, R.id.devinfo_device_id));
        assertEquals("Home-2G", right(info, R.id.devinfo_wifi_name));
        assertEquals("50Hz", right(info, R.id.devinfo_siv_shan));
        assertEquals(info.getString(R.string.devinfo_TF_card), text(info, R.id.devinfo_info_tf));
        assertEquals("0GB", right(info, R.id.siv_used_space));
        assertEquals("58.59GB", right(info, R.id.siv_un_useed_space));
    }

    @Test
    public void firmwareUpgradeWhenTheServerHasANewerOne() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000035");
        DevInfoActivityCM info = openFrom(hub, R.id.item_info, DevInfoActivityCM.class);
        View newer = info.findViewById(R.id.devinfo_yy_soft);
        // The firmware line only gets a click listener once an upgrade can be offered, so the test
        // waits for one.
        Flows.until(newer::hasOnClickListeners);
        newer.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer shows the newer version; "next time" closes it and the camera's firmware stays
        // 1.0.4.
        assertEquals("Firmware 1.0.5.0\n", ((TextView) offer.findViewById(R.id.tv_updateContent)).getText().toString());
        offer.findViewById(R.id.btn_nextTime).performClick();
        assertFalse(offer.isShowing());
        assertEquals("1.0.4", StandInDevice.get("A99000000000035").setting("firmware"));

        // Tapping again, choosing update and confirming the follow-up dialog returns to the main
        // screen, and the camera's firmware becomes 1.0.5.0.
        newer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        Flows.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(MainActivityCM.class.getName(), Flows.nextStarted(info).getComponent().getClassName());
        assertEquals("1.0.5.0", StandInDevice.get("A99000000000035").setting("firmware"));
    }

    @Test
    public void offlineCameraAnswersNothing() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000036");
        // For an offline camera each screen toasts the message for error -1; resetting ShadowToast
        // between steps makes sure the toast seen comes from the screen just opened.
        assertEquals(hub.getString(R.string.offline), text(hub, R.id.tv_dev_status));
        Flows.until(() -> ErrorMessages.getErrorMessage(-1).equals(toast()));
        ShadowToast.reset();
        DevInfoActivityCM info = openFrom(hub, R.id.item_info, DevInfoActivityCM.class);
        Flows.until(() -> ErrorMessages.getErrorMessage(-1).equals(toast()));
        // With no answer, the firmware field stays empty and the network screen shows no loopback
        // address.
        assertEquals("", right(info, R.id.devinfo_xt_soft));
        ShadowToast.reset();
        NetInfoActivity net = openFrom(hub, R.id.item_net_info, NetInfoActivity.class);
        Flows.until(() -> ErrorMessages.getErrorMessage(-1).equals(toast()));
        assertFalse(text(net, R.id.tv_ip).contains("127.0.0.1"));
    }

    @Test
    public void powerFrequencyAndFormat() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000026");
        DevInfoActivityCM info = openFrom(hub, R.id.item_info, DevInfoActivityCM.class);
        Flows.until(() -> "50Hz".equals(right(info, R.id.devinfo_siv_shan)));
        click(info, R.id.devinfo_siv_shan);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // From 50Hz, choosing item 0 must show 60Hz.
        shadowOf(choice).clickOnItem(0);
        Flows.until(() -> "60Hz".equals(right(info, R.id.devinfo_siv_shan)));

        click(info, R.id.btn_format_sd);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the format must toast format_sd_success, after which the free space reads
        // 32GB.
        confirm.findViewById(R.id.btn_sure).performClick();
        Flows.until(() -> info.getString(R.string.format_sd_success).equals(toast()));
        assertEquals("32GB", right(info, R.id.siv_un_useed_space));
        Accounts.close(info);

        // reopened on the 60 Hz camera, 50 Hz is a change that goes to the camera
        DevInfoActivityCM again = openFrom(hub, R.id.item_info, DevInfoActivityCM.class);
        Flows.until(() -> "60Hz".equals(right(again, R.id.devinfo_siv_shan)));
        click(again, R.id.devinfo_siv_shan);
        // Here item 1 gives 50Hz, and the camera's frequency setting must read "50".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Flows.until(() -> "50Hz".equals(right(again, R.id.devinfo_siv_shan)));
        assertEquals("50", StandInDevice.get("A99000000000026").setting("frequency"));
    }

    @Test
    public void streamPasswordScreenOpens() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000027");
        DevInfoActivityCM info = openFrom(hub, R.id.item_info, DevInfoActivityCM.class);
        Intent psw = openFromIntent(info, R.id.devinfo_update_password);
        assertEquals(StreamPswActivity.class.getName(), psw.getComponent().getClassName());
        assertEquals("A99000000000027", psw.getStringExtra("EXTRA_DEVICE_ID"));
    }

    /**
     * Taps the view and returns the intent it started, without building the activity.
     */
    static Intent openFromIntent(Activity from, int id) throws Exception {
        click(from, id);
        return Flows.nextStarted(from);
    }

    @Test
    public void netInfoShowsAddresses() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000028");
        NetInfoActivity net = openFrom(hub, R.id.item_net_info, NetInfoActivity.class);
        // All three addresses are read from the camera's answer once the IP field fills.
        Flows.until(() -> "127.0.0.1".equals(text(net, R.id.tv_ip)));
        assertEquals("127.0.0.1", text(net, R.id.tv_gateway));
        assertEquals("255.0.0.0", text(net, R.id.tv_net_mask));
    }

    @Test
    public void shareListAndStopSharing() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000029");
        // Two more accounts are registered to share the camera with.
        String first = register();
        String second = register();
        ShareActivityCM share = openFrom(hub, R.id.item_share, ShareActivityCM.class);
        // Each share must toast sharefriend_success; the toast is reset after each so the second
        // success cannot be matched by the first.
        for (String friend : new String[]{first, second}) {
            ((EditText) share.findViewById(R.id.et_sharefriend_user)).setText(friend);
            click(share, R.id.btn_sharefriend_confirm);
            Flows.until(() -> share.getString(R.string.sharefriend_success).equals(toast()));
            ShadowToast.reset();
        }
        assertTrue(PlatformServer.isBound(first, "A99000000000029"));
        ((EditText) share.findViewById(R.id.et_sharefriend_user)).setText("nobody@mail.test");
        click(share, R.id.btn_sharefriend_confirm);
        Flows.until(() -> share.getString(R.string.error_account_not_exist).equals(toast()));
        RecyclerView rows = share.findViewById(R.id.rv_sharefriend_list);
        // Both friends must be listed; in edit mode the second row's delete icon and the confirm
        // dialog unshare the second account, and the first stays bound.
        Flows.until(() -> rows.getChildCount() == 2);
        click(share, R.id.tv_sharefriend_edit);
        rows.getChildAt(1).findViewById(R.id.sharefriend_iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flows.until(() -> !PlatformServer.isBound(second, "A99000000000029"));
        assertTrue(PlatformServer.isBound(first, "A99000000000029"));
        share.finish();

        // A reopened share screen lists only the remaining friend, shown with an "ID: " prefix.
        ShareActivityCM list = openFrom(hub, R.id.item_share, ShareActivityCM.class);
        RecyclerView shown = list.findViewById(R.id.rv_sharefriend_list);
        Flows.until(() -> shown.getChildCount() == 1);
        assertEquals("ID: " + first, ((TextView) shown.getChildAt(0).findViewById(R.id.sharefriend_tv_userName)).getText().toString());

        // the friend the camera is shared with cannot share it on
        assertEquals(View.VISIBLE, hub.findViewById(R.id.item_share).getVisibility());
        // Logged in as the first friend, the hub opened from that account's list hides item_share.
        MainActivityCM friend = Accounts.logIn(Accounts.startApp(), first, Accounts.PASSWORD);
        Flows.until(() -> friend.findViewById(R.id.ibtn_setting) != null);
        assertEquals(View.GONE, openFrom(friend, R.id.ibtn_setting, DevSettingActivityCM.class).findViewById(R.id.item_share).getVisibility());
    }

    @Test
    public void renameRefusesATakenName() throws Exception {
        // The account owns A99000000000032 before binding 024, so the lower-case name is refused
        // as taken, which shows the check ignores case.
        Accounts.signUpAndLogIn();
        Accounts.bindCamera("A99000000000032");
        DevSettingActivityCM hub = hubOf("A99000000000024");
        ModifyDevNameActivityCM rename = openFrom(hub, R.id.tv_dev_name, ModifyDevNameActivityCM.class);
        ((EditText) rename.findViewById(R.id.modify_et_devname)).setText("a99000000000032");
        click(rename, R.id.right_text);
        assertEquals(rename.getString(R.string.repeat_name), toast());
        ((EditText) rename.findViewById(R.id.modify_et_devname)).setText(" ");
        click(rename, R.id.right_text);
        assertEquals(rename.getString(R.string.update_device_name_empty), toast());
        assertFalse(rename.isFinishing());
        assertEquals("A99000000000024", DeviceManager.getInstance().findDevice("A99000000000024").deviceName);
    }

    @Test
    public void offlineCameraIsReNetworkedThroughItsAp() throws Exception {
        // The phone's Wi-Fi is set before the hub opens; the offline screen fills its SSID field
        // from it.
        onWifi("Home-2G");
        DevSettingActivityCM hub = openHub("A99000000000030");
        assertEquals(hub.getString(R.string.offline), text(hub, R.id.tv_dev_status));
        OfflineConfigActivityCM offline = openFrom(hub, R.id.item_ap, OfflineConfigActivityCM.class);
        // After startup the SSID field holds the phone's network; submitting stores the SSID and
        // uid in AddDeviceInfo and starts the AP setup screen.
        click(offline, R.id.btn_device_startup);
        assertEquals("Home-2G", text(offline, R.id.offline_edit_ssid));
        ((EditText) offline.findViewById(R.id.offline_edit_psw)).setText("secret99");
        click(offline, R.id.btn_offline);
        Intent ap = Flows.nextStarted(offline);
        assertEquals("Home-2G", AddDeviceInfo.getInfo().ssid);
        assertEquals("A99000000000030", AddDeviceInfo.getInfo().devUid);

        // H11: the camera's AP is up and the phone has joined it; the app sends it the network
        StandInAp.open("A99000000000030");
        onWifi("IPC-A99000000000030");
        // Building the AP screen from the saved intent runs the setup, which must start the main
        // screen with type 1003 and give the camera the ssid.
        Flows.open(ap, ApConfigWifiActivity.class);
        Intent main = Flows.nextStarted(offline);
        assertEquals(MainActivityCM.class.getName(), main.getComponent().getClassName());
        assertEquals(1003, main.getIntExtra("EXTRA_NEW_INTENT_TYPE", 0));
        assertEquals("Home-2G", StandInDevice.get("A99000000000030").setting("ssid"));
    }

    @Test
    public void apSetupThatSucceedsOnRetryOpensTheMainScreen() throws Exception {
        // The phone starts on "Neighbour", which is the network later sent to the camera.
        onWifi("Neighbour");
        DevSettingActivityCM hub = openHub("A99000000000043");
        OfflineConfigActivityCM offline = openFrom(hub, R.id.item_ap, OfflineConfigActivityCM.class);
        click(offline, R.id.btn_device_startup);
        ((EditText) offline.findViewById(R.id.offline_edit_psw)).setText("secret99");
        click(offline, R.id.btn_offline);
        Intent ap = Flows.nextStarted(offline);

        // the phone is on the camera's AP, but the camera does not answer yet: the setup times out
        onWifi("IPC-A99000000000043");
        ApConfigWifiActivity config = Flows.open(ap, ApConfigWifiActivity.class);
        // Each poll moves the main looper clock on by 10 seconds so the setup's timeout can fire,
        // until a dialog with the net_know button shows.
        Flows.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.net_know) != null;
        });
        Flows.tap(ShadowDialog.getLatestDialog().findViewById(R.id.net_know));

        // the camera answers now, and the user retries
        StandInAp.open("A99000000000043");
        click(config, R.id.btn_qr_add);
        Intent main = Flows.nextStarted(config);
        assertEquals(MainActivityCM.class.getName(), main.getComponent().getClassName());
        assertEquals("Neighbour", StandInDevice.get("A99000000000043").setting("ssid"));
    }

    @Test
    public void onlineCameraJoinsThePickedNetwork() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000031");
        ConfigWifiSelect select = openFrom(hub, R.id.item_wifi, ConfigWifiSelect.class);
        OnlineConfigActivityCM online = openFrom(select, R.id.item_online, OnlineConfigActivityCM.class);
        RecyclerView rows = online.findViewById(R.id.config_wifi_recyclerview);
        // The online path must list 3 networks; the second row is "Home-5G", and after its
        // password the camera's ssid becomes that network and the main screen opens.
        Flows.until(() -> rows.getChildCount() == 3);
        Flows.tap(rows.getChildAt(1).findViewById(R.id.item_wifi));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Home-5G", ((TextView) dialog.findViewById(R.id.wifi_edit)).getText().toString());
        ((EditText) dialog.findViewById(R.id.wifi_psw_edit)).setText("secret99");
        Flows.tap(dialog.findViewById(R.id.config_setup));
        Intent main = Flows.nextStarted(online);
        assertEquals(MainActivityCM.class.getName(), main.getComponent().getClassName());
        assertEquals("Home-5G", StandInDevice.get("A99000000000031").setting("ssid"));

        // The offline choice on the same select screen opens OfflineConfigActivityCM.
        click(select, R.id.item_offline);
        assertEquals(OfflineConfigActivityCM.class.getName(), Flows.nextStarted(select).getComponent().getClassName());
    }

    @Test
    public void wifiQuickLinkScreen() throws Exception {
        DevSettingActivityCM hub = openHub("A99000000000033");
        WifiQuickLinkActivity quick = openFrom(hub, R.id.item_wifi_fast, WifiQuickLinkActivity.class);
        ((EditText) quick.findViewById(R.id.et_wifi)).setText("Home-2G");
        ((EditText) quick.findViewById(R.id.et_wifi_pwd)).setText("secret99");
        // With both fields filled the next-step button is enabled; tapping it only shows a fixed
        // toast, and no new screen is checked.
        assertTrue(quick.findViewById(R.id.btn_next_step).isEnabled());
        click(quick, R.id.btn_next_step);
        assertEquals("下一步", ShadowToast.getTextOfLatestToast());
        // The attention dialog opens from its link and closes with its close image.
        click(quick, R.id.tv_see_attention);
        Dialog attention = ShadowDialog.getLatestDialog();
        assertTrue(attention.isShowing());
        attention.findViewById(R.id.img_close).performClick();
        assertFalse(attention.isShowing());
    }

    @Test
    public void hubSwitchesSetTheCamera() throws Exception {
        DevSettingActivityCM hub = openHub("A99410000000001");
        StandInDevice camera = StandInDevice.get("A99410000000001");
        // Waits until the hub has loaded the camera's state, switch on and PIR off, before
        // tapping.
        Flows.until(() -> checked(hub, R.id.sw_dev_switch));
        assertFalse(checked(hub, R.id.sw_pir));
        // Each of the four switches is tapped once, toggling it.
        for (int id : new int[]{R.id.sw_dev_switch, R.id.sw_pir, R.id.sw_mic, R.id.sw_video_mode}) {
            click(hub, id);
        }
        // Waits on the last switch tapped, then checks the other three settings on the camera.
        Flows.until(() -> "1".equals(camera.setting("setVideoMode")));
        assertEquals("0", camera.setting("devSwitch"));
        assertEquals("1", camera.setting("setPirDetect"));
        assertEquals("1", camera.setting("setDevMicSwitch"));
        assertFalse(checked(hub, R.id.sw_dev_switch));
        assertTrue(checked(hub, R.id.sw_mic));
        Accounts.close(hub);

        // A new hub built from the same intent must read the state back from the camera: switch
        // off, PIR and mic on, LED and record off.
        DevSettingActivityCM again = Robolectric.buildActivity(DevSettingActivityCM.class, hub.getIntent()).setup().get();
        Flows.until(() -> checked(again, R.id.sw_video_mode));
        assertArrayEquals(new boolean[]{false, true, true, false, false}, new boolean[]{checked(again, R.id.sw_dev_switch),
                checked(again, R.id.sw_pir), checked(again, R.id.sw_mic), checked(again, R.id.sw_led), checked(again, R.id.sw_record)});
        Accounts.close(again);
    }

    @Test
    public void hubShowsTheCloudDaysLeft() throws Exception {
        DevSettingActivityCM hub = openHub("A99410000000002");
        // The cloud days left appear as a toast of the number followed by the day string; this
        // camera gives 7.
        Flows.until(() -> ("7" + hub.getString(R.string.day)).equals(toast()));
        Accounts.close(hub);
    }

    static boolean checked(Activity activity, int id) {
        // The cast fails if the id is not a CompoundButton.
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /** The phone is on this Wi-Fi, with location on. */
    static void onWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the current connection and a single WPA2 scan result with the same SSID, at -40 dBm
        // on 2437 MHz.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance(ssid, "02:00:00:00:00:01", "[WPA2-PSK]", -40, 2437)));
        // The GPS provider is enabled as well, so location counts as on.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }
}
