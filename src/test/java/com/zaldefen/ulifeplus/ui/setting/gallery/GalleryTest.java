/*
 * Drives one end-to-end run of the camera album under Robolectric. It signs up, binds a camera,
 * takes a snapshot and a short recording from live view, and then opens the album from the device
 * settings hub. The single test checks, in order, that the recording is listed and plays, that the
 * picture filter shows the snapshot and opens it in the pager, and that select-all plus delete
 * removes the photo. The helpers rows, tap and rowName all reach rows by child index in the
 * album's RecyclerView, so they see only rows that are laid out.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.media.player.VideoPlayView;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingTest;
import com.zaldefen.ulifeplus.ui.setting.gallery.pic.PicShowActivity;
import com.zaldefen.ulifeplus.ui.setting.gallery.video.VideoRecordPlayActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowAlertDialog;

/** H32-H35: the local album of the snapshots and recordings taken in live view. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Camera uid that is bound for the test and looked up in DeviceManager, which gives the device
     * name used to find its row in the main list.
     */
    static final String CAM = "A99000000000034";

    /** The row views of the album list. */
    private static RecyclerView rows(GalleryActivityCM album) {
        return album.findViewById(R.id.recycler_view);
    }

    /** Taps a row where the user would: on its content (the row is wrapped in a swipe layout). */
    private static void tap(GalleryActivityCM album, int i) {
        View content = rows(album).getChildAt(i).findViewById(R.id.tv_name);
        // Walks up from the name text to the nearest ancestor with a click listener, which is the
        // view a real tap would trigger. It relies on such an ancestor existing above the text.
        while (!content.hasOnClickListeners()) {
            content = (View) content.getParent();
        }
        content.performClick();
    }

    private static String rowName(GalleryActivityCM album, int i) {
        return ((TextView) rows(album).getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void albumShowsFiltersOpensAndDeletes() throws Exception {
        // Robolectric's ConnectivityManager is given a connected Wi-Fi network as the active one
        // before any screen is built.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Accounts.signUpAndLogIn();
        Accounts.bindCamera(CAM);
        MainActivityCM main = Robolectric.buildActivity(MainActivityCM.class).setup().get();
        String name = DeviceManager.getInstance().findDevice(CAM).deviceName;
        // Waits until the main list has laid out the camera's row and its play button, found by
        // device name. The button is looked up again on the next line because the lambda only
        // yields a boolean.
        Flows.until(() -> DevSettingTest.rowButton(main.getWindow().getDecorView(), name, R.id.ibtn_play) != null);
        DevSettingTest.rowButton(main.getWindow().getDecorView(), name, R.id.ibtn_play).performClick();
        // Flows.nextStarted takes the intent the main screen started, and Flows.open builds
        // PlayActivityCM from it.
        PlayActivityCM play = Flows.open(Flows.nextStarted(main), PlayActivityCM.class);
        VideoPlayView live = play.findViewById(R.id.single_video_play_view);
        // Capture and record are pressed only after the player reports video status 22.
        Flows.until(() -> live.getVideoStatus() == 22);
        DevSettingTest.click(play, R.id.ibtn_capture);
        DevSettingTest.click(play, R.id.ibtn_record);
        // The path is read right after recording starts. The same path is checked later as the
        // album row name and as the play intent's file extra.
        String video = live.getPreRecordPath();
        // Records for at least two seconds by the view's own counter, and the second record tap
        // stops it. The file is then waited on until it has bytes.
        Flows.until(() -> live.getRecordTime() >= 2);
        DevSettingTest.click(play, R.id.ibtn_record);
        Flows.until(() -> new File(video).length() > 0);
        play.finish();

        DevSettingActivityCM hub = DevSettingTest.hubFrom(main, CAM, R.id.ibtn_setting);
        GalleryActivityCM album = DevSettingTest.openFrom(hub, R.id.item_album, GalleryActivityCM.class);
        // At first the list holds one row, the video, even though a photo was also taken. The
        // picture filter below is what shows the photo.
        Flows.until(() -> rows(album).getChildCount() == 1);
        assertEquals(new File(video).getName(), rowName(album, 0));

        // H35: the recording plays
        tap(album, 0);
        Intent playIntent = Flows.nextStarted(album);
        assertEquals(video, playIntent.getStringExtra("file"));
        VideoRecordPlayActivity player = Flows.open(playIntent, VideoRecordPlayActivity.class);
        View surface = player.findViewById(R.id.gl);
        // Polls the centre pixel of the player's surface until its colour is not black and its red
        // byte is within 10 of 0xCC. For example, 0xFFC81E0A passes: masked it is non-zero, and
        // its red byte 0xC8 differs from 0xCC by 4.
        Flows.until(() -> (centre(surface) & 0xffffff) != 0 && Math.abs((centre(surface) >> 16 & 0xff) - 0xCC) < 10);
        player.finish();

        // H32, H34: the photo filter and the picture pager
        DevSettingTest.click(album, R.id.tv_select_picture);
        // After switching to pictures, the single row is the snapshot, recognised by its .jpg
        // suffix.
        Flows.until(() -> rows(album).getChildCount() == 1 && rowName(album, 0).endsWith(".jpg"));
        tap(album, 0);
        PicShowActivity pic = Flows.open(Flows.nextStarted(album), PicShowActivity.class);
        // The pager holds one page for the one photo. The photo's path comes from the
        // EXTRA_SELECTED_LIST extra of the intent that opened the pager.
        assertEquals(1, ((ViewPager) pic.findViewById(R.id.id_viewpager)).getAdapter().getCount());
        File photo = new File(pic.getIntent().getStringArrayListExtra("EXTRA_SELECTED_LIST").get(0));
        assertTrue(photo.isFile());

        // H33: select all and delete
        DevSettingTest.click(album, R.id.right_text);
        DevSettingTest.click(album, R.id.btn_selectAll);
        DevSettingTest.click(album, R.id.btn_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work posted by the confirm button finishes before the file
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        Flows.until(() -> rows(album).getChildCount() == 0);
        assertEquals(View.VISIBLE, album.findViewById(R.id.tv_noFilesTip).getVisibility());
        // Select-all acted only on the rows the picture filter showed, so the recording outlives
        // the delete.
        assertTrue(new File(video).exists());
    }

    /**
     * Renders the view into an ARGB_8888 bitmap of its own size and returns the middle pixel with
     * alpha included, so callers mask with 0xffffff. The view must be laid out, because a zero
     * width or height makes createBitmap throw.
     */
    private static int centre(View surface) {
        Bitmap b = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
