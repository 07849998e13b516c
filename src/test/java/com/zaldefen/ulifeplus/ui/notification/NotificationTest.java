/*
 * Covers what follows once an alarm reaches the phone: tapping its notification, the detail and
 * IoT alarm screens and the screens they launch, a cold-start login, the network check's traffic
 * readout, and the FCM service's rebroadcast. It reuses MessageCenterTest's static helpers, so
 * screens built with open are closed after each test through MessageCenterTest.closeScreens.
 * assertStarted consumes the next start recorded on the application, so consecutive calls check
 * launches in the order they happened. tapNotification sends the first notification's content
 * intent and opens the detail screen it requested. message builds a PushMessage so the detail
 * screen can be opened directly, without a notification.
 */
package com.zaldefen.ulifeplus.ui.notification;

import static com.zaldefen.ulifeplus.ui.message.center.MessageCenterTest.cameraAlarm;
import static com.zaldefen.ulifeplus.ui.message.center.MessageCenterTest.lay;
import static com.zaldefen.ulifeplus.ui.message.center.MessageCenterTest.notifications;
import static com.zaldefen.ulifeplus.ui.message.center.MessageCenterTest.open;
import static com.zaldefen.ulifeplus.ui.message.center.MessageCenterTest.settle;
import static com.zaldefen.ulifeplus.ui.message.center.MessageCenterTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.platform.session.entity.SceneCondition;
import app.sdk.session.device.alarm.AlarmInfo;
import app.sdk.session.platform.source.PushSource;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.zaldefen.media.player.VideoPlayView;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver;
import com.zaldefen.ulifeplus.service.ZaldefenFirebaseMessagingService;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.NetCheckActivity;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.message.center.MessageCenterTest;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivityCM;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import standin.StandInCameras;
import standin.StandInDevice;

/** I6, I8-I13, I15, L5, L8: tapping a notification, the alarm details, the IoT alarm screen, the FCM service and the traffic measure. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @After
    public void closeScreens() {
        MessageCenterTest.closeScreens();
    }

    /** Taps the camera's alarm notification and opens the details screen it leads to. */
    private static NotificationDetailActivityCM tapNotification() throws Exception {
        // Uses index 0, so callers must have only the one notification posted.
        notifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return started(NotificationDetailActivityCM.class);
    }

    private static void assertStarted(Context from, Class<?> cls) throws Exception {
        Intent[] next = new Intent[1];
        // The shadow of the Application records activity starts, so the context is widened to it.
        // Each poll that finds an intent consumes it.
        Flows.until(() -> (next[0] = shadowOf((Application) from.getApplicationContext()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
    }

    private static PushMessage message(String uid, int type, String url) {
        PushMessage msg = new PushMessage();
        msg.uid = uid;
        msg.alarmType = type;
        msg.url = url;
        // The display time is fixed. The caller supplies the url, which is empty in the logout
        // case below.
        msg.tsDisplay = 1765000000000L;
        return msg;
    }

    @Test
    public void detailsShowTheAlarmThenItsPlayback() throws Exception {
        Accounts.signUpAndLogIn();
        String cam = "A99000000000055";
        Accounts.bindCamera(cam);
        cameraAlarm(cam, 7);
        Flows.until(() -> notifications().size() == 1);
        settle();
        NotificationDetailActivityCM detail = tapNotification();
        // A type 7 alarm is shown with the temp_setting_upper_limit_setting string.
        assertEquals(detail.getString(R.string.temp_setting_upper_limit_setting), detail.mTvMsgType.getText().toString());
        // The time must read as year-month-day hours:minutes:seconds, for example 2024-01-05
        // 09:03:07.
        assertTrue(detail.mTvMsgTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(String.format(detail.getString(R.string.come_from), DeviceManager.getInstance().findDevice(cam).deviceName),
                detail.mTvMsgFrom.getText().toString());
        detail.findViewById(R.id.iBtn_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the camera has a TF card, so the alarm opens its TF-card playback
        assertStarted(detail, CloudPlayActivityCM.class);
        assertStarted(detail, MainActivityCM.class);
        assertTrue(detail.isFinishing());

        // a panoramic camera (bound as type 4) opens the VR view
        String vr = "A99000000000057";
        // The binding and the device-list fetch run on a separate thread, and the test then polls
        // until DeviceManager knows the new camera.
        new Thread(() -> {
            PlatModule.getInstance().bindDevice(vr, true, vr, 4);
            PlatModule.getInstance().fetchDeviceList();
        }).start();
        Flows.until(() -> DeviceManager.getInstance().findDevice(vr) != null);
        cameraAlarm(vr, 4);
        Flows.until(() -> notifications().size() == 2);
        settle();
        // Two notifications now exist, one per camera. The VR camera's one is picked by its title,
        // which is the device name.
        for (android.app.Notification n : notifications()) {
            if (n.extras.getString(android.app.Notification.EXTRA_TITLE).equals(DeviceManager.getInstance().findDevice(vr).deviceName)) {
                n.contentIntent.send();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        NotificationDetailActivityCM vrDetail = started(NotificationDetailActivityCM.class);
        // Lets the screen's background work run before its camera button is clicked.
        settle();
        vrDetail.findViewById(R.id.iBtn_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(vrDetail, VrPlayActivityCM.class);
        assertStarted(vrDetail, MainActivityCM.class);
    }

    @Test
    public void detailsShowTheCamerasLastPicture() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        String cam = "A99000000000060";
        Accounts.bindCamera(cam);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network before live view is opened.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // live view from the device list; leaving it keeps the camera's last picture on the phone
        RecyclerView list = main.findViewById(R.id.id_lr);
        Flows.until(() -> lay(list).getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.ibtn_play).performClick();
        // Built without open so this test can destroy it before the alarm. Leaving live view is
        // what writes the snapshot awaited below.
        ActivityController<PlayActivityCM> live = Robolectric.buildActivity(PlayActivityCM.class, Flows.nextStarted(main)).setup();
        VideoPlayView video = live.get().findViewById(R.id.single_video_play_view);
        // Waits until the player reports status 22 before the screen is closed.
        Flows.until(() -> video.getVideoStatus() == 22);
        live.pause().stop().destroy();
        File snapshot = new File(PathUtils.getSnapshotPath(UserInfo.getUserName(), cam));
        // Waits for a non-empty snapshot file at the path for this user and this camera.
        Flows.until(() -> snapshot.length() > 0);

        cameraAlarm(cam, 6);
        Flows.until(() -> notifications().size() == 1);
        settle();
        NotificationDetailActivityCM detail = tapNotification();
        // the alarm shows that picture (needs --add-opens java.base/java.io: Robolectric closes the file)
        Flows.until(() -> detail.mIvPicture.getDrawable() instanceof GlideBitmapDrawable);
        Bitmap picture = ((GlideBitmapDrawable) detail.mIvPicture.getDrawable()).getBitmap();
        int shown = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // The expected colour is the camera's "color" entry, parsed as hex.
        int colour = Integer.parseInt(StandInCameras.find(cam).get("color"), 16);
        // Checks the blue, green and red bytes (shifts 0, 8 and 16) of the centre pixel, ignoring
        // alpha. Each byte may differ by at most 7: a green of 0x20 against an expected 0x22
        // differs by 2 and passes.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Math.abs((shown >> shift & 0xff) - (colour >> shift & 0xff)) < 8);
        }
    }

    @Test
    public void networkCheckShowsTheTrafficOfTheCheck() throws Exception {
        // Starts the app without logging in.
        Accounts.startApp();
        // Baseline totals. The check's readout is based on how much these change.
        ShadowTrafficStats.setTotalRxBytes(100000);
        ShadowTrafficStats.setTotalTxBytes(50000);
        // Opening the login screen with this code makes it start NetCheckActivity, which is taken
        // from the next started intent.
        LoginActivityCM login = open(new Intent().putExtra("EXTRA_CODE", -101)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivityCM.class), LoginActivityCM.class);
        NetCheckActivity check = open(Flows.nextStarted(login), NetCheckActivity.class);
        View again = check.findViewById(R.id.btn_check_again);
        // The retry button shows once the first check has finished.
        Flows.until(() -> again.getVisibility() == View.VISIBLE);
        // the phone receives 1.5 KB and sends 3.5 KB during the second check
        ShadowTrafficStats.setTotalRxBytes(100000 + 1536);
        ShadowTrafficStats.setTotalTxBytes(50000 + 3584);
        Flows.tap(again);
        Flows.until(() -> again.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, check.findViewById(R.id.rl_check_success).getVisibility());
        assertEquals("1.5kb/s", ((TextView) check.findViewById(R.id.download_speed)).getText().toString());
        assertEquals("3.5kb/s", ((TextView) check.findViewById(R.id.update_speed)).getText().toString());
    }

    @Test
    public void tapOpensTheScreenOfItsType() throws Exception {
        // an order alarm from the camera opens the order page (faces: FaceTest; sensors: below)
        Accounts.signUpAndLogIn();
        String cam = "A99000000000059";
        Accounts.bindCamera(cam);
        // A type 1000 alarm from the camera.
        cameraAlarm(cam, 1000);
        Flows.until(() -> notifications().size() == 1);
        notifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The start is recorded on the application, so it is checked from there rather than from a
        // screen.
        assertStarted(RuntimeEnvironment.getApplication(), PackageOrderActivityCM.class);
    }

    @Test
    public void coldStartLogsInAgainWithTheSavedAccount() throws Exception {
        Accounts.signUpAndLogIn();
        String cam = "A99000000000058";
        Accounts.bindCamera(cam);
        cameraAlarm(cam, 4);
        Flows.until(() -> notifications().size() == 1);
        settle();
        // the process is gone: no session, no devices
        UlifeplusApp.instance.userInfo = null;
        DeviceManager.getInstance().clear();
        NotificationDetailActivityCM detail = tapNotification();
        // The detail screen logs in again with the saved account and reloads the devices before
        // the camera button is used.
        Flows.until(() -> UlifeplusApp.instance.userInfo != null && DeviceManager.getInstance().findDevice(cam) != null);
        settle();
        detail.findViewById(R.id.iBtn_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For this camera the button opens live view, followed by the main screen.
        assertStarted(detail, PlayActivityCM.class);
        assertStarted(detail, MainActivityCM.class);

        // after a logout the saved account is not used: the login screen opens
        SharedPrefs.putBoolean(SharedPrefs.PrefKey.LOGGED_OUT, true);
        UlifeplusApp.instance.userInfo = null;
        // Opened directly with a PushMessage extra, because no notification is needed to reach
        // this path.
        NotificationDetailActivityCM again = open(new Intent(detail, NotificationDetailActivityCM.class)
                .putExtra("EXTRA_PUSH_MSG", message(cam, 4, "")), NotificationDetailActivityCM.class);
        assertStarted(again, LoginActivityCM.class);
        // Only the login screen opens, and no session is restored.
        assertNull(UlifeplusApp.instance.userInfo);
    }

    @Test
    public void iotAlarmShowsTheSensorRunsScenesAndSilencesTheSiren() throws Exception {
        Accounts.signUpAndLogIn();
        String cam = "A99000000000056";
        String sensor = "D00056";
        Accounts.bindCamera(cam);
        PlatModule platform = PlatModule.getInstance();
        // Adds a type 2 sensor named Front door to the camera on the platform.
        platform.addDeviceSensor(cam, sensor, 2, 1, "Front door", Accounts.account);
        SceneCondition door = new SceneCondition();
        door.sensorId = sensor;
        door.sensorType = 2;
        List<SceneCondition> when = Collections.singletonList(door);
        // A scene whose condition list is this one door sensor, passed for both list arguments.
        platform.addSceneTask(Accounts.account, cam, "Door siren", 1, when, when);
        // L5: the sensor list is kept for decoding IoT alarms
        settle();
        // Fetching the sensor list stores each sensor in the camera's "iot" preferences as
        // sensor:type and sensor:name. The -1 default means it is not stored yet.
        platform.getDevSensorList(cam);
        Context app = UlifeplusApp.instance;
        Flows.until(() -> app.getSharedPreferences(cam + "iot", Context.MODE_PRIVATE).getInt(sensor + ":type", -1) == 2);
        assertEquals("Front door", app.getSharedPreferences(cam + "iot", Context.MODE_PRIVATE).getString(sensor + ":name", null));

        // Calls the camera's command handler directly with setSpeakerStatus and [1] before the
        // alarm.
        StandInDevice.get(cam).handle(null, 0, "setSpeakerStatus", "[1]");
        // the door opens: its alarm is notified and the tap opens the sensor alarm screen
        Flows.until(() -> DeviceManager.getInstance().findDevice(cam).isOnline);
        // The door sensor raises alarm 52 through the camera.
        StandInDevice.get(cam).sensorAlarm(sensor, 52);
        Flows.until(() -> notifications().size() == 1);
        notifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        IotPushActivity iot = started(IotPushActivity.class);
        assertEquals(iot.getString(R.string.iot_alarm_door_open), iot.tvCause.getText().toString());
        assertEquals(String.format(iot.getString(R.string.come_from), "Front door"), iot.tvPosition.getText().toString());
        // Unlike the detail screen, this time has a dash between the date and the time.
        assertTrue(iot.tvTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d-\\d\\d:\\d\\d:\\d\\d"));
        // I13: the enabled scene with this sensor as its condition ran: the siren control shows
        Flows.until(() -> iot.ivSoundSpeaker.getVisibility() == View.VISIBLE);
        iot.ivSoundSpeaker.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The siren button disables itself once clicked.
        assertFalse(iot.ivSoundSpeaker.isEnabled());
        // Polls the camera's sensor state until it reports strobeSirenState 0.
        Flows.until(() -> StandInDevice.get(cam).handle(null, 0, "getIotSensorState", "[0,\"\"]").body.contains("\"strobeSirenState\":0"));
        iot.findViewById(R.id.iv_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(iot, PlayActivityCM.class);
        // Opening live view also finishes the IoT alarm screen.
        assertTrue(iot.isFinishing());
    }

    @Test
    public void fcmDataMessageIsRebroadcastAsAnAlarm() throws Exception {
        // Imitates an FCM data message: the alarm arrives as JSON in the Body extra.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "fcm")
                .putExtra("Body", "{\"Type\":\"Alarm\",\"Alarm\":{\"devid\":\"A99000000000059\",\"type\":7,"
                        + "\"msg\":\"\",\"time\":\"1765000000\",\"channel\":1}}");
        // startCommand delivers the intent to the service, which broadcasts it as an alarm.
        Robolectric.buildService(ZaldefenFirebaseMessagingService.class, push).create().startCommand(0, 1);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The service's broadcast is the last one recorded.
        Intent alarm = sent.get(sent.size() - 1);
        assertEquals("com.zaldefen.pushmsg.action", alarm.getAction());
        assertEquals(UlifePushMsgBroadReceiver.class.getName(), alarm.getComponent().getClassName());
        AlarmInfo info = (AlarmInfo) alarm.getSerializableExtra("EXTRA_PUSH_MSG");
        assertEquals("A99000000000059", info.uid);
        assertEquals(7, info.alarmType);
        // time is kept as the string it had in the JSON.
        assertEquals("1765000000", info.time);
        assertEquals(1, info.channel);
        assertEquals(PushSource.FCM, info.source);
        // this build has Google services off: the receiver keeps to the camera's own alarms
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notifications().isEmpty());
    }
}
