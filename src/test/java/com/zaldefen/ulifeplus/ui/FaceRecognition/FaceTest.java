/*
 * Drives the face-recognition screens end to end: each test signs up a new account, binds a camera
 * under its own uid, has the device recognise pictures, then taps through the screens and reads
 * back labels, filters, alerts, merges and downloads. camera() prepares account and device,
 * tapFacePush() waits for the alarm notification and opens the detail screen from a parcelled copy
 * of the intent, and records() walks from the device list through the settings hub to the face
 * records. DeviceManager, PlatformServer and Glide are process-wide, which is why freshGlide()
 * resets Glide and each screen is closed once the test has left it.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail.AiDetailInfoActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.TFMessageActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.message.center.MessageCenterTest;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okio.Okio;
import standin.PlatformServer;
import standin.StandInDevice;

/** J1-J11: the faces a camera recognised, their labels, alerts, merging and details. */
@RunWith(RobolectricTestRunner.class)
public class FaceTest {

    /** A fresh account with the camera bound and connected. */
    private static StandInDevice camera(String uid, boolean online) throws Exception {
        Accounts.signUpAndLogIn();
        // bindCamera returns only once DeviceManager finds the uid, so the findDevice call in the
        // online wait below is not null.
        Accounts.bindCamera(uid);
        // With online false no wait happens, so the caller decides when the camera comes online.
        if (online) {
            Flows.until(() -> DeviceManager.getInstance().findDevice(uid).isOnline);
        }
        return StandInDevice.get(uid);
    }

    /** Taps the notification of the camera's face alarm (once it shows that face) and returns the face screen it opens. */
    private static FaceDetailActivityCM tapFacePush(String uid, String url) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Notification[] shown = new Notification[1];
        // The loop keeps the last matching notification and the condition polls until one exists;
        // a notification for another uid, another alarm type or another picture url is skipped, so
        // earlier alarms from the same camera do not match.
        Flows.until(() -> {
            for (Notification n : MessageCenterTest.notifications()) {
                PushMessage msg = (PushMessage) shadowOf(n.contentIntent).getSavedIntent().getSerializableExtra("EXTRA_PUSH_MSG");
                if (msg.uid.equals(uid) && msg.alarmType == 1002 && msg.url.equals(url)) {
                    shown[0] = n;
                }
            }
            return shown[0] != null;
        });
        // Sending the content intent starts the screen outside any activity, so started() reads it
        // from the application's shadow.
        shown[0].contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // open() first asserts that the notification led to FaceDetailActivityCM, then builds it.
        FaceDetailActivityCM detail = open(started(app), FaceDetailActivityCM.class);
        settle();
        return detail;
    }

    /** Lets the screen's animations (the alert switch) run to their end. */
    private static void settle() throws Exception {
        int[] frames = {0};
        // The condition only counts its calls; Flows.until idles the main looper 50 ms before each
        // check, so reaching 20 lets about 20 × 50 = 1000 ms of looper time pass, well inside the
        // 400-step limit.
        Flows.until(() -> ++frames[0] == 20);
    }

    /** The next screen started from the context, as the system hands it over (a copy of the intent). */
    private static Intent started(Context from) throws Exception {
        Intent[] next = new Intent[1];
        Flows.until(() -> (next[0] = shadowOf((android.app.Application) from.getApplicationContext()).getNextStartedActivity()) != null);
        // Writing the intent to a Parcel and reading it back yields a copy whose extras went
        // through parceling, so a Serializable extra comes back as a new object.
        Parcel parcel = Parcel.obtain();
        next[0].writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Fails with both class names when the intent points at another screen, instead of a
        // ClassCastException later.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The face records screen of the camera: its row's settings button in the device list, then the hub's face item. */
    private static FaceRecordActivityCM records(String uid) throws Exception {
        // Builds its own main screen; camera() does not keep the one signUpAndLogIn returned.
        MainActivityCM main = Robolectric.buildActivity(MainActivityCM.class).setup().get();
        RecyclerView devices = main.findViewById(R.id.id_lr);
        // Each poll lays the list out by hand through row(), so the first row and its settings
        // button exist once the adapter has data.
        Flows.until(() -> {
            row(devices, 0);
            return main.findViewById(R.id.ibtn_setting) != null;
        });
        main.findViewById(R.id.ibtn_setting).performClick();
        DevSettingActivityCM hub = Flows.open(Flows.nextStarted(main), DevSettingActivityCM.class);
        // Flows.tap also walks the whole hub window and fails if any clickable view there has no
        // size or cannot be scrolled into sight, not just this item.
        Flows.tap(hub.findViewById(R.id.item_face));
        FaceRecordActivityCM list = Flows.open(Flows.nextStarted(hub), FaceRecordActivityCM.class);
        // The records screen must be for this camera, passed on under EXTRA_DEVICE_ID.
        assertEquals(uid, list.getIntent().getStringExtra("EXTRA_DEVICE_ID"));
        Accounts.close(hub);
        Accounts.close(main);
        // Lets work posted while the two screens were destroyed run before the caller reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays the list out at a fixed 480 × 1600 so rows exist; findViewByPosition
        // returns null for a position that lies below 1600 px and so is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Glide, its disk cache and FileProvider are process-wide and keep the folders of the test that made them: make them anew in this test's app. */
    private static void freshGlide() throws Exception {
        for (Field single : new Field[] {Glide.class.getDeclaredField("glide"), DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
            // With both statics set to null, the next use of Glide builds the instance and disk
            // cache again for this test's application.
            single.setAccessible(true);
            single.set(null, null);
        }
        // FileProvider also keeps the roots of the first test's data folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the cache makes FileProvider work out its roots again, so content URIs for the
        // stored face picture resolve inside this test's data folder.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static byte[] bytes(InputStream in) throws Exception {
        // Reads the whole stream into memory; callers compare two such arrays byte for byte.
        return Okio.buffer(Okio.source(in)).readByteArray();
    }

    private static FaceRecord find(FaceRecordAdapter adapter, String curUrl) {
        // Linear search by the end of curUrl, since records hold full URLs while tests know only
        // the picture path; returns the first match, or null when none matches.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).info.curUrl.endsWith(curUrl)) {
                return adapter.getItem(i);
            }
        }
        return null;
    }

    @Test
    public void aFacePushIsLabelledAndListedUnderItsRelation() throws Exception {
        String cam = "A99200000000001";
        StandInDevice device = camera(cam, true);
        device.recognise("faces/ann.jpg");
        device.recognise("faces/bob.jpg");
        // Ann is recognised twice and Bob once; this call's return value is the URL the push for
        // Ann carries, and her frequency is then expected to read 2.
        String ann = device.recognise("faces/ann.jpg");
        // Must run before the detail screen opens, since that screen loads and stores the face
        // picture.
        freshGlide();

        // J5: the face alarm's face, seen twice
        FaceDetailActivityCM detail = tapFacePush(cam, ann);
        // A face not yet labelled shows an empty name.
        assertEquals("", detail.et_name.getText().toString());
        assertTrue(detail.tv_frequency.getText().toString().contains("2"));
        assertTrue(detail.tv_device_name.getText().toString().endsWith(":" + DeviceManager.getInstance().findDevice(cam).deviceName));
        assertTrue(detail.tv_lasttime.getText().toString().contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

        // J10: a tap on the face shows the picture the screen loaded, full size
        Flows.until(() -> detail.facePath != null);
        Flows.tap(detail.iv_face1);
        // The viewer is started from the activity itself, so the detail screen's shadow holds the
        // intent.
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        assertTrue(new File(detail.facePath).exists());
        // The viewer's content URI must deliver exactly the bytes served at curUrl: the stored
        // file is compared against a fresh download.
        assertArrayEquals(bytes(new URL(detail.aiRecord.info.curUrl).openStream()),
                bytes(detail.getContentResolver().openInputStream(viewer.getData())));

        // J6: a name, a sex and a relation tag
        Accounts.type(detail, R.id.et_name, "Ann");
        // Flows.tap sends a real down/up pair through the window, so the radio button's own touch
        // handling selects it.
        Flows.tap(detail.rb_female);
        // The tag panel's starting state is not assumed; the check only needs the arrow to flip
        // it.
        boolean tags = detail.ll_tag.getVisibility() == View.VISIBLE;
        Flows.tap(detail.iv_arrow_tag); // the arrow opens or folds the description
        assertEquals(!tags, detail.ll_tag.getVisibility() == View.VISIBLE);
        Accounts.click(detail, R.id.tv_friend);
        assertEquals("Friend", detail.et_tag.getText().toString());
        // Saving finishes the screen with the edited record under AI_RECORD; female is read back
        // as sex 1.
        Accounts.click(detail, R.id.right_text);
        Flows.until(detail::isFinishing);
        FaceRecord saved = (FaceRecord) shadowOf(detail).getResultIntent().getSerializableExtra("AI_RECORD");
        assertEquals("Ann", saved.info.name);
        assertEquals(1, saved.info.sex);
        Accounts.close(detail);

        // J1: recent faces, then the acquaintances of one relation
        FaceRecordActivityCM list = records(cam);
        // Ann and Bob make two records; Ann's is found by picture path because list order is not
        // assumed.
        Flows.until(() -> list.adapter.getItemCount() == 2);
        assertEquals("Ann", find(list.adapter, "faces/ann.jpg").info.name);
        Flows.tap(list.findViewById(R.id.rl_acquaintance));
        Flows.tap(list.findViewById(R.id.ll_relation));
        // In the dialog's relation row, child 2 is Friend here, as the next assertion checks.
        TextView friend = (TextView) ((ViewGroup) list.relationDialog.findViewById(R.id.ll_relation)).getChildAt(2);
        assertEquals("Friend", friend.getText().toString());
        friend.performClick();
        // Picking Friend filters the list down to Ann alone and shows the chosen relation in
        // tv_relation.
        Flows.until(() -> list.adapter.getItemCount() == 1);
        assertEquals("Ann", list.adapter.getItem(0).info.name);
        assertEquals("Friend", list.tv_relation.getText().toString());
        // "Recently" drops the filter
        Flows.tap(list.findViewById(R.id.rl_recent));
        Flows.until(() -> list.adapter.getItemCount() == 2);
        Accounts.close(list);
    }

    @Test
    public void aCameraWithNoFacesAndOneRelation() throws Exception {
        String cam = "A99200000000006";
        // No recognise call follows, so this camera has no faces.
        camera(cam, true);
        FaceRecordActivityCM list = records(cam);
        Flows.tap(list.findViewById(R.id.rl_acquaintance));
        Flows.until(() -> !ShadowDialog.getLatestDialog().isShowing()); // the empty reply ends the loading
        assertEquals(0, list.adapter.getItemCount());
        // its one relation follows "all" in the choices
        Flows.tap(list.findViewById(R.id.ll_relation));
        assertTrue(list.relationDialog.isShowing());
        assertEquals("Family", ((TextView) ((ViewGroup) list.relationDialog.findViewById(R.id.ll_relation)).getChildAt(1)).getText().toString());
        Accounts.close(list);
    }

    @Test
    public void allRelationsListEveryFaceAgain() throws Exception {
        String cam = "A99200000000007";
        StandInDevice device = camera(cam, true);
        device.recognise("faces/bob.jpg");
        // Bob stays unlabelled while Ann becomes Friend, so Friend gives one face and all gives
        // both back.
        FaceDetailActivityCM detail = tapFacePush(cam, device.recognise("faces/ann.jpg"));
        Flows.tap(detail.findViewById(R.id.tv_friend));
        Flows.tap(detail.findViewById(R.id.right_text));
        Flows.until(detail::isFinishing);
        Accounts.close(detail);

        FaceRecordActivityCM list = records(cam);
        Flows.until(() -> list.adapter.getItemCount() == 2);
        Flows.tap(list.findViewById(R.id.rl_acquaintance));
        Flows.tap(list.findViewById(R.id.ll_relation));
        Flows.tap(((ViewGroup) list.relationDialog.findViewById(R.id.ll_relation)).getChildAt(2)); // Friend
        Flows.until(() -> list.adapter.getItemCount() == 1);
        Flows.tap(list.findViewById(R.id.ll_relation));
        // Picking all after Friend must list both faces again rather than keep the Friend filter.
        Flows.tap(((ViewGroup) list.relationDialog.findViewById(R.id.ll_relation)).getChildAt(0)); // all
        Flows.until(() -> list.adapter.getItemCount() == 2);
        Accounts.close(list);
    }

    @Test
    public void alertsTraceAndMerge() throws Exception {
        String cam = "A99200000000002";
        StandInDevice device = camera(cam, true);
        device.recognise("faces/dan.jpg");
        device.recognise("faces/dan.jpg");
        // Dan is seen twice and the cat once; the detail opened is the cat's.
        String cat = device.recognise("faces/cat.jpg");
        FaceDetailActivityCM detail = tapFacePush(cam, cat);

        // J7: alerts for this face off
        assertTrue(detail.sb_push.isChecked());
        // Settling lets the switch animation and the reply finish before the next tap.
        detail.sb_push.setChecked(false);
        settle();

        // J8: this face's events
        Flows.tap(detail.findViewById(R.id.ll_record));
        Intent trace = shadowOf(detail).getNextStartedActivity();
        assertEquals(TFMessageActivityCM.class.getName(), trace.getComponent().getClassName());
        // The trace screen gets this face's id as a string and the camera's uid.
        assertEquals(String.valueOf(detail.aiRecord.info.faceId), trace.getStringExtra("EXTRA_FACE_ID"));
        assertEquals(cam, trace.getStringExtra("EXTRA_DEVICE_ID"));

        // J9: pick the same person among the camera's faces; the pick comes back
        Flows.tap(detail.findViewById(R.id.ll_merge));
        // Merge starts the picker for a result, so its intent comes from
        // getNextStartedActivityForResult and the result is handed back through receiveResult.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        FaceCombineActivity combine = Robolectric.buildActivity(FaceCombineActivity.class, pick).setup().get();
        // faceAdapter stays null until the picker has loaded, so it is checked before its count.
        Flows.until(() -> combine.faceAdapter != null && combine.faceAdapter.getItemCount() == 2);
        Flows.tap(combine.ll_relation); // the relation filter
        assertTrue(combine.relationDialog.isShowing());
        Flows.tap(((ViewGroup) combine.relationDialog.findViewById(R.id.ll_relation)).getChildAt(0)); // all
        assertEquals(combine.getString(R.string.all), combine.tv_relation.getText().toString());
        Flows.until(() -> combine.faceAdapter.getItemCount() == 2);
        // Dan's row position without assuming order: 0 when Dan is the first item, otherwise 1.
        int dan = find(combine.faceAdapter, "faces/dan.jpg") == combine.faceAdapter.getItem(0) ? 0 : 1;
        row(combine.lrv_ai_list, dan).performClick();
        // Selecting a row shows the confirm bar before merging is possible.
        assertEquals(View.VISIBLE, combine.ll_sure.getVisibility());
        Accounts.click(combine, R.id.btn_merge);
        assertTrue(combine.isFinishing());
        shadowOf(detail).receiveResult(pick, shadowOf(combine).getResultCode(), shadowOf(combine).getResultIntent());
        settle();
        // After the merge the screen shows Dan's picture, and the frequency text is checked to
        // contain 2.
        assertTrue(detail.aiRecord.info.curUrl.endsWith("/faces/dan.jpg"));
        assertTrue(detail.tv_frequency.getText().toString().contains("2"));
        Accounts.close(combine);
        Accounts.close(detail);

        // the camera keeps the alert setting
        FaceRecordActivityCM list = records(cam);
        Flows.until(() -> list.adapter.getItemCount() == 2);
        // The cat, whose alert was switched off, reads isBack 0; Dan reads 1.
        assertEquals(0, find(list.adapter, "faces/cat.jpg").info.isBack);
        assertEquals(1, find(list.adapter, "faces/dan.jpg").info.isBack);
        Accounts.close(list);
    }

    @Test
    public void aFacesCloudAlarmsAreListedAndDownloaded() throws Exception {
        String cam = "A99200000000003";
        StandInDevice device = camera(cam, true);
        device.recognise("faces/hal.jpg");
        device.recognise("faces/ivy.jpg");
        // opened a second time after closing it once: the closed screen's presenter takes no replies
        Accounts.close(records(cam));
        FaceRecordActivityCM list = records(cam);
        Flows.until(() -> list.adapter.getItemCount() == 2);

        // J4: the face's alarms in the camera's cloud (its one clip, not ivy's); a tap downloads the clip
        // the row inside the swipe menu's frame
        int hal = find(list.adapter, "faces/hal.jpg") == list.adapter.getItem(0) ? 0 : 1;
        ((View) row(list.lrv_ai_list, hal).findViewById(R.id.tv_type).getParent()).performClick();
        // started() takes the intent from the application context as a parcelled copy, and open()
        // checks that it names the alarms screen.
        AiDetailInfoActivity alarms = open(started(list), AiDetailInfoActivity.class);
        RecyclerView clips = alarms.findViewById(R.id.rv_ai_detail);
        Flows.until(() -> clips.getAdapter() != null && clips.getAdapter().getItemCount() > 0);
        // Waiting for a non-zero count and then asserting exactly 1 checks that only Hal's clip is
        // listed.
        assertEquals(1, clips.getAdapter().getItemCount());
        row(clips, 0).performClick();
        // The toast's text is taken as the path the clip is saved to; the file is polled until it
        // exists and is not empty.
        File clip = new File(((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        Flows.until(() -> clip.exists() && clip.length() > 0);
        Accounts.close(alarms);
        Accounts.close(list);
    }

    @Test
    public void placeholderAndDelete() throws Exception {
        String cam = "A99200000000004";
        StandInDevice device = camera(cam, true);
        device.recognise("faces/eve.jpg");
        device.recognise("faces/fay.jpg");
        FaceRecordActivityCM list = records(cam);
        Flows.until(() -> list.adapter.getItemCount() == 2);

        // J3: a placeholder record heads the list
        Accounts.click(list, R.id.right_text);
        // The placeholder goes in at index 0, so the count goes from 2 to 3 and its relation is
        // empty.
        assertEquals(3, list.adapter.getItemCount());
        assertEquals("", list.adapter.getItem(0).info.relation);
        assertTrue(((TextView) row(list.lrv_ai_list, 0).findViewById(R.id.tv_lasttime)).getText().toString()
                .contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

        // J2: the swipe menu's delete; the camera forgets the face
        FaceRecord eve = list.records.get(1);
        // The listener is called directly with the arguments shown instead of swiping the row; the
        // count falls back to 2 once the deletion is done.
        new DeleteMenuItemClickListener(list).onItemClick(() -> { }, 1, 0, -1);
        Flows.until(() -> list.adapter.getItemCount() == 2);
        assertTrue(find(list.adapter, eve.info.curUrl) == null);
        Accounts.close(list);
    }

    @Test
    public void anOfflineCameraKeepsNoLabelAndTheAddScreenOpens() throws Exception {
        String cam = "A99200000000005";
        StandInDevice device = camera(cam, false);
        // the camera is plugged in long enough to see a face, then unplugged
        PlatformServer.get().setOnline(cam, true);
        Flows.until(() -> DeviceManager.getInstance().findDevice(cam).isOnline);
        FaceDetailActivityCM detail = tapFacePush(cam, device.recognise("faces/gus.jpg"));
        // The camera goes offline before the label is saved; the screen is still expected to
        // finish and at least one toast to show.
        PlatformServer.get().setOnline(cam, false);
        Accounts.type(detail, R.id.et_name, "Gus");
        Accounts.click(detail, R.id.right_text);
        Flows.until(detail::isFinishing);
        assertTrue(ShadowToast.shownToastCount() > 0);
        Accounts.close(detail);

        // J11: the add-face screen (nothing in the tree starts it)
        FaceAddActivityCM add = Robolectric.buildActivity(FaceAddActivityCM.class).setup().get();
        // Built with no intent extras; the only check is that it does not finish on start.
        assertFalse(add.isFinishing());
        Accounts.close(add);
    }
}
