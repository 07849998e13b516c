/*
 * Drives the live-video screen under Robolectric: each test opens PlayActivityCM for a camera uid
 * through the main screen, acts on its buttons, touch events or broadcasts, then polls with
 * Flows.until until the player view, the camera's settings in StandInDevice or the files on disk
 * show the result. open and openLive store the controller in the shared screen field, and close
 * destroys that activity after every test. The helpers at the end walk the player's view tree to
 * find overlay widgets that are looked up without ids: the retry button, the camera switch, a text
 * by its content and the signal icon. Each test binds a uid that no other test here uses.
 */
package com.zaldefen.ulifeplus.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.device.session.listener.EventListener;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetBatteryLevelResult;
import com.obravia.platform.device.result.GetTempResult;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.views.LSwitchButton;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;
import standin.StandInCameras;
import standin.StandInDevice;
import standin.StandInFrame;

/** E1-E12: the live screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Controller of the live screen that open created; it stays null in a test that never calls
     * open, and tests that pause or rotate the screen go through it.
     */
    private ActivityController<PlayActivityCM> screen;

    /** Closes the live screen, which stops the camera's stream. */
    @After
    public void close() {
        // Skips tests that never opened a screen (field still null) and activities that are
        // already destroyed.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.destroy();
        }
    }

    /** Opens the live view and waits for the first picture. */
    private PlayActivityCM openLive(String uid) throws Exception {
        PlayActivityCM play = open(uid);
        // Polls until the player reports video status 22 as the first picture; tests whose stream
        // never gets there call open instead.
        Flows.until(() -> play.mSingleVideoPlayView.getVideoStatus() == 22);
        return play;
    }

    /** Signs up, binds the camera and asks the main screen to open its live view (1003). */
    private PlayActivityCM open(String uid) throws Exception {
        // The phone starts on Wi-Fi; switching to TYPE_MOBILE later is what raises notWifiDialog
        // in the mobile-data tests.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        Accounts.signUpAndLogIn();
        Accounts.bindCamera(uid);
        // The main screen is set up first and then handed a new intent of type 1003 with the uid;
        // PlayActivityCM is built from the intent the main screen starts in response, so it gets
        // the extras the app itself passes.
        MainActivityCM main = Robolectric.buildActivity(MainActivityCM.class).setup()
                .newIntent(new Intent().putExtra("EXTRA_NEW_INTENT_TYPE", 1003).putExtra("EXTRA_DEVICE_ID", uid)).get();
        screen = Robolectric.buildActivity(PlayActivityCM.class, Flows.nextStarted(main)).setup();
        return screen.get();
    }

    private static void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected, available network of the given type, with subtype 0, the active one
        // in the shadow ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The text of the last toast (the app's toasts are a TextView). */
    private static String lastToast() {
        // Returns null when no toast has been shown, so an assertNotEquals against a message still
        // passes and an assertEquals fails instead of crashing.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** The colour at the centre of the video surface. */
    private static int centrePixel(PlayActivityCM play) {
        // The first child of the player view is taken as the video surface.
        View surface = play.mSingleVideoPlayView.getChildAt(0);
        // The surface is drawn into a bitmap of its own size; a zero width or height would make
        // createBitmap throw, so the surface must be laid out first.
        Bitmap b = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(b));
        // Masking with 0xffffff drops the alpha byte and leaves 0xRRGGBB.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xffffff;
    }

    @Test
    public void liveVideoReachesTheSurface() throws Exception {
        final String cam = "A99000000000061";
        PlayActivityCM play = openLive(cam);
        assertEquals(cam, play.mTextTitle.getText().toString()); // the name given at binding
        assertTrue(play.mIbtnCapture.isEnabled());
        // The camera's colour is parsed as hex RRGGBB and only the green byte (bits 8 to 15) is
        // compared, within 8 levels: for example 0x20C040 has green 0xC0 = 192, so a centre pixel
        // with green from 185 to 199 passes.
        int colour = Integer.parseInt(StandInCameras.find(cam).get("color"), 16);
        Flows.until(() -> Math.abs((centrePixel(play) >> 8 & 0xff) - (colour >> 8 & 0xff)) < 8);
    }

    @Test
    public void audioOnAndOff() throws Exception {
        final String cam = "A99000000000062";
        PlayActivityCM play = openLive(cam);
        // A one-element array lets the lambda add to the count, since a lambda can only capture
        // effectively final locals; the listener sums the byte length of every buffer written to
        // an AudioTrack.
        final int[] played = new int[1];
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played[0] += data.length);
        assertTrue(play.mIbtnAudio.isEnabled());
        Accounts.click(play, R.id.ibtn_audio);
        // The same button toggles: audio status 30 after the first tap and 31 after the second,
        // each read at once without polling.
        assertEquals(30, play.mSingleVideoPlayView.getAudioStatus());
        Flows.until(() -> played[0] > 0); // the camera's sound reaches the speaker
        Accounts.click(play, R.id.ibtn_audio);
        assertEquals(31, play.mSingleVideoPlayView.getAudioStatus());
    }

    @Test
    public void pushToTalk() throws Exception {
        final String cam = "A99000000000063";
        PlayActivityCM play = openLive(cam);
        // A raw ACTION_DOWN is sent rather than a click because talking lasts while the button is
        // held; the matching ACTION_UP below ends it.
        play.mIbtnTalk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Flows.until(() -> play.mSingleVideoPlayView.getTalkStatus() == 51
                && play.mTalkStatusView.getVisibility() == View.VISIBLE);
        assertEquals(31, play.mSingleVideoPlayView.getAudioStatus()); // the camera's sound is off while talking
        play.mIbtnTalk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // After release the test expects talk status 53, the indicator GONE and audio status back
        // at 30, the value audioOnAndOff sees when sound is on.
        Flows.until(() -> play.mSingleVideoPlayView.getTalkStatus() == 53);
        assertEquals(View.GONE, play.mTalkStatusView.getVisibility());
        assertEquals(30, play.mSingleVideoPlayView.getAudioStatus());
        // Passes when no toast was shown or when the latest toast is any other text.
        assertNotEquals(play.getString(R.string.talk_open_failed), lastToast());
    }

    @Test
    public void snapshotToThePhone() throws Exception {
        final String cam = "A99000000000064";
        PlayActivityCM play = openLive(cam);
        Accounts.click(play, R.id.ibtn_capture);
        // The capture toast is the save_pic_path string followed by the file path, so cutting off
        // the prefix's length leaves the path; with no toast shown this throws.
        String path = lastToast().substring(play.getString(R.string.save_pic_path).length());
        // Polled rather than checked once, so a file still being written does not fail the test.
        Flows.until(() -> new File(path).length() > 0);
        byte[] jpeg = Files.readAllBytes(new File(path).toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The decoded JPEG must be as wide as the width in the camera's record; getInt here is
        // given 0 as its fallback.
        assertEquals(StandInCameras.find(cam).getInt("width", 0), picture.getWidth());
        // The saved path must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
    }

    @Test
    public void recordToThePhone() throws Exception {
        final String cam = "A99000000000065";
        PlayActivityCM play = openLive(cam);
        Accounts.click(play, R.id.ibtn_record);
        // Record status 40 while recording; the file path is read now, while recording, and the
        // stop toast must end with that same path.
        assertEquals(40, play.mSingleVideoPlayView.getRecordStatus());
        String path = play.mSingleVideoPlayView.getPreRecordPath();
        // Waits for at least two seconds of recording time as the player counts it.
        Flows.until(() -> play.mSingleVideoPlayView.getRecordTime() >= 2);
        Accounts.click(play, R.id.ibtn_record);
        assertEquals(41, play.mSingleVideoPlayView.getRecordStatus());
        assertEquals(play.getString(R.string.save_video_path) + path, lastToast());
        // StandInFrame.split breaks the saved file into frames, of which at least 10 are required.
        List<byte[]> frames = StandInFrame.split(Files.readAllBytes(new File(path).toPath()));
        assertTrue(frames.size() >= 10); // two seconds at 5 frames a second
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
    }

    @Test
    public void switchToSdAndBack() throws Exception {
        final String cam = "A99000000000066";
        PlayActivityCM play = openLive(cam);
        Flows.until(() -> Integer.valueOf(0).equals(play.mIbtnQuality.getTag(R.id.TAG_QUALITY))); // its 1280x720 is HD
        // Each tap toggles quality; the switch counts as done once the quality text reads
        // change_video_quality_done filled with the SD name, and later with the HD name.
        Accounts.click(play, R.id.ibtn_quality);
        Flows.until(() -> play.mTvVideoQuality.getText().toString().equals(play.getString(
                R.string.change_video_quality_done, play.getString(R.string.video_quality_sd))));
        // The camera's quality setting must read "1" once SD is on.
        assertEquals("1", StandInDevice.get(cam).setting("quality"));
        Accounts.click(play, R.id.ibtn_quality);
        Flows.until(() -> play.mTvVideoQuality.getText().toString().equals(play.getString(
                R.string.change_video_quality_done, play.getString(R.string.video_quality_hd))));
    }

    @Test
    public void panAndTilt() throws Exception {
        final String cam = "A99000000000067";
        PlayActivityCM play = openLive(cam);
        // Tapping left must leave the camera's ptz setting at "3" and tapping up at "1"; each is
        // polled, not checked once.
        Flows.tap(play.findViewById(R.id.btn_annulus_left));
        Flows.until(() -> "3".equals(StandInDevice.get(cam).setting("ptz")));
        Flows.tap(play.findViewById(R.id.btn_annulus_up));
        Flows.until(() -> "1".equals(StandInDevice.get(cam).setting("ptz")));
    }

    @Test
    public void lullabyPlaysAndStops() throws Exception {
        final String cam = "A99000000000068";
        PlayActivityCM play = openLive(cam);
        Flows.until(() -> play.mIvSoothingMusic.isEnabled()); // the camera says it can (avs_cry)
        // Each tap toggles the camera's ringPlaying setting, first to "1" and then back to "0".
        Accounts.click(play, R.id.iv_soothingMusic);
        Flows.until(() -> "1".equals(StandInDevice.get(cam).setting("ringPlaying")));
        Accounts.click(play, R.id.iv_soothingMusic);
        Flows.until(() -> "0".equals(StandInDevice.get(cam).setting("ringPlaying")));
    }

    @Test
    public void mobileDataWarningAndRetryAfterABrokenStream() throws Exception {
        final String cam = "A99000000000069";
        PlayActivityCM play = openLive(cam);
        // Switching the shadow network to mobile and broadcasting CONNECTIVITY_ACTION makes the
        // screen react to the change and show notWifiDialog.
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        play.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flows.until(() -> play.notWifiDialog != null && play.notWifiDialog.isShowing());
        play.notWifiDialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(play.notWifiDialog.isShowing());
        Flows.until(() -> play.mSingleVideoPlayView.getVideoStatus() == 22 && play.mIbtnCapture.isEnabled()); // the confirm starts the video again

        play.device.getConnection().rebootCommand(0); // the camera drops the link
        // The retry button is found by its text; holding the reference lets the test poll its
        // visibility until it shows.
        Button retry = retryButton(play.mSingleVideoPlayView);
        Flows.until(() -> retry.getVisibility() == View.VISIBLE);
        // After the drop the status is 23 and capture is disabled; a retry must bring back status
        // 22 with capture enabled and leave the button INVISIBLE, not GONE.
        assertEquals(23, play.mSingleVideoPlayView.getVideoStatus());
        assertFalse(play.mIbtnCapture.isEnabled());
        retry.performClick();
        Flows.until(() -> play.mSingleVideoPlayView.getVideoStatus() == 22 && play.mIbtnCapture.isEnabled());
        assertEquals(View.INVISIBLE, retry.getVisibility());
    }

    @Test
    public void noVideoOverMobileDataUntilConfirmed() throws Exception {
        final String cam = "A99000000000202";
        PlayActivityCM play = openLive(cam);
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        play.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flows.until(() -> play.notWifiDialog != null && play.notWifiDialog.isShowing());
        // Here the dialog is left unanswered first: while it shows, the status is 23, and the
        // video only reaches 22 after the confirm button is tapped.
        assertEquals(23, play.mSingleVideoPlayView.getVideoStatus());
        Flows.tap(play.notWifiDialog.findViewById(R.id.btn_confirm));
        Flows.until(() -> play.mSingleVideoPlayView.getVideoStatus() == 22);
    }

    @Test
    public void temperatureBatteryAndSignalWhileLive() throws Exception {
        final String cam = "A99000000000070";
        // Keeps the latest result per command, keyed by DevCmd; a concurrent map is used because
        // the listener fills it while the test polls it.
        final Map<DevResult.DevCmd, DevResult> answers = new ConcurrentHashMap<>();
        PlayActivityCM play = openLive(cam);
        // Added only once the screen is live, so the map holds results that arrive from then on,
        // and a newer result for a command replaces the older one.
        EventListener listener = (id, r) -> answers.put(r.getDevCmd(), r);
        play.device.getConnection().addEventListener(listener);
        // The sound-and-light alarm answer is awaited first, then temperature and signal together.
        Flows.until(() -> answers.containsKey(DevResult.DevCmd.getSoundLightAlarm));
        Flows.until(() -> answers.containsKey(DevResult.DevCmd.getDevTemperature)
                && answers.containsKey(DevResult.DevCmd.getNetlinkSignal));
        // The temperature result must read 23, which the overlay shows as "23" followed by the
        // Celsius sign U+2103.
        assertEquals(23, (int) ((GetTempResult) answers.get(DevResult.DevCmd.getDevTemperature)).getTempInfo().temperature);
        TextView temperature = overlayText(play.mSingleVideoPlayView, "23\u2103"); // shown, in range: white
        assertEquals(View.VISIBLE, temperature.getVisibility());
        // getCurrentTextColor returns an ARGB int, and -1 is 0xFFFFFFFF.
        assertEquals(-1, temperature.getCurrentTextColor());
        // The battery result is not awaited on its own; it must already be in the map with level
        // 80, or the cast of a null entry throws.
        assertEquals(80, ((GetBatteryLevelResult) answers.get(DevResult.DevCmd.getBatteryLevel)).getLevel());
        ImageView signal = signalIcon(play.mSingleVideoPlayView);
        assertEquals(View.VISIBLE, signal.getVisibility()); // 70 %: level 2
        // getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.ic_dev_netlink_level_2, shadowOf(signal.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fullScreenOnRotationAndHeadset() throws Exception {
        final String cam = "A99000000000071";
        PlayActivityCM play = openLive(cam);
        // Setting +land and calling configurationChange rotates the screen; assertSame shows the
        // same activity took the change instead of being recreated.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        assertSame(play, screen.get());
        // In landscape the toolbar and the content below the video are GONE; back in portrait the
        // toolbar shows again.
        assertEquals(View.GONE, play.mToolBar.getVisibility());
        assertEquals(View.GONE, play.mRlContent.getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        screen.configurationChange();
        assertEquals(View.VISIBLE, play.mToolBar.getVisibility());

        AudioManager audio = (AudioManager) play.getSystemService(Context.AUDIO_SERVICE);
        // A headset-plug broadcast with state 1 must turn the speakerphone off, and one with state
        // 0 must turn it back on.
        play.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        Flows.until(() -> !audio.isSpeakerphoneOn());
        play.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        Flows.until(audio::isSpeakerphoneOn);
    }

    @Test
    public void unpluggedCameraStopsTheVideo() throws Exception {
        final String cam = "A99000000000072";
        PlayActivityCM play = openLive(cam);
        // Marks the camera offline on the platform while it streams; the retry button, status 23
        // and a disabled record button must follow.
        PlatformServer.get().setOnline(cam, false);
        Button retry = retryButton(play.mSingleVideoPlayView);
        Flows.until(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(23, play.mSingleVideoPlayView.getVideoStatus());
        assertFalse(play.mIbtnRecord.isEnabled());
    }

    @Test
    public void streamPasswordRefused() throws Exception {
        final String cam = "A99000000000074"; // the camera has a stream password the app does not know
        // Uses open, not openLive, because this stream never reaches status 22.
        PlayActivityCM play = open(cam);
        Button retry = retryButton(play.mSingleVideoPlayView);
        Flows.until(() -> retry.getVisibility() == View.VISIBLE);
        // Status 24 here, against 23 for a dropped link, along with the stream_open_failed toast
        // read through ShadowToast's own text getter.
        assertEquals(24, play.mSingleVideoPlayView.getVideoStatus());
        assertEquals(play.getString(R.string.stream_open_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(play.mIbtnCapture.isEnabled());
    }

    @Test
    public void recordingRules() throws Exception {
        final String cam = "A99000000000073";
        PlayActivityCM play = openLive(cam);
        Accounts.click(play, R.id.ibtn_record);
        String tooShort = play.mSingleVideoPlayView.getPreRecordPath();
        // The quality tap is refused with record_no_video_quality, and the camera's quality stays
        // "0".
        Accounts.click(play, R.id.ibtn_quality); // no quality change while recording
        assertEquals(play.getString(R.string.record_no_video_quality), lastToast());
        assertEquals("0", StandInDevice.get(cam).setting("quality"));
        // The latest toast still being the refusal after stopping shows no save toast came for
        // this recording.
        Accounts.click(play, R.id.ibtn_record); // under a second: deleted, not saved
        assertFalse(new File(tooShort).exists());
        assertEquals(play.getString(R.string.record_no_video_quality), lastToast());

        // A second recording of at least one second is kept: pausing the controller stops it with
        // status 41, shows the save toast with its path and leaves a non-empty file.
        Accounts.click(play, R.id.ibtn_record);
        String kept = play.mSingleVideoPlayView.getPreRecordPath();
        Flows.until(() -> play.mSingleVideoPlayView.getRecordTime() >= 1);
        screen.pause(); // leaving the screen saves the recording
        assertEquals(41, play.mSingleVideoPlayView.getRecordStatus());
        assertEquals(play.getString(R.string.save_video_path) + kept, lastToast());
        assertTrue(new File(kept).length() > 0);
    }

    @Test
    public void cameraOffOverlayTurnsTheCameraOn() throws Exception {
        final String cam = "A99000000000079"; // product type 2, switched off
        PlayActivityCM play = open(cam);
        // The camera switch is the first LSwitchButton in the player's tree, and its parent is the
        // overlay that covers the video while the camera is off.
        LSwitchButton on = cameraSwitch(play.mSingleVideoPlayView);
        View closed = (View) on.getParent();
        // Waits until the overlay shows and the switch is enabled before touching it.
        Flows.until(() -> closed.getVisibility() == View.VISIBLE && on.isEnabled());
        assertFalse(on.isChecked());
        assertNotEquals(22, play.mSingleVideoPlayView.getVideoStatus());
        // A DOWN and UP pair at the same point is sent so the tap goes through the switch's own
        // touch handling rather than performClick.
        on.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        on.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // Turning the switch on must start the video, set the camera's devSwitch to "1", hide the
        // overlay and enable capture.
        Flows.until(() -> play.mSingleVideoPlayView.getVideoStatus() == 22);
        assertEquals("1", StandInDevice.get(cam).setting("devSwitch"));
        assertEquals(View.INVISIBLE, closed.getVisibility());
        assertTrue(play.mIbtnCapture.isEnabled());
    }

    /**
     * Depth-first search for the first LSwitchButton below group, not counting group itself;
     * returns null when there is none.
     */
    private static LSwitchButton cameraSwitch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            LSwitchButton b = v instanceof LSwitchButton ? (LSwitchButton) v
                    : v instanceof ViewGroup ? cameraSwitch((ViewGroup) v) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a Button whose text equals the qr_add_retry string; each child is
     * tested before its own children are searched, and null means none matched.
     */
    private static Button retryButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof Button && ((Button) v).getText().toString().equals(v.getContext().getString(R.string.qr_add_retry))) {
                return (Button) v;
            }
            Button b = v instanceof ViewGroup ? retryButton((ViewGroup) v) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** The overlay's signal icon: the first picture in its bottom corner row. */
    /** The overlay's text that reads the given text. */
    private static TextView overlayText(ViewGroup player, String text) {
        // Only the player's direct children are checked, and the text must match exactly; returns
        // null when none does.
        for (int i = 0; i < player.getChildCount(); i++) {
            View v = player.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        return null;
    }

    /**
     * Returns the first child of the first direct LinearLayout child whose first child is an
     * ImageView; nested layouts are not searched, and null means none matched.
     */
    private static ImageView signalIcon(ViewGroup player) {
        for (int i = 0; i < player.getChildCount(); i++) {
            View v = player.getChildAt(i);
            if (v instanceof LinearLayout && ((LinearLayout) v).getChildAt(0) instanceof ImageView) {
                return (ImageView) ((LinearLayout) v).getChildAt(0);
            }
        }
        return null;
    }
}
