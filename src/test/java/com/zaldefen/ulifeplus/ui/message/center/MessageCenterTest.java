/*
 * Drives camera alarms end to end under Robolectric and checks that they become notifications,
 * stored rows in the message centre and a per-device push switch. The static helpers are public so
 * other tests can reuse them. cameraAlarm waits for the bound camera to be online and then makes
 * it raise an alarm. notifications reads what the shadow notification manager holds. open builds a
 * screen and records its controller in OPENED, so closeScreens can tear it down after each test.
 * The receiver's static unreadCounts map is cleared before every test because it outlives a single
 * test. Steps that start asynchronous work are followed by Flows.until polls or main-looper idles
 * before anything is asserted.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.message.settings.MessageSettingsActivityCM;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailActivityCM;

import java.util.ArrayList;
import java.util.List;

import standin.PlatformServer;
import standin.StandInDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** I1-I5, I7: camera alarms are stored and notified, then read, deleted and switched off from the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    /** The bound camera detects something: its connection hands the alarm to the receiver. */
    public static void cameraAlarm(String uid, int type) throws Exception {
        // The alarm is raised only after DeviceManager's record of the camera reports online.
        Flows.until(() -> DeviceManager.getInstance().findDevice(uid).isOnline);
        StandInDevice.get(uid).raiseAlarm(type);
    }

    public static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification currently posted. Tests use index 0 where only one camera has
        // alarmed.
        return shadowOf(nm).getAllNotifications();
    }

    /** Opens the camera's messages from its row in the device list. */
    static MessageCenterActivityCM openMessages(MainActivityCM main) throws Exception {
        // The camera's row is child 1, so the poll waits for more than one laid-out child. lay is
        // needed because RecyclerView creates no children until it is measured and laid out.
        RecyclerView list = main.findViewById(R.id.id_lr);
        Flows.until(() -> lay(list).getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.ibtn_msg).performClick();
        // Flows.nextStarted returns the intent main just started, and open builds the message
        // centre from it.
        return open(Flows.nextStarted(main), MessageCenterActivityCM.class);
    }

    /**
     * Forces an exact 480 by 1600 measure and layout so a RecyclerView binds its rows even though
     * no window draws it. It returns the same view so calls can be chained. Rows past 1600 px
     * would not be created.
     */
    public static <T extends View> T lay(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
        return view;
    }

    /** The screen the receiver started from the application context. */
    public static <T extends Activity> T started(Class<T> cls) throws Exception {
        // A one-element array lets the lambda store what it polled. Each getNextStartedActivity
        // call removes the intent it returns, so this helper consumes that start.
        Intent[] next = new Intent[1];
        Flows.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // the system hands the screen a copy of the intent
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a Parcel and reading it back means the screen gets extras that
        // survived serialisation. setDataPosition(0) rewinds the parcel so createFromParcel reads
        // from the start.
        next[0].writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return open(Intent.CREATOR.createFromParcel(parcel), cls);
    }

    static int rows(MessageCenterActivityCM centre) {
        // Returns -1 while the adapter is not yet created. This keeps a wait for 0 rows from
        // passing before the screen has loaded.
        return centre.adapter == null ? -1 : centre.adapter.getItemCount();
    }

    static String rowText(MessageCenterActivityCM centre, int row, int id) {
        // The row index counts laid-out children. These match adapter positions only while every
        // row fits in the 1600 px layout.
        return ((TextView) lay(centre.mRecyclerView).getChildAt(row).findViewById(id)).getText().toString();
    }

    public static void confirm() {
        // Clicks the positive button of the most recent dialog, then idles the main looper so work
        // posted by the click runs before the caller checks rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the stand-ins and the main looper run for a while. */
    public static void settle() throws Exception {
        int[] n = {0};
        // The counter rises on each poll and the condition holds on the twentieth check. The pause
        // therefore lasts twenty of Flows.until's polling rounds, whatever their length.
        Flows.until(() -> ++n[0] == 20);
    }

    /**
     * Static so the public helpers can register screens from any test class. closeScreens empties
     * it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Opens a screen as the system would; it is closed after the test so its presenter stops listening. */
    public static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // setup runs the screen through create, start and resume, so its views and presenter are
        // live when this returns.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    @Before
    public void noUnread() {
        // unreadCounts is static on the receiver, so counts left from an earlier test would
        // otherwise carry into this one.
        UlifePushMsgBroadReceiver.unreadCounts.clear();
    }

    @After
    public void closeOpened() {
        closeScreens();
    }

    public static void closeScreens() {
        for (ActivityController<?> c : OPENED) {
            // Tears down in lifecycle order, pause, stop, then destroy. The list is then cleared
            // so the next test does not destroy the same screens twice.
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    @Test
    public void alarmsAreNotifiedStoredAndListedLive() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        String cam = "A99000000000051";
        Accounts.bindCamera(cam);
        cameraAlarm(cam, 7);
        // The first alarm (type 7) posts one notification.
        Flows.until(() -> notifications().size() == 1);
        settle();
        cameraAlarm(cam, 4);
        // The second alarm (type 4) updates that same notification rather than adding one, raising
        // its number to 2. Its text follows the latest alarm, so it shows the sound_sensor string.
        Flows.until(() -> notifications().get(0).number == 2);
        Notification n = notifications().get(0);
        String name = DeviceManager.getInstance().findDevice(cam).deviceName;
        assertEquals(name, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(main.getString(R.string.sound_sensor), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        settle();
        MessageCenterActivityCM centre = openMessages(main);
        // Both alarms are stored and listed newest first. Row 0 is the type 4 alarm and row 1 the
        // type 7 alarm.
        Flows.until(() -> rows(centre) == 2);
        assertEquals("声音侦测", rowText(centre, 0, R.id.tv_alarm_type));
        assertEquals("高温警报", rowText(centre, 1, R.id.tv_alarm_type));
        assertEquals(name, rowText(centre, 1, R.id.tv_name));
        // a new alarm shows at the top while the screen is open
        cameraAlarm(cam, 6);
        // The open screen picks up the new alarm without being reopened.
        Flows.until(() -> rows(centre) == 3);
        assertEquals("低温警报", rowText(centre, 0, R.id.tv_alarm_type));
        // A new row starts with its unread marker visible.
        assertEquals(View.VISIBLE, centre.adapter.getMessageData(0).getMessageIsReadImageVisible());
        // reading it from its notification marks the row read
        notifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail screen is opened from the notification's intent, and opening it is what flips
        // the row to read and removes the camera's unread count.
        started(NotificationDetailActivityCM.class);
        Flows.until(() -> centre.adapter.getMessageData(0).getMessageIsReadImageVisible() == View.INVISIBLE);
        assertNull(UlifePushMsgBroadReceiver.unreadCounts.get(cam));
    }

    @Test
    public void deleteOneTheSelectedAndAll() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        String cam = "A99000000000052";
        Accounts.bindCamera(cam);
        // Four alarms of one type give four separate stored rows.
        for (int i = 0; i < 4; i++) {
            cameraAlarm(cam, 7);
        }
        settle();
        MessageCenterActivityCM centre = openMessages(main);
        Flows.until(() -> rows(centre) == 4);
        // swipe menu delete on the first row
        SwipeMenuLayout swiped = (SwipeMenuLayout) lay(centre.mRecyclerView).getChildAt(0);
        // Opening the menu with a duration of 0 and then calling computeScroll finishes the swipe
        // at once, so the menu's delete item can be clicked.
        swiped.smoothOpenRightMenu(0);
        swiped.computeScroll();
        ((ViewGroup) swiped.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
        confirm();
        // No poll is needed here, because confirm already idled the looper that ran the deletion.
        assertEquals(3, rows(centre));
        // edit mode: select one row and delete it; the select menu shows only in it
        assertEquals(View.GONE, centre.mSelectMenu.getVisibility());
        // right_text enters edit mode, in which a row click selects rather than opens.
        centre.findViewById(R.id.right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Called only for lay's side effect, so that children exist before child 1 is clicked. The
        // text is ignored.
        rowText(centre, 0, R.id.tv_name);
        centre.mRecyclerView.getChildAt(1).performClick();
        Flows.tap(centre.findViewById(R.id.btn_delete));
        confirm();
        // After a delete from edit mode, the row count is polled rather than read once.
        Flows.until(() -> rows(centre) == 2);
        // select all and delete
        centre.findViewById(R.id.right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.btn_selectAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        // Once the list is empty, the empty-text view is shown.
        Flows.until(() -> rows(centre) == 0 && centre.mTvEmpty.getVisibility() == View.VISIBLE);
        // the store is empty too
        MessageCenterActivityCM again = openMessages(main);
        Flows.until(() -> rows(again) == 0);
    }

    @Test
    public void pushSwitchedOffPerDevice() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        String cam = "A99000000000053";
        Accounts.bindCamera(cam);
        // The screen is opened before any alarm, so only its settings entry is used.
        MessageCenterActivityCM centre = openMessages(main);
        centre.findViewById(R.id.item_view_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageSettingsActivityCM settings = open(Flows.nextStarted(centre), MessageSettingsActivityCM.class);
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        // One bound camera gives exactly one settings row.
        Flows.until(() -> lay(list).getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(DeviceManager.getInstance().findDevice(cam).deviceName,
                ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        Checkable toggle = row.findViewById(R.id.switch_button);
        // A newly bound camera has push switched on.
        assertTrue(toggle.isChecked());
        toggle.toggle();
        settle();
        // the platform keeps it: a fresh screen reads it back
        MessageSettingsActivityCM reopened = open(new Intent(main, MessageSettingsActivityCM.class), MessageSettingsActivityCM.class);
        RecyclerView again = reopened.findViewById(R.id.recycler_view);
        Flows.until(() -> lay(again).getChildCount() == 1);
        assertFalse(((Checkable) again.getChildAt(0).findViewById(R.id.switch_button)).isChecked());
        // and the camera's alarms no longer notify
        int before = notifications().size();
        cameraAlarm(cam, 7);
        settle();
        assertEquals(before, notifications().size());
    }

    @Test
    public void receiverFiltersAndUnreadCount() throws Exception {
        Accounts.signUpAndLogIn();
        String cam = "A99000000000054";
        Accounts.bindCamera(cam);
        // this build does not notify motion alarms
        cameraAlarm(cam, 1);
        settle();
        assertTrue(notifications().isEmpty());
        assertNull(UlifePushMsgBroadReceiver.unreadCounts.get(cam));

        cameraAlarm(cam, 7);
        Flows.until(() -> notifications().size() == 1);
        assertEquals(1, notifications().get(0).number);
        // dismissing the notification clears the count
        notifications().get(0).deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(UlifePushMsgBroadReceiver.unreadCounts.get(cam));
        cameraAlarm(cam, 6);
        // After the count was cleared, the next alarm starts again at 1.
        Flows.until(() -> notifications().get(0).number == 1);
        // type 30: the camera left this account, which the app confirms to the platform
        cameraAlarm(cam, 30);
        // A type 30 alarm leads to the camera being unbound on the platform, and it does not raise
        // the notification count.
        Flows.until(() -> !PlatformServer.isBound(Accounts.account, cam));
        assertEquals(1, notifications().get(0).number);
    }
}
