package com.zaldefen.ulifeplus.ui.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.gl.VrGlView;
import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B13, B14: the VR demo, downloaded once from the stand-in server and played with its display and mount modes. */
@RunWith(RobolectricTestRunner.class)
public class VrDemoTest {

    private static VrDemoActivityCM openDemo(int item) throws Exception {
        // nothing in the tree opens the experience screen: it is opened as the manifest allows
        ExperienceActivity experience = Robolectric.buildActivity(ExperienceActivity.class).setup().get();
        Accounts.click(experience, item);
        return Flows.open(Flows.nextStarted(experience), VrDemoActivityCM.class);
    }

    /** Presses and releases a control of the pop-up a page button opened; returns the mode drawn while pressed. */
    private static int press(View page, int button, int control) {
        page.findViewById(button).performClick();
        View view = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(control);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        int drawn = VrGlView.flip;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(-1, VrGlView.flip);
        return drawn;
    }

    @Test
    public void theClipIsDownloadedOncePlayedAndShownInItsModes() throws Exception {
        Accounts.startApp();
        VrGlView.renderState = 0;
        VrDemoActivityCM vr = openDemo(R.id.item_one);
        assertEquals("VR-360", ((TextView) vr.findViewById(R.id.text_title)).getText().toString());
        File clip = new File(vr.downloadDir + "360.h264");
        Flows.until(() -> VrGlView.renderState == 1);
        assertTrue(clip.length() > 0);
        // a second after playback starts, a snapshot becomes the thumbnail of the experience screen
        Flows.until(() -> new File(PathUtils.getSnapshotPath("demouser", "v360")).exists());

        View page = vr.getWindow().getDecorView();
        assertTrue(page.findViewById(R.id.show_tv).isEnabled());
        assertEquals(1, press(page, R.id.show_tv, R.id.mode_two));
        assertEquals(4, press(page, R.id.show_tv, R.id.mode_four));
        // mounted on the side, the 360 clip shows the sector view as mode 6
        press(page, R.id.mode_tv, R.id.side_img);
        assertEquals(6, press(page, R.id.show_tv, R.id.show_two));
        Accounts.close(vr);

        // the next time the downloaded clip plays at once
        long downloaded = clip.lastModified();
        vr = openDemo(R.id.item_one);
        assertTrue(vr.findViewById(R.id.show_tv).isEnabled());
        assertEquals(downloaded, clip.lastModified());

        VrDemoActivityCM vr180 = openDemo(R.id.item_two);
        assertEquals("VR-180", ((TextView) vr180.findViewById(R.id.text_title)).getText().toString());
        Flows.until(() -> new File(vr180.downloadDir + "180.h264").length() > 0);
    }
}
