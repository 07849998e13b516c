/*
 * Runs one update from offer to install. PlatformServer publishes build 99, named 9.9; logging in
 * makes the main screen open UpdateActivityCM, and tapping update enqueues a download with the
 * shadowed DownloadManager. The test then writes the file itself from the request's URL and marks
 * the request successful. Tapping update again on a new screen from the same intent must start the
 * package installer on that file without enqueuing again. The finally block clears the published
 * build so later tests get no offer.
 */
package com.zaldefen.ulifeplus.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import standin.PlatformServer;

/** K4: a newer build on offer is downloaded through the system's download manager and installed. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void downloadAndInstallTheNewBuild() throws Exception {
        PlatformServer.get().publishApp(99, "9.9", "Faster live view", "a new build".getBytes("UTF-8"));
        try {
            MainActivityCM main = Accounts.signUpAndLogIn();
            DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
            // the system's download ids start at 1; Robolectric's start at 0, so take that one first
            dm.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1/other")));
            // The first activity started after login is the update offer.
            Intent offer = Flows.nextStarted(main);
            UpdateActivityCM update = Flows.open(offer, UpdateActivityCM.class);
            assertTrue(((TextView) update.findViewById(R.id.tv_versionName)).getText().toString().endsWith("9.9"));
            assertEquals("Faster live view", ((TextView) update.findViewById(R.id.tv_updateContent)).getText().toString());

            Accounts.click(update, R.id.btn_update);
            assertTrue(update.isFinishing());
            ShadowDownloadManager shadowDm = shadowOf(dm);
            // Two requests: the placeholder enqueued above and the app's own.
            assertEquals(2, shadowDm.getRequestCount());
            // The app stores its download as the version name, an underscore and the download id.
            // For example, "9.9_1" gives id 1, which is then used to look up the request in the
            // shadow.
            String tag = SharedPrefs.getString(SharedPrefs.PrefKey.UPDATE_DOWNLOAD_ID, "");
            DownloadManager.Request request = shadowDm.getRequest(Long.parseLong(tag.substring("9.9_".length())));
            ShadowDownloadManager.ShadowRequest download = shadowOf(request);
            assertTrue(download.getUri().toString().startsWith("http://127.0.0.1:"));

            // the download manager fetches the file from the stand-in server
            File apk = new File(download.getDestination().getPath());
            try (InputStream in = new URL(download.getUri().toString()).openStream()) {
                Files.write(apk.toPath(), readAll(in));
            }
            // The successful status is what the second tap reads to decide whether to install.
            download.setStatus(DownloadManager.STATUS_SUCCESSFUL);

            // the next tap installs what was downloaded instead of downloading again
            UpdateActivityCM again = Flows.open(offer, UpdateActivityCM.class);
            Accounts.click(again, R.id.btn_update);
            // Still two requests: the finished download is reused and not fetched again.
            assertEquals(2, shadowDm.getRequestCount());
            // The installer intent is read from the application's shadow, not the screen's.
            Intent install = shadowOf(again.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(apk.getPath(), install.getData().getPath());
        } finally {
            PlatformServer.get().publishApp(0, null, null, null);
        }
    }

    /**
     * Copies the stream into a byte array in 4096-byte chunks. The loop stops at the first read
     * that returns 0 or -1.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
