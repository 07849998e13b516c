/*
 * Robolectric tests for the camera playback screen: its timeline of cloud and card recordings,
 * sound and snapshot buttons, clip saving, the ordering banner, the no-card notices and a face's
 * event list. Most tests go through openPlayback, which signs up, binds a camera by uid and opens
 * the screen with a back-play mode and a start time in epoch seconds. They then poll with
 * Flows.until until the asynchronous loads settle, act on views and assert on presenter and view
 * state. Expected times come from lastClip and tfClip. Saved clips are read back, split into
 * frames with StandInFrame, and field 6 of the first or last frame is compared with an expected
 * second.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.play.savevideo.SaveVideoActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInCameras;
import standin.StandInDevice;
import standin.StandInFrame;

/** G1-G8: cloud and TF playback on the timeline, clip saving, face-event trace. */
@RunWith(RobolectricTestRunner.class)
public class CloudPlayTest {

    /** Signs up, binds the camera and opens its playback screen the way the cloud detail screen does. */
    private CloudPlayActivityCM openPlayback(String uid, int backPlayMode, long time) throws Exception {
        // Each call signs up a new account, so every test starts with an empty device list and its
        // own files.
        MainActivityCM main = Accounts.signUpAndLogIn();
        Accounts.bindCamera(uid);
        // As the device list has them before any screen opens: the camera's capabilities (TF card, cloud).
        Flows.until(() -> DeviceManager.getInstance().findDevice(uid).getDevCap() != null);
        // Only backPlayMode and time vary between tests; the other arguments are the same for
        // every test.
        CloudPlayActivity.start(main, uid, 0, 2, backPlayMode, false, true, time);
        // The start call issued an intent from main; opening it as the CM subclass lets the tests
        // read the screen's fields.
        return Flows.open(Flows.nextStarted(main), CloudPlayActivityCM.class);
    }

    /** The start of the newest clip the cloud stand-in keeps (one every 600 s, 60 s long). */
    private static long lastClip() {
        // Worked example: at 1,000,000 s, (1,000,000 − 60) / 600 * 600 = 999,600. The 60 s
        // subtracted drops a clip that is still running: at 999,630 the result is 999,000, because
        // the clip at 999,600 has not yet had its 60 s.
        return (System.currentTimeMillis() / 1000 - 60) / 600 * 600;
    }

    /** Waits for the preview of the chosen time and taps it, as the user does to play from there. */
    private static void playFromPreview(CloudPlayActivityCM play) throws Exception {
        // The root is tapped only once the play icon is shown, so the click cannot arrive before
        // the preview for the chosen time has loaded.
        Flows.until(() -> play.mImageView_cloudPreviewPlayVideo.isShown());
        play.mFlCloudPreviewRoot.performClick();
    }

    /** The text of the last toast (the app's toasts are text views). */
    private static String toast() {
        // Returns "" when no toast has been shown, so comparisons fail on the text and not with a
        // NullPointerException.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void cloudRecordingsPlayOnTheTimeline() throws Exception {
        long clip = lastClip();
        CloudPlayActivityCM play = openPlayback("A99000000000081", 0, clip);
        // Timeline events load asynchronously, so the test waits until a last event start exists
        // before reading it.
        Flows.until(() -> play.mTimeScaleRecyclerView.getLastNormalEventStartTime() > 0);
        assertEquals(1, play.dateListView.getAdapter().getCount());
        // The newest event on the timeline is the clip that lastClip computes, which shows the
        // screen took its events from the cloud.
        assertEquals(clip, play.mTimeScaleRecyclerView.getLastNormalEventStartTime());
        playFromPreview(play);
        // Both conditions are needed: a player status alone does not prove that a frame was drawn.
        Flows.until(() -> play.mVideoView.getPlayerStatus() == 2 && play.mVideoView.getDrawable() != null);
        assertEquals(3, play.mPresenter.getCurrentPlayMode());
        // G5: sound off and on, and a snapshot of the playing clip.
        Flows.tap(play.findViewById(R.id.btn_cloud_play_audio));
        // The first press mutes the player and the second, at the next line, restores the sound.
        assertTrue(play.mVideoView.isQuiet());
        Accounts.click(play, R.id.btn_cloud_play_audio);
        assertFalse(play.mVideoView.isQuiet());
        Accounts.click(play, R.id.btn_cloud_play_capture);
        // Snapshots go into the account's directory for this camera, with the prefix COULD- and a
        // .jpg suffix. Exactly one file must match the one capture.
        File[] shots = PathUtils.getDeviceDir(Accounts.account, "A99000000000081").listFiles((d, n) -> n.startsWith("COULD-") && n.endsWith(".jpg"));
        assertEquals(1, shots.length);
        // The toast reports where the snapshot went, so it must end with that file's absolute
        // path.
        assertTrue(toast().endsWith(shots[0].getAbsolutePath()));
    }

    @Test
    public void cloudClipIsSavedUnderTheNameGiven() throws Exception {
        long clip = lastClip();
        CloudPlayActivityCM play = openPlayback("A99000000000083", 0, clip);
        playFromPreview(play);
        Flows.until(() -> play.mVideoView.getPlayerStatus() == 2);
        Accounts.click(play, R.id.btn_cloud_play_video_cut);
        SaveVideoActivityCM save = Flows.open(Flows.nextStarted(play), SaveVideoActivityCM.class);
        // The save screen offers 20 seconds before the user picks a length.
        assertEquals("00:20", ((TextView) save.findViewById(R.id.tv_save_continueTime)).getText().toString());
        Accounts.type(save, R.id.et_save_name, "garden visit");
        Accounts.click(save, R.id.right_text);
        File saved = new File(PathUtils.getVideoDir(Accounts.account, "A99000000000083"), "garden visit.mp4");
        // The save is asynchronous; the file is read only after the save screen finishes.
        Flows.until(save::isFinishing);
        List<byte[]> frames = StandInFrame.split(Files.readAllBytes(saved.toPath()));
        // A 20 s clip from clip covers seconds clip to clip + 19. For example, with clip = 999,600
        // the last frame's field 6 must read 999,619.
        assertEquals(clip + 20 - 1, StandInFrame.field(frames.get(frames.size() - 1), 6));
    }

    /**
     * Shared by tfClip and the card test, so both read the same "tf.days" list.
     */
    static final String TF_CAM = "A99000000000082";

    /** 08:00:10 on the last day the camera's TF card has recordings of (its first clip runs 08:00-08:01). */
    private static long tfClip() throws Exception {
        // "tf.days" holds comma-separated yyyyMMdd days; the last entry is the one used.
        String[] days = StandInCameras.find(TF_CAM).get("tf.days").split(",");
        // SimpleDateFormat parses in the default time zone, so the parse gives local midnight in
        // seconds; adding 8 * 3600 + 10 gives 08:00:10 on that day.
        return new SimpleDateFormat("yyyyMMdd").parse(days[days.length - 1]).getTime() / 1000 + 8 * 3600 + 10;
    }

    @Test
    public void tfRecordingsPlayOnTheSameTimeline() throws Exception {
        // Back-play mode 1 opens the card side instead of the cloud.
        CloudPlayActivityCM play = openPlayback(TF_CAM, 1, tfClip());
        Flows.until(() -> play.mTimeScaleRecyclerView.getLastNormalEventStartTime() > 0);
        // The date list holds one entry more than the card has days.
        assertEquals(StandInCameras.find(TF_CAM).get("tf.days").split(",").length + 1, play.dateListView.getAdapter().getCount());
        // The date label shows the day of tfClip in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(tfClip() * 1000)), play.tv_date.getText().toString());
        Flows.until(() -> play.mPresenter.getCurrentPlayMode() == 3 && play.mSingleVideoPlayView.getVideoStatus() == 22);
        // Unlike the empty-card case further down, a card with recordings keeps the screen in mode
        // 1.
        assertEquals(1, play.mPresenter.getBackPlayMode());
        // The timeline follows the time of the frames played.
        Flows.until(() -> play.mPresenter.getIndicateTime() >= tfClip() + 3);
    }

    /** Drags the view as a finger does (slowly, so it does not fling). */
    private static void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        // The touch starts at the view's centre, so dx and dy are offsets from there.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 100 ms apart, each one tenth of the distance. The slow pace keeps the
            // release velocity low enough that the list scrolls by the drag alone.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        // Releasing at the final point 3 s after the down event adds no extra motion.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Idling the main looper runs the scroll callbacks the drag posted, so callers read the
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dayPickingSteppingAndExpiredTimes() throws Exception {
        // A start time one day before the newest clip lies outside what the cloud keeps, which
        // triggers the expired toast checked below.
        CloudPlayActivityCM play = openPlayback("A99000000000085", 0, lastClip() - 86400);
        Flows.until(() -> play.dateListView.getAdapter() != null);
        assertEquals(play.getString(R.string.the_video_file_has_expired), toast());
        Accounts.click(play, R.id.tv_date);
        assertTrue(play.dateDialog.isShowing());
        // A null view is accepted here; only position 0 matters to the list's item click listener.
        play.dateListView.performItemClick(null, 0, 0);
        assertFalse(play.dateDialog.isShowing());
        // The timeline moves from now to the start of the day picked.
        String day = play.dateListView.getAdapter().getItem(0).toString();
        assertEquals(day, play.tv_date.getText().toString());
        // Picking a day moves the indicator to that day's local midnight, parsed from the same
        // yyyy-MM-dd text the label shows.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() / 1000, play.mPresenter.getIndicateTime());
        // Counting toasts first lets the test check that each step button added one of its own.
        int toasts = ShadowToast.shownToastCount();
        Accounts.click(play, R.id.iv_backward);
        assertEquals(play.getString(R.string.no_time_data), toast());
        Accounts.click(play, R.id.iv_forward);
        // Two new toasts, one for each button, both with the no-data text.
        assertEquals(2, ShadowToast.shownToastCount() - toasts);
        assertEquals(play.getString(R.string.no_time_data), toast());
    }

    @Test
    public void seekOnTheTimelineThenBackToLive() throws Exception {
        long clip = lastClip();
        CloudPlayActivityCM play = openPlayback("A99000000000088", 0, clip);
        playFromPreview(play);
        Flows.until(() -> play.mVideoView.getPlayerStatus() == 2);
        // A 60 px drag to the left moves the indicator later, still inside the 60 s clip, and
        // stops playback at the preview.
        drag(play.mTimeScaleRecyclerView, -60, 0);
        Flows.until(() -> play.mImageView_cloudPreviewPlayVideo.isShown());
        long seek = play.mPresenter.getIndicateTime();
        assertTrue(seek > clip + 10 && seek < clip + 60);
        // The preview label shows the seek time as HH:mm:ss in the default time zone.
        assertEquals(new SimpleDateFormat("HH:mm:ss").format(new Date(seek * 1000)), play.mTvCloudPreviewTime.getText().toString());
        // Back to now: the screen turns to its live view (the callers open it with the live stream off).
        drag(play.mTimeScaleRecyclerView, -5000, 0);
        Flows.until(() -> play.mPresenter.getCurrentPlayMode() == 2);
        // At live, the single-video view replaces the cloud player.
        assertEquals(View.VISIBLE, play.mSingleVideoPlayView.getVisibility());
        assertEquals(View.GONE, play.mVideoView.getVisibility());
    }

    @Test
    public void afterLiveTheTimelinePlaysTheCloudAgain() throws Exception {
        long clip = lastClip();
        CloudPlayActivityCM play = openPlayback("A99000000000098", 0, clip);
        playFromPreview(play);
        Flows.until(() -> play.mVideoView.getPlayerStatus() == 2);
        drag(play.mTimeScaleRecyclerView, -5000, 0);
        Flows.until(() -> play.mPresenter.getCurrentPlayMode() == 2);
        // Back from live to the clip: its preview shows and plays as before. Live may lie at the
        // day's end, so each drag goes by the seconds per pixel that the one before it showed.
        float slop = ViewConfiguration.get(play).getScaledTouchSlop();
        float dx = 5000;
        long at = play.mPresenter.getIndicateTime();
        // At most five drags; the loop stops once the indicator is within [clip, clip + 60).
        for (int i = 0; i < 5 && (at < clip || at >= clip + 60); i++) {
            drag(play.mTimeScaleRecyclerView, dx, 0);
            long now = play.mPresenter.getIndicateTime();
            // The next drag targets clip + 30 at the rate the last drag showed. Example: slop 16,
            // a 5000 px drag moved from 1,000,000 to 995,000, clip 990,000: (995,000 − 990,030) *
            // 4984 / 5000 ≈ 4954 px, plus 16 for the slop. Math.max(1, …) stops a division by zero
            // when a drag moved nothing.
            dx = (now - clip - 30) * (Math.abs(dx) - slop) / Math.max(1, Math.abs(at - now));
            dx += Math.signum(dx) * slop;
            at = now;
        }
        playFromPreview(play);
        // Tapping the preview returns the screen to mode 3, with the cloud player playing again.
        Flows.until(() -> play.mPresenter.getCurrentPlayMode() == 3 && play.mVideoView.getPlayerStatus() == 2);
    }

    @Test
    public void tfClipIsSavedWithTheLengthPicked() throws Exception {
        String[] days = StandInCameras.find("A99000000000084").get("tf.days").split(",");
        // 08:00 local time on the first card day, where its first clip begins.
        long clip = new SimpleDateFormat("yyyyMMdd").parse(days[0]).getTime() / 1000 + 8 * 3600;
        // The screen opens 55 s into that clip, in card mode.
        CloudPlayActivityCM play = openPlayback("A99000000000084", 1, clip + 55);
        Flows.until(() -> play.mPresenter.getCurrentPlayMode() == 3 && play.mSingleVideoPlayView.getVideoStatus() == 22);
        Accounts.click(play, R.id.btn_cloud_play_video_cut);
        SaveVideoActivityCM save = Flows.open(Flows.nextStarted(play), SaveVideoActivityCM.class);
        TextView length = save.findViewById(R.id.tv_save_continueTime);
        // Card clips offer 10 seconds by default, not the cloud's 20.
        assertEquals("00:10", length.getText().toString());
        Flows.tap(save.findViewById(R.id.rl_save_continueTimeRooter));
        // The length picker opens as a popup window; its seconds wheel is taken from the latest
        // popup.
        View seconds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wheelView_second);
        // The wheel is dragged down by its full height (one seventh times seven). The next line
        // checks that this sets 3 s.
        drag(seconds, 0, seconds.getHeight() / 7f * 7);
        assertEquals("00:03", length.getText().toString());
        Accounts.type(save, R.id.et_save_name, "carport");
        Accounts.click(save, R.id.right_text);
        Flows.until(save::isFinishing);
        File saved = new File(PathUtils.getVideoDir(Accounts.account, "A99000000000084"), "carport.mp4");
        List<byte[]> frames = StandInFrame.split(Files.readAllBytes(saved.toPath()));
        // The saved clip starts at clip + 50, five seconds before the opening time.
        assertEquals(clip + 50, StandInFrame.field(frames.get(0), 6));
        // Three seconds from clip + 50 end with the frame of second clip + 52.
        assertEquals(clip + 50 + 3 - 1, StandInFrame.field(frames.get(frames.size() - 1), 6));
    }

    @Test
    public void noCloudAndNoCardLeadsToOrdering() throws Exception {
        // A time of −1 opens the screen with no chosen time, for a camera that has neither cloud
        // service nor card.
        CloudPlayActivityCM play = openPlayback("A99000000000086", 0, -1);
        ImageView ad = play.mImageViewCloudAd;
        Flows.until(() -> ad.isShown() && ad.getWidth() == 4 * ad.getHeight()); // whole, at the picture's own aspect (280x70)
        Flows.tap(ad);
        Intent order = Flows.nextStarted(play);
        assertEquals(PackageOrderActivityCM.class.getName(), order.getComponent().getClassName());
        // The order screen receives the camera's uid under EXTRA_DEVICE_ID.
        assertEquals("A99000000000086", order.getStringExtra("EXTRA_DEVICE_ID"));
    }

    @Test
    public void faceEventsAreTracedPlayedAndDeletedByTime() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        Accounts.bindCamera("A99000000000087");
        // The camera recognises two faces, then twice the second; as the face detail screen's record row opens it: that face's cloud events.
        StandInDevice camera = StandInDevice.get("A99000000000087");
        camera.recognise("faces/jo.jpg");
        camera.recognise("faces/kim.jpg");
        // The third recognition repeats the second face; its JSON reply names the face under
        // CurFaceID.
        String kim = JsonParser.parseString(camera.recognise("faces/kim.jpg")).getAsJsonObject().get("CurFaceID").getAsString();
        // The trace screen opens for that face id on this camera, without any playback screen in
        // between.
        main.startActivity(TFMessageActivityCM.createIntent(main, kim, "A99000000000087", 0, false, 0));
        TFMessageActivityCM trace = Flows.open(Flows.nextStarted(main), TFMessageActivityCM.class);
        // The day shows once the file store credentials are in; the list is that day's events.
        Flows.until(() -> trace.tv_date.getText().toString().matches("\\d{4}-\\d+-\\d+") && trace.recordAdapter != null && trace.recordAdapter.getCount() > 0);
        // Local midnight today in epoch seconds.
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        // one event a sighting of hers, as far as today has recognition clips (from midnight, one each 20 minutes)
        assertEquals(Math.min(2, (lastClip() - midnight) / 1200 + 1), trace.recordAdapter.getCount());
        CloudPlayInfo first = (CloudPlayInfo) trace.recordAdapter.getItem(0);
        // The first event is not in the future and has alarm type 1.
        assertTrue(first.getStartTime() <= System.currentTimeMillis() / 1000 && first.getAlarmType() == 1);
        trace.lv_record.performItemClick(null, 0, 0);
        // Tapping the row plays its recording; the test waits for a drawn frame, as in the cloud
        // test.
        Flows.until(() -> trace.mVideoView.getPlayerStatus() == 2 && trace.mVideoView.getDrawable() != null);
        Accounts.click(trace, R.id.right_text);
        // Row 0 is marked in the adapter's checkedStates directly instead of by tapping its
        // checkbox.
        trace.recordAdapter.checkedStates.put(0, true);
        Accounts.click(trace, R.id.btn_delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The adapter hides its checkboxes once the confirmed delete has gone through.
        Flows.until(() -> !trace.recordAdapter.showCheckBox);
    }

    @Test
    public void aCardWithoutRecordingsTurnsTheTimelineToTheCloud() throws Exception {
        // The card has nothing: its notice shows and the timeline turns to the camera's cloud plan.
        long clip = lastClip();
        // Card mode with no chosen time, for a camera whose card has no recordings.
        CloudPlayActivityCM play = openPlayback("A99000000000097", 1, -1);
        Flows.until(() -> play.mTimeScaleRecyclerView.getLastNormalEventStartTime() > 0);
        // The no-card notice is found among all dialogs shown, since later dialogs may cover it.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tv_no_sd_sure_btn) != null));
        // The screen has switched itself to back-play mode 0.
        assertEquals(0, play.mPresenter.getBackPlayMode());
        assertEquals(clip, play.mTimeScaleRecyclerView.getLastNormalEventStartTime());
        // The title now ends with the cloud playback title.
        assertTrue(play.mTextTitle.getText().toString().endsWith(play.getString(R.string.cloud_play_title)));
    }

    @Test
    public void aCameraWithoutCardGetsTheNoCardNotices() throws Exception {
        CloudPlayActivityCM noCard = openPlayback("A99000000000090", 1, -1);
        Flows.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_sd_sure_btn) != null);
        // Confirming the notice closes only the dialog; the next lines check that the screen stays
        // open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_sd_sure_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(noCard.isFinishing());
        // From an alarm's time: neither cloud nor card has it, and the notice closes the screen.
        CloudPlayActivityCM fromAlarm = openPlayback("A99000000000089", 1, lastClip());
        Flows.until(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog notice = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The AlertDialog's text is read from the platform's android.R.id.message view.
        assertEquals(fromAlarm.getString(R.string.no_cloud_and_sdcard_notice), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the finish that the button posts before the assertion checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fromAlarm.isFinishing());
    }
}
