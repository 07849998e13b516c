/*
 * Exercises the VR live screen VrPlayActivityCM for several fisheye cameras under Robolectric.
 * openVr signs up, binds the camera and starts the screen through VrPlayActivity.start. It keeps
 * the ActivityController in screen so the After method can destroy the screen if a test has not,
 * and it returns once loading is hidden and the panorama centre is not black. The tests press the
 * display and mount modes, cruise, sound, snapshot, recording, hold-to-talk, playback and
 * settings. They check the renderer's static VrGlView fields, icon resource ids, toasts, saved
 * files, and the camera-side state read through StandInDevice.
 */
package com.zaldefen.ulifeplus.ui.vr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioTrack;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.gl.VrGlView;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.backplay.date.BackPlayDatesActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingTest;
import com.zaldefen.ulifeplus.ui.setting.gallery.GalleryActivityCM;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import standin.StandInCameras;
import standin.StandInDevice;
import standin.StandInFrame;

/** E13-E16: the VR (fisheye) live screen. */
@RunWith(RobolectricTestRunner.class)
public class VrPlayTest {

    /**
     * Controller of the screen opened by openVr. It stays null until a test calls openVr. The
     * talk-closing test also uses it to destroy the screen mid-test.
     */
    private ActivityController<VrPlayActivityCM> screen;

    /** Closes the VR screen, which stops the camera's stream. */
    @After
    public void close() {
        // Checks isDestroyed so a screen a test has already destroyed is not destroyed again.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.destroy();
        }
    }

    /** Signs up, binds the camera and opens its VR view as the notification screen does for a fisheye camera. */
    private VrPlayActivityCM openVr(String uid) throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        Accounts.bindCamera(uid);
        // Passes the uid as both the second and third arguments. The intent this starts is taken
        // from the main screen and handed to buildActivity.
        VrPlayActivity.start(main, uid, uid, 1, true);
        screen = Robolectric.buildActivity(VrPlayActivityCM.class, Flows.nextStarted(main)).setup();
        VrPlayActivityCM vr = screen.get();
        // Ready only when the loading layer is GONE and the masked centre pixel is non-zero, that
        // is, not pure black.
        Flows.until(() -> vr.mFlLoading.getVisibility() == View.GONE && centrePixel(vr) != 0);
        return vr;
    }

    /** The colour at the centre of the panorama. */
    private static int centrePixel(VrPlayActivityCM vr) {
        View view = vr.mVideoView.mRenderView;
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        // Dropping the alpha byte makes 0 mean black whatever the alpha is.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xffffff;
    }

    private static void touch(View v, int action) {
        // Sends a single event at (1,1) with down and event times of 0. Each call obtains a fresh
        // MotionEvent.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private static View popup(int id) {
        // Searches the application's most recent popup window, so it must be called after the tap
        // that opens the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static int topIcon(TextView v) {
        // Index 1 of getCompoundDrawables is the top drawable. The shadow reports the resource id
        // it was created from, which is compared with the expected icon.
        return shadowOf(v.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void liveVrWithDisplayModesMountAndCruise() throws Exception {
        final String cam = "A99000000000075";
        VrPlayActivityCM vr = openVr(cam);
        // The camera's colour is parsed as hex, and only the green byte is compared, within 8. For
        // example, colour 0x33CC66 has green 0xCC, so a centre of 0x30C860 (green 0xC8, difference
        // 4) passes.
        int colour = Integer.parseInt(StandInCameras.find(cam).get("color"), 16);
        Flows.until(() -> Math.abs((centrePixel(vr) >> 8 & 0xff) - (colour >> 8 & 0xff)) < 8);

        Flows.tap(vr.findViewById(R.id.show_tv)); // ceiling mount: flat, cylinder, 2 and 4 split
        // Each row holds the popup entry to press, the VrGlView.flip value expected while it is
        // held, and the show_tv top icon expected after the press. The list ends on mode_one,
        // leaving flip at 0.
        int[][] modes = {{R.id.mode_two, 1, R.drawable.icon_cylinder_selected},
                {R.id.mode_three, 3, R.drawable.icon_double_screens_selected},
                {R.id.mode_four, 4, R.drawable.icon_four_screens_selected},
                {R.id.mode_one, 0, R.drawable.icon_display_selected}};
        for (int[] m : modes) {
            // The mode is checked after ACTION_DOWN and before ACTION_UP. The popup is looked up
            // again for every entry.
            touch(popup(m[0]), MotionEvent.ACTION_DOWN);
            assertEquals(m[1], VrGlView.flip); // the renderer draws in that mode
            assertEquals(m[2], topIcon(vr.findViewById(R.id.show_tv)));
            touch(popup(m[0]), MotionEvent.ACTION_UP);
        }
        Flows.tap(vr.findViewById(R.id.mode_tv)); // wall mount
        touch(popup(R.id.side_img), MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.icon_install_side, topIcon(vr.findViewById(R.id.mode_tv)));
        touch(popup(R.id.side_img), MotionEvent.ACTION_UP);

        touch(vr.cruiseTv, MotionEvent.ACTION_DOWN); // cruise off and on again
        // The icon changes to off on the press itself, and mirror is read only after the release.
        // A second press and release sets mirror back to true.
        assertEquals(R.drawable.icon_cruise_off, topIcon(vr.cruiseTv));
        touch(vr.cruiseTv, MotionEvent.ACTION_UP);
        assertFalse(VrGlView.mirror);
        touch(vr.cruiseTv, MotionEvent.ACTION_DOWN);
        touch(vr.cruiseTv, MotionEvent.ACTION_UP);
        assertTrue(VrGlView.mirror);
    }

    @Test
    public void vrSoundRecordAndSnapshot() throws Exception {
        final String cam = "A99000000000076";
        VrPlayActivityCM vr = openVr(cam);
        // A one-element array lets the lambda add to the count. Only data written while the track
        // is playing is counted.
        final int[] played = new int[1];
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) ->
                played[0] += track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING ? data.length : 0;
        ShadowAudioTrack.addAudioDataListener(speaker);
        Flows.tap(vr.voiceTv);
        assertEquals(R.drawable.icon_sound_on, topIcon(vr.voiceTv));
        Flows.until(() -> played[0] > 0); // the camera's sound reaches the speaker
        Flows.tap(vr.voiceTv);
        assertEquals(R.drawable.icon_sound_off, topIcon(vr.voiceTv));

        Accounts.click(vr, R.id.phone_tv);
        // The toast text is the save_pic_path string followed by a directory. The snapshot counts
        // as saved when that directory lists exactly one file.
        String picture = lastToast().substring(vr.getString(R.string.save_pic_path).length());
        Flows.until(() -> new File(picture).list() != null && new File(picture).list().length == 1);
        // Sound was turned off above, so this count must stay the same through the recording.
        int silent = played[0];

        Accounts.click(vr, R.id.record_tv);
        assertEquals(View.VISIBLE, vr.mRecordTips.getVisibility());
        // Waits more than 2.5 seconds of wall time so the recording covers at least two frames.
        long start = System.currentTimeMillis();
        Flows.until(() -> System.currentTimeMillis() - start > 2500);
        Accounts.click(vr, R.id.record_tv);
        String video = lastToast().substring(vr.getString(R.string.save_video_path).length());
        assertTrue(StandInFrame.split(Files.readAllBytes(new File(video).toPath())).size() >= 2); // one frame a second
        // The saved video must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video));
        assertEquals(silent, played[0]); // sound off: nothing more reaches the speaker
        vr.findViewById(R.id.right_img).performClick(); // the album lists it under videos
        DevSettingActivityCM hub = Flows.open(Flows.nextStarted(vr), DevSettingActivityCM.class);
        GalleryActivityCM album = DevSettingTest.openFrom(hub, R.id.item_album, GalleryActivityCM.class);
        RecyclerView rows = album.findViewById(R.id.recycler_view);
        Flows.until(() -> rows.getChildCount() == 1);
        assertEquals(new File(video).getName(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        ShadowAudioTrack.removeAudioDataListener(speaker);
    }

    @Test
    public void vrHoldToTalk() throws Exception {
        final String cam = "A99000000000077";
        VrPlayActivityCM vr = openVr(cam);
        StandInDevice camera = StandInDevice.get(cam);
        touch(vr.mSpeakTv, MotionEvent.ACTION_DOWN);
        // The presenter reports talk mode 30 while the button is held and 31 after release.
        assertEquals(30, vr.mPresenter.getTalkMode());
        assertEquals(View.VISIBLE, vr.mTalkStatusView.getVisibility());
        Flows.until(() -> camera.talkBytes() > 0); // the microphone reaches the camera
        Flows.tap(vr.voiceTv); // the controls stay in reach while talking
        assertEquals(R.drawable.icon_sound_on, topIcon(vr.voiceTv));
        touch(vr.mSpeakTv, MotionEvent.ACTION_UP);
        assertEquals(31, vr.mPresenter.getTalkMode()); // the channel ends closed
        // Waits for the camera to see its talk channel closed, then checks that the status view is
        // hidden and the mic icon is reset.
        Flows.until(() -> !camera.isTalkOpen());
        assertEquals(View.GONE, vr.mTalkStatusView.getVisibility());
        assertEquals(R.drawable.icon_mic_noraml, topIcon(vr.mSpeakTv));
    }

    /** Live microphone senders (the talk player's threads). */
    private static long talkSenders() {
        // Counts live threads whose names start with "talk-" across the JVM. Callers compare it
        // with a baseline, so threads left over from other tests do not change the result.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("talk-") && t.isAlive()).count();
    }

    @Test
    public void closingTheVrScreenWhileTalkingStopsTheMicrophone() throws Exception {
        final String cam = "A99000000000201";
        VrPlayActivityCM vr = openVr(cam);
        // Takes the baseline before talking. Destroying the screen mid-talk must bring the count
        // back to it.
        long before = talkSenders();
        touch(vr.mSpeakTv, MotionEvent.ACTION_DOWN);
        Flows.until(() -> StandInDevice.get(cam).talkBytes() > 0);
        screen.destroy();
        Flows.until(() -> talkSenders() == before);
    }

    @Test
    public void vrOpensTfPlaybackAndSettings() throws Exception {
        final String cam = "A99000000000078";
        VrPlayActivityCM vr = openVr(cam);
        // Moves the pager to its second page without animation before tapping playback_tv.
        vr.mViewpager.setCurrentItem(1, false);
        Flows.tap(vr.findViewById(R.id.playback_tv));
        Intent next = shadowOf(vr).getNextStartedActivity();
        assertEquals(BackPlayDatesActivityCM.class.getName(), next.getComponent().getClassName());
        // Both the playback and settings intents carry the camera uid as EXTRA_DEVICE_ID.
        assertEquals(cam, next.getStringExtra("EXTRA_DEVICE_ID"));
        vr.findViewById(R.id.right_img).performClick(); // E16: the camera's settings
        next = shadowOf(vr).getNextStartedActivity();
        assertEquals(DevSettingActivityCM.class.getName(), next.getComponent().getClassName());
        assertEquals(cam, next.getStringExtra("EXTRA_DEVICE_ID"));
    }

    /** The text of the last toast (the app's toasts are a TextView). */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
