/*
 * Walks from a bound camera's row on the main screen through its settings and device info to the
 * stream password screen. It then submits three sets of passwords and checks both the toasts and
 * the password stored on the camera. open() clicks a view and opens whatever activity that click
 * started. submit() fills the old, new and repeated fields before saving.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.devinfo.DevInfoActivityCM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInDevice;

/** D15: changing a camera's stream (viewing) password from its device info. */
@RunWith(RobolectricTestRunner.class)
public class StreamPswTest {

    /**
     * Clicks id on from and opens the next started Intent as cls. Unlike AddDeviceTest's next, the
     * class is not checked first.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
        Accounts.click(from, id);
        return Flows.open(Flows.nextStarted(from), cls);
    }

    private static void toast(Activity activity, int res) throws Exception {
        // Polls until the latest toast's TextView holds the string res, since a save result may
        // only come after a request.
        Flows.until(() -> ShadowToast.getLatestToast() != null
                && activity.getString(res).equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
    }

    private static void submit(StreamPswActivity screen, String old, String psw, String again) {
        Accounts.type(screen, R.id.et_psw_1, old);
        Accounts.type(screen, R.id.et_psw_2, psw);
        Accounts.type(screen, R.id.et_psw_3, again);
        Accounts.click(screen, R.id.btn_save);
    }

    @Test
    public void changeTheStreamPasswordFromDeviceInfo() throws Exception {
        String uid = "Z99000000000020";
        MainActivityCM main = Accounts.signUpAndLogIn();
        Accounts.bindCamera(uid);
        RecyclerView list = main.findViewById(R.id.id_lr);
        // The camera row's settings button only exists once the list has been measured and laid
        // out, so each poll lays the list out at 480 by 800 before looking.
        Flows.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return main.findViewById(R.id.ibtn_setting) != null;
        });
        DevSettingActivityCM hub = open(main, R.id.ibtn_setting, DevSettingActivityCM.class);
        DevInfoActivityCM info = open(hub, R.id.item_info, DevInfoActivityCM.class);
        StreamPswActivity screen = open(info, R.id.devinfo_update_password, StreamPswActivity.class);

        // Mismatched new passwords are refused first. A wrong old password is refused next, and
        // the camera's stream password stays empty.
        submit(screen, "", "view1234", "view9999");
        toast(screen, R.string.psw_bu_yi_zhi);
        submit(screen, "guess", "view1234", "view1234");
        toast(screen, R.string.old_psw_error);
        assertEquals("", StandInDevice.get(uid).setting("streamPsw"));

        // The camera starts with an empty stream password, so an empty old password succeeds,
        // stores view1234 and closes the screen.
        submit(screen, "", "view1234", "view1234");
        toast(screen, R.string.modify_success);
        assertEquals("view1234", StandInDevice.get(uid).setting("streamPsw"));
        Flows.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
