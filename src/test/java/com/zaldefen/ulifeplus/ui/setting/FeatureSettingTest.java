/*
 * Robolectric tests that drive the camera's feature-setting screens end to end and check both the
 * views and the values that StandInDevice records for the camera's uid. Each test signs up, binds
 * a camera under a uid no other test here uses, and reaches the settings hub from the main screen
 * through hub(). From there, screens are chained by reading the intent that each tap started and
 * opening it with Flows.open; where a screen returns a result, the test hands it to the caller
 * with receiveResult so the caller sees it. Most tests reopen the same screen from the same hub
 * afterwards to show that the saved value is read back. Asynchronous work is awaited by
 * Flows.until polling a condition, and waitAWhile gives a fixed number of polls when there is
 * nothing to watch.
 */
package com.zaldefen.ulifeplus.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ListView;
import com.suke.widget.SwitchButton;
import com.zaldefen.ulifeplus.ui.setting.scenetask.SceneTaskListActivity;
import com.zaldefen.ulifeplus.ui.setting.scenetask.add.AddSceneActivity;
import com.zaldefen.ulifeplus.ui.setting.scenetask.item.ShowSensorListActivity;
import android.widget.EditText;
import android.app.Dialog;
import com.zaldefen.ulifeplus.ui.setting.addsensor.AddSensorActivity;
import com.zaldefen.ulifeplus.ui.setting.addsensor.item.SensorItemActivity;
import com.zaldefen.ulifeplus.ui.setting.addsensor.item.UserConfimActivity;
import org.robolectric.shadows.ShadowDialog;
import android.widget.SeekBar;
import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.ui.setting.Videoduration.VideoDurationActivity;
import com.zaldefen.ulifeplus.ui.setting.light.SettingLightActivity;
import com.zaldefen.ulifeplus.ui.setting.light.timesetting.TimePickerActivity;
import com.zaldefen.ulifeplus.ui.setting.music.SoothingMusicActivityCM;
import com.zaldefen.ulifeplus.ui.setting.soundlight.SoundLightActivity;
import com.zaldefen.ulifeplus.ui.setting.temp.TempSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.thirdaccess.ThirdAccess0Activity;
import com.zaldefen.ulifeplus.ui.setting.thirdaccess.ThirdAccess1Activity;
import org.robolectric.RuntimeEnvironment;
import android.widget.TextView;

import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.alarmpushinterval.AlarmPushIntervalActivity;
import com.zaldefen.ulifeplus.ui.setting.callmode.CallModeActivity;
import com.zaldefen.ulifeplus.ui.setting.cryalarm.CryAlarmActivity;
import com.zaldefen.ulifeplus.ui.setting.move.SettingMoveMotionActivity;
import com.zaldefen.ulifeplus.ui.setting.night.SettingNightActivity;
import com.zaldefen.ulifeplus.ui.setting.sound.SettingSoundMotionActivity;
import com.zaldefen.ulifeplus.ui.setting.time.TimeSettingActivity;
import com.zaldefen.ulifeplus.views.ItemView;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.MoveMotionSelectView;
import com.zaldefen.ulifeplus.views.SettingItemView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInDevice;
import ulife.zaldefen.com.loglib.Logger;

/** H16-H28: the camera's feature settings, reached from the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class FeatureSettingTest {

    /** Signs up, binds the camera and taps its settings button in the device list. */
    private static DevSettingActivityCM hub(String uid) throws Exception {
        // The account and the bound camera must exist before MainActivityCM is built, because the
        // device list on that screen is what provides the settings button tapped below.
        Accounts.signUpAndLogIn();
        Accounts.bindCamera(uid);
        // setup() takes the activity through create, start and resume, so its views are attached
        // and can be searched.
        MainActivityCM main = Robolectric.buildActivity(MainActivityCM.class).setup().get();
        // The settings button appears only once the device list has filled in, so the tap waits
        // for it rather than risking a null view.
        Flows.until(() -> main.findViewById(R.id.ibtn_setting) != null);
        click(main, R.id.ibtn_setting);
        // Flows.nextStarted reads the intent that the tap just started, and Flows.open builds that
        // screen, so the hub returned is the one the main screen launched. Tests keep it and open
        // several screens from it.
        return Flows.open(Flows.nextStarted(main), DevSettingActivityCM.class);
    }

    /**
     * Taps the view and then opens whichever activity that tap started, typed as cls. The order
     * matters: the next started intent is only there after the click.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
        click(from, id);
        return Flows.open(Flows.nextStarted(from), cls);
    }

    /**
     * Taps through Flows.tap instead of performClick, so the view goes through the same touch path
     * a finger would.
     */
    private static void click(Activity activity, int id) {
        Flows.tap(activity.findViewById(id));
    }

    /**
     * Casts to CompoundButton, so it works for radio buttons and checkboxes alike. Any other view
     * type throws ClassCastException.
     */
    private static boolean checked(Activity activity, int id) {
        return ((android.widget.CompoundButton) activity.findViewById(id)).isChecked();
    }

    /**
     * Returns the text of the most recent toast, or null if none has been shown. Callers can
     * compare it with equals on a resource string without a null check. The toast's view is
     * assumed to be a TextView.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void soundDetectionLevel() throws Exception {
        String uid = "A99100000000102";
        DevSettingActivityCM hub = hub(uid);
        SettingSoundMotionActivity sound = open(hub, R.id.item_voice_detection, SettingSoundMotionActivity.class);
        // The screen loads its current level from the camera asynchronously, so the test waits for
        // the off button to become checked before changing anything.
        Flows.until(() -> checked(sound, R.id.radioBtn_off));
        click(sound, R.id.radioBtn_high);
        click(sound, R.id.tv_confirm);
        Flows.until(sound::isFinishing);
        // High is stored as "1". Medium and low are not asserted by value; each is checked only by
        // reopening the screen and seeing its own radio button restored.
        assertEquals("1", StandInDevice.get(uid).setting("audioDetect"));
        SettingSoundMotionActivity again = open(hub, R.id.item_voice_detection, SettingSoundMotionActivity.class);
        Flows.until(() -> checked(again, R.id.radioBtn_high));
        click(again, R.id.radioBtn_medium);
        click(again, R.id.tv_confirm);
        Flows.until(again::isFinishing);
        SettingSoundMotionActivity third = open(hub, R.id.item_voice_detection, SettingSoundMotionActivity.class);
        Flows.until(() -> checked(third, R.id.radioBtn_medium));
        click(third, R.id.radioBtn_low);
        click(third, R.id.tv_confirm);
        Flows.until(third::isFinishing);
        SettingSoundMotionActivity low = open(hub, R.id.item_voice_detection, SettingSoundMotionActivity.class);
        Flows.until(() -> checked(low, R.id.radioBtn_low));
        click(low, R.id.radioBtn_off);
        click(low, R.id.tv_confirm);
        Flows.until(low::isFinishing);
        // Off is stored as "0". The final reopening shows that off is read back as well.
        assertEquals("0", StandInDevice.get(uid).setting("audioDetect"));
        SettingSoundMotionActivity off = open(hub, R.id.item_voice_detection, SettingSoundMotionActivity.class);
        Flows.until(() -> checked(off, R.id.radioBtn_off));
    }

    @Test
    public void motionDetectionLevelAndArea() throws Exception {
        String uid = "A99100000000103";
        DevSettingActivityCM hub = hub(uid);
        SettingMoveMotionActivity move = open(hub, R.id.item_motion, SettingMoveMotionActivity.class);
        MotionLevelView level = move.findViewById(R.id.mlv_move);
        // A fresh camera shows motion level 50. The wait covers the asynchronous load from the
        // device.
        Flows.until(() -> level.getLevel() == 50);
        assertTrue(((SettingItemView) move.findViewById(R.id.siv_move_switch)).isChecked());
        MoveMotionSelectView areas = move.findViewById(R.id.mmsv_select_view);
        // The area selector holds nine flags, one per cell of a 3x3 grid, and all start selected.
        assertEquals(9, areas.getViewItemSelectedStatus().length);
        assertTrue(areas.isSelectAll());
        // Picks the third child of the level view. The assertions below show this saving "30" to
        // the device and the reopened view reporting a level of 100.
        level.getChildAt(2).performClick();
        Flows.tap(areas, 0.5f, 0.5f); // the middle cell of the camera's 3x3 grid
        Flows.tap(areas, 0.9f, 0.9f); // the bottom-right cell
        click(move, R.id.right_text);
        Flows.until(move::isFinishing);
        assertEquals("30", StandInDevice.get(uid).setting("motionSensitivity"));
        // Flags are stored row by row, so the middle cell is index 4 and the bottom-right cell is
        // index 8. Deselecting both turns those two entries into 0: 1,1,1,1,0,1,1,1,0.
        assertEquals("1,1,1,1,0,1,1,1,0", StandInDevice.get(uid).setting("motionAreas"));
        SettingMoveMotionActivity again = open(hub, R.id.item_motion, SettingMoveMotionActivity.class);
        MotionLevelView shown = again.findViewById(R.id.mlv_move);
        Flows.until(() -> shown.getLevel() == 100);
        MoveMotionSelectView drawn = again.findViewById(R.id.mmsv_select_view);
        // The reopened selector reads the stored string back into the same nine booleans, with
        // false at indices 4 and 8.
        assertEquals("[true, true, true, true, false, true, true, true, false]", java.util.Arrays.toString(drawn.getViewItemSelectedStatus()));
        // Select-all sets all nine cells again, and saving writes nine 1s.
        click(again, R.id.btn_select_all);
        click(again, R.id.right_text);
        Flows.until(again::isFinishing);
        assertEquals("1,1,1,1,1,1,1,1,1", StandInDevice.get(uid).setting("motionAreas"));
    }

    @Test
    public void nightVisionReturnsItsChoiceToTheHub() throws Exception {
        String uid = "A99100000000104";
        DevSettingActivityCM hub = hub(uid);
        SettingNightActivity night = open(hub, R.id.item_night, SettingNightActivity.class);
        // Auto mode is selected on a fresh camera before the test changes it.
        Flows.until(() -> ((ItemView) night.findViewById(R.id.item_night_auto)).isRightPicSelected());
        click(night, R.id.item_night_switch);
        Flows.until(() -> "1".equals(StandInDevice.get(uid).setting("nightOn")));
        assertEquals("0", StandInDevice.get(uid).setting("nightAuto"));
        // Going back sets a result intent whose NightSwitch extra tells the hub that night vision
        // is on.
        night.onBackPressed();
        assertTrue(shadowOf(night).getResultIntent().getBooleanExtra("NightSwitch", false));
        SettingNightActivity again = open(hub, R.id.item_night, SettingNightActivity.class);
        Flows.until(() -> ((ItemView) again.findViewById(R.id.item_night_switch)).isRightPicSelected());
        // Only the switch item is selected after reopening; the off item is not.
        assertFalse(((ItemView) again.findViewById(R.id.item_night_off)).isRightPicSelected());
    }

    @Test
    public void cryAlarmSwitch() throws Exception {
        String uid = "A99100000000105";
        DevSettingActivityCM hub = hub(uid);
        CryAlarmActivity cry = open(hub, R.id.item_cry_alarm, CryAlarmActivity.class);
        ItemView item = cry.findViewById(R.id.item_cry_switch);
        // The switch starts unchecked on a fresh camera, and the wait covers its asynchronous
        // load.
        Flows.until(() -> !item.isChecked());
        // Calling setChecked directly, rather than tapping, is enough to make the screen send
        // crySwitch "1" to the camera.
        item.setChecked(true);
        Flows.until(() -> "1".equals(StandInDevice.get(uid).setting("crySwitch")));
        CryAlarmActivity again = open(hub, R.id.item_cry_alarm, CryAlarmActivity.class);
        Flows.until(() -> ((ItemView) again.findViewById(R.id.item_cry_switch)).isChecked());
    }

    @Test
    public void alarmPushInterval() throws Exception {
        String uid = "A99100000000106";
        DevSettingActivityCM hub = hub(uid);
        AlarmPushIntervalActivity push = open(hub, R.id.item_push_time, AlarmPushIntervalActivity.class);
        // The interval shows 30 seconds on a fresh camera.
        Flows.until(() -> checked(push, R.id.radioBtn_30s));
        click(push, R.id.radioBtn_3min);
        click(push, R.id.tv_confirm);
        Flows.until(push::isFinishing);
        // Three minutes is saved as 180, the interval in seconds: 3 × 60.
        assertEquals("180", StandInDevice.get(uid).setting("pushInterval"));
        AlarmPushIntervalActivity again = open(hub, R.id.item_push_time, AlarmPushIntervalActivity.class);
        Flows.until(() -> checked(again, R.id.radioBtn_3min));
        click(again, R.id.radioBtn_off);
        click(again, R.id.tv_confirm);
        Flows.until(again::isFinishing);
        // Turning the interval off is saved as "-1", not as 0.
        assertEquals("-1", StandInDevice.get(uid).setting("pushInterval"));
    }

    @Test
    public void deviceClockFollowsThePhone() throws Exception {
        String uid = "A99100000000109";
        // The JVM-wide default time zone is changed below, so the original is kept here and
        // restored in finally, where later tests still get it even if an assertion fails.
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        try {
            DevSettingActivityCM hub = hub(uid);
            TimeSettingActivity time = open(hub, R.id.item_time, TimeSettingActivity.class);
            // The reset button sends the phone's zone and clock to the camera. Success is seen
            // only through the toast, so the test polls toast() until it shows the success string.
            click(time, R.id.btn_time_resetting);
            Flows.until(() -> time.getString(R.string.time_setting_reset_time_success).equals(toast()));
            // GMT+03:00 is stored as the whole-hour offset "3".
            assertEquals("3", StandInDevice.get(uid).setting("timeZone"));
            // The clock offset must be less than 60000 in magnitude, which tolerates the short
            // delay between the phone's clock being read and the value being recorded.
            assertTrue(Math.abs(Long.parseLong(StandInDevice.get(uid).setting("clockOffset"))) < 60000);
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void talkModeIsKeptPerDevice() throws Exception {
        String uid = "A99100000000110";
        DevSettingActivityCM hub = hub(uid);
        CallModeActivity mode = open(hub, R.id.item_call_mode, CallModeActivity.class);
        // Talk-back mode is the default.
        assertTrue(checked(mode, R.id.radioBtn_talk_back_mode));
        click(mode, R.id.radioBtn_telephone_mode);
        // Tapping telephone mode saves at once. The check reads the full-duplex flag through a new
        // Device for the same uid, not through the screen.
        assertTrue(new Device(uid).isOpenFullDuplex());
        CallModeActivity again = open(hub, R.id.item_call_mode, CallModeActivity.class);
        assertTrue(checked(again, R.id.radioBtn_telephone_mode));
    }
    /** Drags a wheel by whole rows (positive: to later items) as a finger would, and lets go. */
    public static void spin(WheelPicker wheel, int rows) {
        // A wheel that has not been laid out has zero height, which would make every row zero
        // pixels. It is measured and laid out at 400 × 700 first.
        if (wheel.getHeight() == 0) {
            wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
            wheel.layout(0, 0, 400, 700);
        }
        // Seven rows are treated as filling the wheel's height. At 700 pixels that makes one row
        // 100 pixels, with the touch starting at y = 350, the middle.
        float row = wheel.getHeight() / 7f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= Math.abs(rows); i++) {
            // Each move shifts the finger one more row. For rows = 2 the moves go to y = 250 and
            // then 150, so the finger travels upward, which scrolls to later items. A negative
            // count moves the finger down instead.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, 10, y - Math.signum(rows) * i * row, 0));
        }
        // The finger lifts at y − rows × row, the last move's position. For rows = 2 that is 150,
        // so no extra distance is added on release.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 99, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }

    @Test
    public void lightScheduleWithTimePicker() throws Exception {
        String uid = "A99100000000112";
        DevSettingActivityCM hub = hub(uid);
        SettingLightActivity light = open(hub, R.id.item_light, SettingLightActivity.class);
        // A fresh camera turns the light on at 18:00 and off at 06:00. The on time is awaited
        // because it is loaded asynchronously.
        Flows.until(() -> "18:00".equals(text(light, R.id.tv_turn_on_right)));
        assertEquals("06:00", text(light, R.id.tv_turn_off_right));
        // the on time through the picker screen
        TimePickerActivity picker = open(light, R.id.tv_turn_on_right, TimePickerActivity.class);
        // Two rows down the hour wheel takes 18 to 20, and thirty rows on the minute wheel take 00
        // to 30, giving 20:30.
        spin((WheelPicker) picker.findViewById(R.id.wheelView_hour), 2);
        spin((WheelPicker) picker.findViewById(R.id.wheelView_minute), 30);
        click(picker, R.id.right_text);
        // The picker finishes on confirm, but Robolectric does not deliver its result to the
        // screen below. The next line passes the picker's result code and intent to the light
        // screen by hand.
        assertTrue(picker.isFinishing());
        shadowOf(light).receiveResult(new Intent(light, TimePickerActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        assertEquals("20:30", text(light, R.id.tv_turn_on_right));
        // the off time on the wheel inside the screen
        click(light, R.id.btn_turn_off);
        // The off time is set on a wheel inside the light screen: one row takes 06 to 07.
        spin((WheelPicker) light.findViewById(R.id.wheelView_hour), 1);
        click(light, R.id.lighyt_setting__sure);
        assertEquals("07:00", text(light, R.id.tv_turn_off_right));
        RecyclerView days = light.findViewById(R.id.recyclerView);
        // Tapping the first day turns it off, which shows up in the stored days as a leading 0.
        Flows.tap(days.getChildAt(0));
        assertTrue(days.getChildCount() == 7 && days.getChildAt(6).getRight() <= days.getWidth()); // all seven days show
        click(light, R.id.right_text);
        Flows.until(light::isFinishing);
        assertEquals("20:30", StandInDevice.get(uid).setting("lightOn"));
        // The off time is stored without zero padding, as "7:0", while the on time from the picker
        // is stored as "20:30". Both show padded on the screen.
        assertEquals("7:0", StandInDevice.get(uid).setting("lightOff"));
        // The first day is 0 and the other six stay 1, matching the single day tapped above.
        assertEquals("0,1,1,1,1,1,1", StandInDevice.get(uid).setting("lightDays"));
        SettingLightActivity again = open(hub, R.id.item_light, SettingLightActivity.class);
        Flows.until(() -> "20:30".equals(text(again, R.id.tv_turn_on_right)));
        assertEquals("07:00", text(again, R.id.tv_turn_off_right));
    }

    @Test
    public void soundAndLightAlarm() throws Exception {
        String uid = "A99100000000101";
        DevSettingActivityCM hub = hub(uid);
        SoundLightActivity alarm = open(hub, R.id.item_sound_light, SoundLightActivity.class);
        // The screen starts with an alarm time of 30 seconds and the light off. The wait covers
        // the asynchronous load.
        Flows.until(() -> ("30" + alarm.getString(R.string.cloud_save_video_second)).equals(rightText(alarm, R.id.siv_time)));
        assertEquals(alarm.getString(R.string.guan_bi), rightText(alarm, R.id.siv_light));
        ((ItemView) alarm.findViewById(R.id.siv_sound)).setChecked(true);
        click(alarm, R.id.siv_light);
        // The light row's choices open in a popup window, which the test reaches through the
        // application shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Two rows back on the light wheel select the twinkle mode, which the row shows at once
        // and which is saved below as lightSwitch "2".
        spin((WheelPicker) pop.getContentView().findViewById(R.id.login_wheelpicker), -2);
        assertEquals(alarm.getString(R.string.twinkle), rightText(alarm, R.id.siv_light));
        click(alarm, R.id.siv_time);
        click(alarm, R.id.siv_time);
        // Three rows on the time wheel change the alarm time from 30 to the 45 seconds that is
        // saved below.
        spin((WheelPicker) pop.getContentView().findViewById(R.id.login_wheelpicker), 3);
        click(alarm, R.id.right_text);
        Flows.until(alarm::isFinishing);
        // All three changes are sent together by the save button: the sound switch "1", the light
        // mode "2" and the time "45".
        assertEquals("1", StandInDevice.get(uid).setting("soundSwitch"));
        assertEquals("2", StandInDevice.get(uid).setting("lightSwitch"));
        assertEquals("45", StandInDevice.get(uid).setting("alarmTime"));
        SoundLightActivity again = open(hub, R.id.item_sound_light, SoundLightActivity.class);
        Flows.until(() -> ("45" + again.getString(R.string.cloud_save_video_second)).equals(rightText(again, R.id.siv_time)));
        assertTrue(((ItemView) again.findViewById(R.id.siv_sound)).isChecked());
    }

    @Test
    public void temperatureLimitsInFahrenheit() throws Exception {
        String uid = "A99100000000115";
        DevSettingActivityCM hub = hub(uid);
        TempSettingActivityCM temp = open(hub, R.id.item_temp, TempSettingActivityCM.class);
        // The limits are shown in Celsius first, with an upper limit of 30.
        Flows.until(() -> ("30" + temp.getString(R.string.temp_setting_centigrade)).equals(text(temp, R.id.tv_currentUpperLimit)));
        // each label the screen reads is logged slowly, so a rebuild of the list meanwhile would crash it
        Logger.debugMode = true;
        ShadowLog.stream = new PrintStream(new ByteArrayOutputStream()) {
            @Override
            public void println(String line) {
                if (line.contains("tempList >>>")) {
                    LockSupport.parkNanos(100_000);
                }
            }
        };
        try {
            // Unit and limit selection alternate 150 times while logging is slowed, which checks
            // that the screen survives the list being rebuilt during such fast switches.
            for (int i = 0; i < 150; i++) { // quick switches of unit and limit
                click(temp, i % 2 == 0 ? R.id.radioBtn_temp_f : R.id.radioBtn_temp_c);
                click(temp, i % 2 == 0 ? R.id.radioBtn_lowerLimit : R.id.radioBtn_upperLimit);
            }
        } finally {
            // Debug logging and the slow log stream are turned off even if the loop fails, so
            // later tests log normally.
            Logger.debugMode = false;
            ShadowLog.stream = null;
        }
        click(temp, R.id.radioBtn_temp_f);
        // With Fahrenheit selected, the upper limit of 30 °C shows as 86: 30 × 9/5 + 32 = 86.
        assertEquals("86" + temp.getString(R.string.temp_setting_degrees_F), text(temp, R.id.tv_upper_limit));
        click(temp, R.id.ll_lowerLimit); // the lower limit's row picks it for setting
        assertTrue(checked(temp, R.id.radioBtn_lowerLimit));
        SeekBar max = temp.findViewById(R.id.seekbar_temp_max);
        SeekBar min = temp.findViewById(R.id.seekbar_temp_min);
        // The two bars refuse values outside their range in Fahrenheit: 120 reads back as 95 and
        // 20 reads back as 50.
        max.setProgress(120);
        min.setProgress(20);
        assertEquals(95, max.getProgress());
        assertEquals(50, min.getProgress());
        // A lower limit of 59 °F is saved as 15 °C, since (59 − 32) × 5/9 = 15. The upper limit of
        // 95 °F becomes 35 °C the same way.
        min.setProgress(59);
        click(temp, R.id.tv_confirm);
        Flows.until(temp::isFinishing);
        // The chosen unit is saved as "1" for Fahrenheit, while both limits are stored in Celsius.
        assertEquals("1", StandInDevice.get(uid).setting("tempUnit"));
        assertEquals("35", StandInDevice.get(uid).setting("tempUpper"));
        assertEquals("15", StandInDevice.get(uid).setting("tempLower"));
        TempSettingActivityCM again = open(hub, R.id.item_temp, TempSettingActivityCM.class);
        // After reopening, the stored Celsius limits are shown in Fahrenheit again, 95 and 59,
        // because the unit was saved too.
        Flows.until(() -> ("95" + again.getString(R.string.temp_setting_degrees_F)).equals(text(again, R.id.tv_currentUpperLimit)));
        assertEquals("59" + again.getString(R.string.temp_setting_degrees_F), text(again, R.id.tv_currentLowerLimit));
        assertTrue(checked(again, R.id.radioBtn_temp_f));
    }

    @Test
    public void soothingMusic() throws Exception {
        String uid = "A99100000000113";
        DevSettingActivityCM hub = hub(uid);
        SoothingMusicActivityCM music = open(hub, R.id.item_play_music, SoothingMusicActivityCM.class);
        RecyclerView list = music.findViewById(R.id.recyclerView);
        // The screen lists three tracks once its list has loaded.
        Flows.until(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        // Tapping the third row selects track number 3, counted from one, and starts it playing
        // without any further button.
        Flows.until(() -> "3".equals(StandInDevice.get(uid).setting("ringNo")));
        Flows.until(() -> "1".equals(StandInDevice.get(uid).setting("ringPlaying")));
        click(music, R.id.tv_stop);
        Flows.until(() -> "0".equals(StandInDevice.get(uid).setting("ringPlaying")));
        // Loop play starts the chosen track again after it was stopped.
        click(music, R.id.tv_loop_play);
        Flows.until(() -> "1".equals(StandInDevice.get(uid).setting("ringPlaying")));
        assertEquals("Ocean waves", ((TextView) list.getChildAt(2).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void recordingDurationScreen() throws Exception {
        DevSettingActivityCM hub = hub("A99100000000114");
        VideoDurationActivity duration = open(hub, R.id.item_record_time, VideoDurationActivity.class);
        SeekBar bar = duration.findViewById(R.id.seekbar_time);
        // The duration bar reads 200 back as 90, the highest value it accepts here.
        bar.setProgress(200);
        assertEquals(90, bar.getProgress());
        click(duration, R.id.tv_confirm);
        // Confirming shows this literal toast text, not a resource string.
        assertEquals("配置成功", toast());
    }

    @Test
    public void voiceAssistantLinksAndPhrases() throws Exception {
        DevSettingActivityCM hub = hub("A99100000000111");
        ThirdAccess0Activity access = open(hub, R.id.item_third_access, ThirdAccess0Activity.class);
        // Both assistant sections, ll_alexa and ll_google, are visible on this screen.
        assertEquals(View.VISIBLE, access.findViewById(R.id.ll_alexa).getVisibility());
        assertEquals(View.VISIBLE, access.findViewById(R.id.ll_google).getVisibility());
        click(access, R.id.btn_act_alex);
        // Each link button starts an ACTION_VIEW intent whose data is a URL taken from string
        // resources.
        Intent alexa = Flows.nextStarted(access);
        assertEquals(Intent.ACTION_VIEW, alexa.getAction());
        assertEquals(access.getString(R.string.AmazonURL), alexa.getDataString());
        click(access, R.id.btn_act_alex_jump_to_googlr_assisant);
        assertEquals(access.getString(R.string.GoogleAssistantURL), Flows.nextStarted(access).getDataString());
        ((ViewGroup) access.findViewById(R.id.ll_alexa)).getChildAt(1).performClick();
        // The second child of the ll_alexa section opens the phrase list screen, which shows five
        // phrases.
        ThirdAccess1Activity skills = Flows.open(Flows.nextStarted(access), ThirdAccess1Activity.class);
        RecyclerView phrases = skills.findViewById(R.id.rv_third_access);
        assertEquals(5, phrases.getAdapter().getItemCount());
    }

    private static String text(Activity activity, int id) {
        // Reads a view's text from an activity. Throws if the id is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rightText(Activity activity, int id) {
        // Item views hold their right-hand value in child 1. The code reads that child as a
        // TextView; another layout would throw or read the wrong text.
        ViewGroup item = activity.findViewById(id);
        return ((TextView) item.getChildAt(1)).getText().toString();
    }
    /** Pairs the camera's door sensor (countdown) and then its sound sensor (confirm step); returns the list that opens. */
    private static AddSensorActivity pairDoorAndSound(DevSettingActivityCM hub) throws Exception {
        // The door sensor pairs after a countdown on its own screen, while the sound sensor pairs
        // through a separate confirm screen. Both paths are walked here.
        AddSensorActivity sensors = open(hub, R.id.item_sensor, AddSensorActivity.class);
        SensorItemActivity door = open(sensors, R.id.door_sensor, SensorItemActivity.class);
        assertEquals(door.getString(R.string.add_door), text(door, R.id.text_title));
        click(door, R.id.btn_add);
        // During the countdown the add button shows a dialog containing a status view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_status_view) != null);
        Flows.until(door::isFinishing);
        // The door screen finishes on its own when the countdown ends, with result code 18.
        assertEquals(18, shadowOf(door).getResultCode());
        Accounts.close(door);
        // The sensor list receives the door result by hand, with the same code. Only then does the
        // success toast appear.
        shadowOf(sensors).receiveResult(new Intent(sensors, SensorItemActivity.class), 18, shadowOf(door).getResultIntent());
        assertEquals(sensors.getString(R.string.add_sensor_success), toast());
        SensorItemActivity sound = open(sensors, R.id.sound_sensor, SensorItemActivity.class);
        click(sound, R.id.btn_add);
        // Adding a sound sensor starts the confirm screen instead of finishing. Its intent is read
        // before the earlier screens are closed.
        Intent confirmStart = Flows.nextStarted(sound);
        Accounts.close(sound);
        Accounts.close(sensors);
        UserConfimActivity confirm = Flows.open(confirmStart, UserConfimActivity.class);
        waitAWhile();
        click(confirm, R.id.btn_yes);
        Intent listStart = Flows.nextStarted(confirm);
        Accounts.close(confirm);
        // Yes starts a fresh sensor list, which is returned still open. The caller must close it.
        return Flows.open(listStart, AddSensorActivity.class);
    }

    @Test
    public void pairSensorsWithCountdownAndConfirm() throws Exception {
        DevSettingActivityCM hub = hub("A99100000000107");
        // "No" on the confirm step drops the sound sensor just found
        AddSensorActivity before = open(hub, R.id.item_sensor, AddSensorActivity.class);
        SensorItemActivity found = open(before, R.id.sound_sensor, SensorItemActivity.class);
        click(found, R.id.btn_add);
        Intent confirmStart = Flows.nextStarted(found);
        Accounts.close(found);
        Accounts.close(before);
        UserConfimActivity refuse = Flows.open(confirmStart, UserConfimActivity.class);
        waitAWhile();
        click(refuse, R.id.btn_no);
        // No also starts a new sensor list, which shows the add-failed toast.
        AddSensorActivity refused = Flows.open(Flows.nextStarted(refuse), AddSensorActivity.class);
        Accounts.close(refuse);
        assertEquals(refused.getString(R.string.add_1_add_fail), toast());
        refused.onRefresh();
        waitAWhile();
        // After a refresh and a wait, the sound list is still empty, so the refused sensor was
        // never kept on the camera.
        assertEquals(0, ((ListView) refused.findViewById(R.id.list_sound)).getCount());
        Accounts.close(refused);
        // Now both sensors are paired. The names checked below show the door sensor as Zone1 and
        // the sound sensor as Zone2.
        AddSensorActivity list = pairDoorAndSound(hub);
        ListView doors = list.findViewById(R.id.list_door);
        ListView sounds = list.findViewById(R.id.list_sound);
        // Child counts are awaited for the door list because the test then reaches into its first
        // row view, which exists only once the row is laid out.
        Flows.until(() -> doors.getChildCount() == 1 && sounds.getCount() == 1);
        assertEquals("Zone1", ((Map<?, ?>) doors.getAdapter().getItem(0)).get("sensorName"));
        assertEquals("Zone2", ((Map<?, ?>) sounds.getAdapter().getItem(0)).get("sensorName"));
        // the door sensor is switched off; the next opening shows it off
        ((SwitchButton) doors.getChildAt(0).findViewById(R.id.sb_switch)).setChecked(false);
        // the sound sensor's switch sets the camera's siren, which a refresh from the camera shows
        ((SwitchButton) sounds.getChildAt(0).findViewById(R.id.sb_switch)).setChecked(true);
        waitAWhile();
        list.onRefresh();
        // The refresh reads states from the camera. The sound sensor's state becomes true, and the
        // door sensor is still listed.
        Flows.until(() -> doors.getCount() == 1 && Boolean.TRUE.equals(((Map<?, ?>) sounds.getAdapter().getItem(0)).get("sensorState")));
        Accounts.close(list);
        AddSensorActivity again = open(hub, R.id.item_sensor, AddSensorActivity.class);
        ListView shown = again.findViewById(R.id.list_door);
        Flows.until(() -> shown.getCount() == 1);
        // The door sensor's off state is kept on the camera and shows as false when the list opens
        // again.
        assertEquals(false, ((Map<?, ?>) shown.getAdapter().getItem(0)).get("sensorState"));
    }

    /** Picks the first sensor on the chooser that the add-scene screen opened with this item, and returns. */
    private static void chooseSensor(AddSceneActivity scene, int item) throws Exception {
        // The tapped item starts the chooser. Its intent is also used below as the request when
        // the result is handed back.
        click(scene, item);
        Intent start = Flows.nextStarted(scene);
        ShowSensorListActivity chooser = Flows.open(start, ShowSensorListActivity.class);
        ListView rows = chooser.findViewById(R.id.lv_scene);
        // The chooser lists one row, since one sensor was paired for each kind before this is
        // called.
        Flows.until(() -> rows.getChildCount() == 1);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        chooser.onBackPressed();
        // The chooser's result reaches the add-scene screen only through this manual hand-off.
        shadowOf(scene).receiveResult(start, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Accounts.close(chooser);
    }

    @Test
    public void sceneCreateDisableAndDelete() throws Exception {
        String uid = "A99100000000116";
        DevSettingActivityCM hub = hub(uid);
        // The scene chooser needs paired sensors, so pairing runs first and its returned list is
        // closed at once.
        Accounts.close(pairDoorAndSound(hub));
        SceneTaskListActivity empty = open(hub, R.id.item_scene, SceneTaskListActivity.class);
        // With no scenes yet, opening the scene list starts the add-scene screen straight away.
        Intent addStart = Flows.nextStarted(empty);
        Accounts.close(empty);
        AddSceneActivity scene = Flows.open(addStart, AddSceneActivity.class);
        chooseSensor(scene, R.id.add_scene);
        // The first chooser fills the scene's action and the second its condition. Both pick the
        // first sensor offered.
        chooseSensor(scene, R.id.add_condition);
        assertEquals("Zone1", ((Map<?, ?>) ((ListView) scene.findViewById(R.id.lv_sensor_list)).getAdapter().getItem(0)).get("sensorName"));
        click(scene, R.id.right_text);
        // Saving starts the scene list again, now with the new scene.
        Intent listStart = Flows.nextStarted(scene);
        Accounts.close(scene);
        SceneTaskListActivity tasks = Flows.open(listStart, SceneTaskListActivity.class);
        ListView rows = tasks.findViewById(R.id.lv_scene);
        Flows.until(() -> rows.getChildCount() == 1);
        // The new scene keeps the default name shown on the add screen, and its switch starts
        // enabled.
        assertEquals(tasks.getString(R.string.setting_scene_task), text(rows.getChildAt(0), R.id.tv_left_text));
        SwitchButton enabled = rows.getChildAt(0).findViewById(R.id.sb_switch);
        assertTrue(enabled.isChecked());
        // Turning the switch off is sent to the camera. The wait lets that finish before the list
        // is closed.
        enabled.setChecked(false);
        waitAWhile();
        Accounts.close(tasks);
        SceneTaskListActivity again = open(hub, R.id.item_scene, SceneTaskListActivity.class);
        ListView shown = again.findViewById(R.id.lv_scene);
        Flows.until(() -> shown.getChildCount() == 1);
        assertFalse(((SwitchButton) shown.getChildAt(0).findViewById(R.id.sb_switch)).isChecked());
        shown.performItemClick(shown.getChildAt(0), 0, 0);
        Intent editStart = Flows.nextStarted(again);
        Accounts.close(again);
        AddSceneActivity edit = Flows.open(editStart, AddSceneActivity.class);
        // Opening an existing scene shows the delete control, which is awaited because the scene
        // loads asynchronously.
        Flows.until(() -> edit.findViewById(R.id.tv_scene_task_delete).getVisibility() == View.VISIBLE);
        click(edit, R.id.tv_scene_task_delete);
        SceneTaskListActivity after = Flows.open(Flows.nextStarted(edit), SceneTaskListActivity.class);
        // With its only scene deleted, the list starts the add-scene screen again, as the empty
        // list did before the first scene.
        assertEquals(AddSceneActivity.class.getName(), Flows.nextStarted(after).getComponent().getClassName());
    }

    @Test
    public void sensorListAddAndRename() throws Exception {
        String uid = "A99100000000108";
        DevSettingActivityCM hub = hub(uid);
        AddSensorActivity first = open(hub, R.id.item_sensor, AddSensorActivity.class);
        SensorItemActivity sound = open(first, R.id.sound_sensor, SensorItemActivity.class);
        // A sound sensor is added through the confirm step, as in pairDoorAndSound, but with no
        // door sensor.
        click(sound, R.id.btn_add);
        Intent confirmStart = Flows.nextStarted(sound);
        Accounts.close(sound);
        UserConfimActivity confirm = Flows.open(confirmStart, UserConfimActivity.class);
        Accounts.close(first);
        waitAWhile();
        click(confirm, R.id.btn_yes);
        AddSensorActivity sensors = Flows.open(Flows.nextStarted(confirm), AddSensorActivity.class);
        Accounts.close(confirm);
        ListView list = sensors.findViewById(R.id.list_sound);
        Flows.until(() -> list.getChildCount() == 1);
        // The first sensor paired gets the default name Zone1.
        assertEquals("Zone1", text(list.getChildAt(0), R.id.item_tv));
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_address_name)).setText("Nursery");
        rename.findViewById(R.id.tv_positive).performClick();
        // The new name replaces the old one in the same single row, not as an extra row.
        Flows.until(() -> list.getChildCount() == 1 && "Nursery".equals(text(list.getChildAt(0), R.id.item_tv)));
        AddSensorActivity again = open(hub, R.id.item_sensor, AddSensorActivity.class);
        ListView shown = again.findViewById(R.id.list_sound);
        Flows.until(() -> shown.getChildCount() == 1 && "Nursery".equals(text(shown.getChildAt(0), R.id.item_tv)));
        // deleted, it stays gone on the camera too
        shown.getChildAt(0).findViewById(R.id.item_delete).performClick();
        // Delete removes the row locally, and the refresh after a wait shows that the camera no
        // longer lists it either.
        Flows.until(() -> shown.getCount() == 0);
        again.onRefresh();
        waitAWhile();
        assertEquals(0, shown.getCount());
    }

    @Test
    public void sceneNameRules() throws Exception {
        DevSettingActivityCM hub = hub("A99100000000117");
        SceneTaskListActivity empty = open(hub, R.id.item_scene, SceneTaskListActivity.class);
        AddSceneActivity scene = Flows.open(Flows.nextStarted(empty), AddSceneActivity.class);
        SettingItemView name = scene.findViewById(R.id.scene_name);
        // A new scene is named after the default scene string until the user renames it.
        assertEquals(scene.getString(R.string.setting_scene_task), name.getRightText());
        // A blank name and an overlong name are each rejected with their own toast and leave the
        // name unchanged. Only the last entry is accepted.
        for (String typed : new String[]{"  ", "A name much too long", "Evening"}) {
            click(scene, R.id.scene_name);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_address_name)).setText(typed);
            dialog.findViewById(R.id.tv_positive).performClick();
        }
        assertEquals("Evening", name.getRightText());
        // showedToast matches any toast shown during the test, not only the latest, so both
        // rejection messages can be checked after the loop.
        assertTrue(ShadowToast.showedToast(scene.getString(R.string.null_string)));
        assertTrue(ShadowToast.showedToast(scene.getString(R.string.long_string)));
    }

    /** Lets the screens and the stand-ins work for about a second, as a user waits for the sensor to answer. */
    private static void waitAWhile() throws Exception {
        // The counter lives in an array because the lambda may only capture an effectively final
        // variable.
        int[] steps = {0};
        // The condition becomes true on its sixteenth check, so the wait lasts as many polls of
        // Flows.until as that takes, whatever else is happening.
        Flows.until(() -> ++steps[0] > 15);
    }

    private static String text(View parent, int id) {
        // The same lookup as the Activity version, but within a list row or other view.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
