/*
 * Robolectric tests walk the app from sign-up, through a bound camera's VR view, into the TF-card
 * playback screens. They check the dates list, one day's files in video and photo tabs, downloads
 * and opening them, cancelling a queued download, and deleting. The static helpers chain together:
 * dates() reaches the dates screen, day() opens a day's FileListActivity, and row, clickable and
 * tap find a file's views by the name shown in tv_name, walking the view tree. names() and local()
 * read the presenter's data list instead of views. network() sets the shadow connectivity state
 * that the download tests depend on, and freshFileProvider() clears FileProvider's static cache so
 * each test's URIs come from its own roots.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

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
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.ui.backplay.date.BackPlayDatesActivityCM;
import com.zaldefen.ulifeplus.ui.backplay.file.BackPlayFileListActivityImpl;
import com.zaldefen.ulifeplus.ui.backplay.type.BackPlayTypesActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivity;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivityCM;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** F1-F6: the camera's TF-card days, one day's files, download, open and delete. */
@RunWith(RobolectricTestRunner.class)
public class TfPlaybackTest {

    /** Signs up, binds the camera, opens its VR view and taps playback: the TF dates screen. */
    static BackPlayDatesActivityCM dates(String uid) throws Exception {
        // The camera is bound to the new account before the VR screen is started from the main
        // activity; the intent that start leaves behind is then built into a VrPlayActivityCM.
        MainActivityCM main = Accounts.signUpAndLogIn();
        Accounts.bindCamera(uid);
        VrPlayActivity.start(main, uid, uid, 1, true);
        // setup() runs the activity through create, start and resume, so the playback view exists
        // and can take the click.
        ActivityController<VrPlayActivityCM> vr = Robolectric.buildActivity(VrPlayActivityCM.class, Flows.nextStarted(main)).setup();
        vr.get().findViewById(R.id.playback_tv).performClick();
        // The dates intent is read off the VR screen first; then that screen is paused, stopped
        // and destroyed, leaving the dates screen to carry the test.
        Intent next = Flows.nextStarted(vr.get());
        vr.pause().stop().destroy();
        return Flows.open(next, BackPlayDatesActivityCM.class);
    }

    /** Opens the day's files from the dates screen (the row that shows the day). */
    static FileListActivity day(String uid, String shown) throws Exception {
        BackPlayDatesActivityCM dates = dates(uid);
        // The dates arrive after the screen opens, so the helper waits until a tv_date showing
        // this exact text is in the window.
        Flows.until(() -> find(dates.getWindow().getDecorView(), R.id.tv_date, shown) != null);
        ((View) find(dates.getWindow().getDecorView(), R.id.tv_date, shown).getParent()).performClick();
        FileListActivity files = Flows.open(Flows.nextStarted(dates), FileListActivity.class);
        // Waiting for at least one item lets callers read names() and rows at once.
        Flows.until(() -> files.adapter.getItemCount() > 0);
        return files;
    }

    /** The texts of the views with this id, top to bottom. */
    static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        // isShown() is false when the view or any ancestor is hidden, so dates in a hidden
        // container are left out; any view with this id is cast, so it must be a TextView.
        if (view.getId() == id && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        // The instanceof check in the loop condition makes a plain View run zero iterations; the
        // depth-first walk gives layout order, which reads top to bottom for a vertical list.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    /**
     * Returns the first depth-first match, or null when there is none; unlike texts() it does not
     * check visibility.
     */
    static View find(View view, int id, String text) {
        if (view.getId() == id && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row of the file (its swipe layout). */
    static View row(FileListActivity files, String name) throws Exception {
        Flows.until(() -> {
            // A RecyclerView only binds the rows near the screen, so each poll scrolls to the
            // name's index in the presenter's list; indexOf gives -1 for a name not yet listed,
            // which Math.max turns into position 0.
            files.mLrvFileList.scrollToPosition(Math.max(0, names(files).indexOf(name)));
            return find(files.mLrvFileList, R.id.tv_name, name) != null;
        });
        View v = find(files.mLrvFileList, R.id.tv_name, name);
        // Climbs from the name's text view up to its enclosing SwipeMenuLayout, which later
        // asserts use as the row.
        while (!(v instanceof SwipeMenuLayout)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the file's row where it takes clicks. */
    static void tap(FileListActivity files, String name) throws Exception {
        clickable(files, name).performClick();
        Flows.until(() -> true);
    }

    static View clickable(FileListActivity files, String name) throws Exception {
        // The search starts at this file's row, so only its own name view is found; the walk then
        // climbs to the first ancestor that has a click listener.
        View v = find(row(files, name), R.id.tv_name, name);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type sets no active network, which the tests use for offline; any other type
        // gives a connected network of that type. For example, TYPE_MOBILE makes a download ask
        // first, while TYPE_WIFI does not.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The names the list shows, top to bottom. */
    static List<String> names(FileListActivity files) {
        List<String> out = new ArrayList<>();
        // The loop counts the adapter's items but reads names from the presenter's list, so the
        // order is the presenter's and the list must hold at least that many entries.
        for (int i = 0; i < files.adapter.getItemCount(); i++) {
            out.add(files.mPresenter.getBackPlayDataList().get(i).getFileName());
        }
        return out;
    }

    /** The row of the file on the older flow's list, where it takes clicks. */
    static View clickable(Activity screen, String name) throws Exception {
        // This version searches the whole window, for the older BackPlayFileListActivityImpl
        // screens that have no FileListActivity fields.
        Flows.until(() -> find(screen.getWindow().getDecorView(), R.id.tv_name, name) != null);
        View v = find(screen.getWindow().getDecorView(), R.id.tv_name, name);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** FileProvider is process-wide and keeps the roots of the test that first used it: forget them. */
    static void freshFileProvider() throws Exception {
        // sCache is a private static map, reached by reflection; once it is cleared, the next
        // getUriForFile builds its roots again from the current test's context.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    static File local(FileListActivity files, String name) {
        // The first entry with this name gives its local file, or null when the list has no such
        // name.
        for (BackPlayData d : files.mPresenter.getBackPlayDataList()) {
            if (d.getFileName().equals(name)) {
                return d.getFile();
            }
        }
        return null;
    }

    @Test
    public void daysWithRecordingsOrNoTfCard() throws Exception {
        BackPlayDatesActivityCM dates = dates("A99300000000001");
        // Two dates are expected, newest first.
        Flows.until(() -> texts(dates.getWindow().getDecorView(), R.id.tv_date).size() == 2);
        assertEquals(Arrays.asList("2026/12/15", "2026/12/13"), texts(dates.getWindow().getDecorView(), R.id.tv_date));
        // With dates present, the no-file text stays INVISIBLE.
        assertEquals(View.INVISIBLE, dates.findViewById(R.id.tv_no_file).getVisibility());
        Accounts.close(dates);

        BackPlayDatesActivityCM none = dates("A99300000000002"); // no TF card in this camera
        Flows.until(() -> none.findViewById(R.id.sv_no_tf) != null);
        assertTrue(none.findViewById(R.id.sv_no_tf).isShown());
        assertTrue(texts(none.getWindow().getDecorView(), R.id.tv_date).isEmpty());
        Accounts.close(none);

        BackPlayDatesActivityCM offline = dates("A99300000000008"); // the camera is off line: the error's text
        // The null check comes first because lastToast() dereferences the latest toast; the
        // offline case's text must equal the message for error -1.
        Flows.until(() -> ShadowToast.getLatestToast() != null && lastToast().equals(ErrorMessages.getMessage(-1)));
        assertTrue(texts(offline.getWindow().getDecorView(), R.id.tv_date).isEmpty());
    }

    static String lastToast() {
        // Assumes the toast's view is a TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void dayFilesInVideoAndPhotoTabsWithPagingAndRefresh() throws Exception {
        FileListActivity files = day("A99300000000006", "2026/12/13");
        // The title shows the chosen day as digits only: "2026/12/13" becomes "20261213".
        assertEquals("20261213", files.textTitle.getText().toString());
        List<String> videos = Arrays.asList("20261213140000.mp4", "20261213120000.mp4", "20261213100000.mp4", "20261213080000.mp4");
        Flows.until(() -> names(files).size() == 4);
        assertEquals(videos, names(files));
        // The timestamp matches the file name's digits: 20261213140000 reads as 2026/12/13
        // 14:00:00.
        assertEquals("2026/12/13 14:00:00", ((TextView) row(files, "20261213140000.mp4").findViewById(R.id.tv_timestamp)).getText().toString());

        files.tabLayout.getTabAt(1).select(); // photos
        // Both tabs hold four files, so size alone could pass before the switch; the .jpg ending
        // proves the photo list is loaded.
        Flows.until(() -> names(files).size() == 4
                && names(files).get(0).endsWith(".jpg"));
        assertEquals("20261213080000.jpg", names(files).get(3));

        // at the list's end the next page is asked for: the day has no more files, none is doubled
        long t = SystemClock.uptimeMillis();
        // A drag from y 400 up to y 200, released 2 s after the down event, scrolls the list
        // toward its end and makes it ask for the next page.
        files.mLrvFileList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        files.mLrvFileList.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 200, 0));
        files.mLrvFileList.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 200, 0));
        Flows.until(() -> true);
        assertEquals(4, files.adapter.getItemCount());

        files.tabLayout.getTabAt(0).select();
        // Back on videos, the cached list is compared as a set, so only its contents count; after
        // the refresh below, the exact newest-first order is required.
        Flows.until(() -> names(files).size() == 4); // the cached list
        assertEquals(new java.util.HashSet<>(videos), new java.util.HashSet<>(names(files)));
        // mListener is private, so reflection reads the refresh listener and the test calls it the
        // way a pull-down would.
        java.lang.reflect.Field pulled = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true); // pulled down: the layout calls its refresh listener
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(files.mSwipeRefreshLay)).onRefresh();
        Flows.until(() -> names(files).equals(videos));
    }

    @Test
    public void downloadFilesThenOpenOne() throws Exception {
        freshFileProvider();
        // Wi-Fi lets the taps start downloads without the mobile-data dialog.
        network(ConnectivityManager.TYPE_WIFI);
        FileListActivity files = day("A99300000000003", "2026/12/15");
        files.tabLayout.getTabAt(1).select(); // photos
        tap(files, "20261215080000.jpg");
        tap(files, "20261215100000.jpg");
        File first = local(files, "20261215080000.jpg");
        File second = local(files, "20261215100000.jpg");
        // The photos are listed newest first (140000, 120000, 100000, 080000), so index 3 is
        // 080000, the first one tapped, and index 2 is 100000.
        Flows.until(() -> first.length() > 0 && second.length() > 0
                && !files.mPresenter.getBackPlayDataList().get(3).isDownloading());
        assertTrue(files.mPresenter.getBackPlayDataList().get(2).isDownloaded());
        assertEquals(320, BitmapFactory.decodeFile(first.getPath()).getWidth()); // pictures in the camera's size
        assertEquals(180, BitmapFactory.decodeFile(second.getPath()).getHeight());
        // The downloaded row hides its download or play icon and its progress text, while 120000,
        // never tapped, still shows the icon.
        assertEquals(View.GONE, row(files, "20261215080000.jpg").findViewById(R.id.iv_download_or_play).getVisibility());
        assertFalse(row(files, "20261215080000.jpg").findViewById(R.id.tv_progress).isShown()); // no "50%" left
        assertEquals(View.VISIBLE, row(files, "20261215120000.jpg").findViewById(R.id.iv_download_or_play).getVisibility());

        tap(files, "20261215080000.jpg"); // downloaded: opens it
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The expected URI is built with the same authority; the cache was cleared at the start of
        // the test, so both URIs use this test's roots.
        assertEquals(android.support.v4.content.FileProvider.getUriForFile(files, "com.zaldefen.ulifeplus.fileprovider", first), view.getData());

        files.tabLayout.getTabAt(0).select(); // videos: a downloaded one opens as video
        Flows.until(() -> names(files).size() == 4 && names(files).get(0).endsWith(".mp4"));
        tap(files, "20261215140000.mp4");
        File video = local(files, "20261215140000.mp4");
        Flows.until(() -> video.length() > 0 && files.mPresenter.getBackPlayDataList().stream().noneMatch(BackPlayData::isDownloading));
        tap(files, "20261215140000.mp4");
        assertEquals("video/*", shadowOf(files).getNextStartedActivity().getType());
    }

    @Test
    public void downloadAsksOnMobileDataRefusesOfflineAndCancelsQueued() throws Exception {
        RuntimeEnvironment.setQualifiers("h1200dp"); // a tall screen: every row of the day in view
        network(ConnectivityManager.TYPE_MOBILE);
        FileListActivity files = day("A99300000000004", "2026/12/15");
        tap(files, "20261215140000.mp4");
        // On mobile data, the tap shows a dialog with the not-Wi-Fi message; cancelling it leaves
        // index 0 (140000) not downloading.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(files.getString(R.string.not_wifi_download_file), ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        ask.findViewById(R.id.btn_cancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(files.mPresenter.getBackPlayDataList().get(0).isDownloading());

        // With no active network, the tap refuses with the not-connected toast and shows no
        // dialog.
        network(-1);
        tap(files, "20261215140000.mp4");
        assertEquals(files.getString(R.string.net_un_connect), lastToast());

        network(ConnectivityManager.TYPE_MOBILE);
        tap(files, "20261215140000.mp4");
        Dialog again = ShadowDialog.getLatestDialog();
        // The switch to Wi-Fi comes after the dialog is shown and before the other rows are
        // tapped, so those taps run on Wi-Fi.
        network(ConnectivityManager.TYPE_WIFI);
        View second = clickable(files, "20261215120000.mp4");
        View third = clickable(files, "20261215100000.mp4");
        again.findViewById(R.id.btn_sure).performClick(); // downloads the first
        second.performClick(); // queued behind it
        third.performClick(); // queued
        third.performClick(); // tapped again: cancel it
        // A second tap on a queued file shows an alert with the cancel-download message, which the
        // positive button confirms.
        AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(files.getString(R.string.is_cancel_download), shadowOf(cancel).getMessage().toString());
        cancel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the tasks that the cancel posted before the wait begins.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is 120000, so its file must have bytes and its download must be over; 140000
        // ends downloaded and the cancelled 100000 never gets a local file.
        Flows.until(() -> local(files, "20261215120000.mp4").length() > 0 && !files.mPresenter.getBackPlayDataList().get(1).isDownloading());
        assertTrue(files.mPresenter.getBackPlayDataList().get(0).isDownloaded());
        assertFalse(local(files, "20261215100000.mp4").exists());
    }

    @Test
    public void deleteOneBySwipeThenAllSelected() throws Exception {
        FileListActivity files = day("A99300000000005", "2026/12/15");
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(files, "20261215100000.mp4");
        // Scrolling the layout by the menu's width opens it, as a swipe would; the menu's first
        // child is the delete action.
        swiped.scrollTo(swiped.findViewById(R.id.swipe_right).getWidth(), 0); // swiped open
        assertTrue(swiped.isMenuOpen());
        ((ViewGroup) swiped.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        // The swipe delete leaves three files in newest-first order, without 100000.
        Flows.until(() -> names(files).size() == 3);
        assertEquals(Arrays.asList("20261215140000.mp4", "20261215120000.mp4", "20261215080000.mp4"),
                names(files));

        Accounts.click(files, R.id.right_text); // edit
        Accounts.click(files, R.id.btn_selectAll);
        Accounts.click(files, R.id.btn_delete);
        // Select-all and delete ask for confirmation; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flows.until(() -> files.mTvNoFilesTip.getVisibility() == View.VISIBLE);
        assertEquals(0, files.adapter.getItemCount()); // the list was asked for again: the card has none left
    }

    @Test
    public void olderFlowPhotosThenDownloadAndDelete() throws Exception {
        freshFileProvider();
        network(ConnectivityManager.TYPE_WIFI);
        BackPlayDatesActivityCM dates = dates("A99300000000007");
        Flows.until(() -> find(dates.getWindow().getDecorView(), R.id.tv_date, "2026/12/15") != null);
        ((View) find(dates.getWindow().getDecorView(), R.id.tv_date, "2026/12/15").getParent()).performLongClick();
        BackPlayTypesActivity types = Flows.open(Flows.nextStarted(dates), BackPlayTypesActivity.class);
        assertEquals("2026/12/15", ((TextView) types.findViewById(R.id.text_title)).getText().toString());
        Flows.tap(types.findViewById(R.id.photo_rl));
        BackPlayFileListActivityImpl photos = Flows.open(Flows.nextStarted(types), BackPlayFileListActivityImpl.class);
        List<BackPlayData> list = photos.mPresenter.getBackPlayDataList();
        Flows.until(() -> list.size() == 4);
        assertEquals("20261215140000.jpg", list.get(0).getFileName());

        clickable(photos, "20261215140000.jpg").performClick(); // its download shows in a dialog until the file is on the phone
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("20261215140000.jpg", ((TextView) progress.findViewById(R.id.tv_file_name)).getText().toString());
        Flows.until(() -> list.get(0).isDownloaded() && !progress.isShowing());

        Accounts.click(photos, R.id.right_text); // edit: select the newest, delete it
        // In edit mode, tapping a row selects it, and the delete goes through without a dialog
        // here.
        clickable(photos, "20261215140000.jpg").performClick();
        Accounts.click(photos, R.id.btn_delete);
        Flows.until(() -> list.size() == 3);
        assertEquals("20261215120000.jpg", list.get(0).getFileName());

        // Closing the photo list returns to the types screen, still open, to reach the videos.
        Accounts.close(photos); // back to the types: a downloaded video opens as video
        Flows.tap(types.findViewById(R.id.video_rl));
        BackPlayFileListActivityImpl videos = Flows.open(Flows.nextStarted(types), BackPlayFileListActivityImpl.class);
        List<BackPlayData> clips = videos.mPresenter.getBackPlayDataList();
        Flows.until(() -> clips.size() == 4);
        clickable(videos, "20261215140000.mp4").performClick();
        // The first tap downloads the newest clip; after it is downloaded, the second tap opens it
        // as video.
        Flows.until(() -> clips.get(0).isDownloaded());
        clickable(videos, "20261215140000.mp4").performClick();
        assertEquals("video/*", Flows.nextStarted(videos).getType());
    }
}
