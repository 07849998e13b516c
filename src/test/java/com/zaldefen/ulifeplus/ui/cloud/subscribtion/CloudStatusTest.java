package com.zaldefen.ulifeplus.ui.cloud.subscribtion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.cloud.pay.CloudPackageActivity;
import com.zaldefen.ulifeplus.ui.cloud.pay.CloudPackageActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.pay.PayActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail.CloudDetailActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G17-G21: every device's cloud status, one device's detail, buying, playing and moving its service. */
@RunWith(RobolectricTestRunner.class)
public class CloudStatusTest {

    /** Opens the cloud status list from the Mine tab and waits for its rows. */
    private static CloudStatusListActivity openList(MainActivityCM main, int rows) throws Exception {
        Accounts.click(main, R.id.id_indicator_mine);
        Flows.until(() -> main.findViewById(R.id.mine_miv_cloud) != null && main.findViewById(R.id.mine_miv_cloud).isShown());
        Accounts.click(main, R.id.mine_miv_cloud);
        CloudStatusListActivity list = Flows.open(Flows.nextStarted(main), CloudStatusListActivity.class);
        Flows.until(() -> list.mRecyclerView.getChildCount() == rows);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps a row of the list and opens the detail screen it starts, with its extras parcelled as the system does. */
    private static CloudDetailActivityCM detail(CloudStatusListActivity list, View row) throws Exception {
        row.performClick();
        Parcel parcel = Parcel.obtain();
        Flows.nextStarted(list).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Flows.open(Intent.CREATOR.createFromParcel(parcel), CloudDetailActivityCM.class);
    }

    /** Claims the free plan on the plans screen and waits for the device's packages. */
    private static void claimFreePlan(CloudPackageActivityCM plans) throws Exception {
        Button free = plans.findViewById(R.id.btn_free);
        Flows.until(() -> !free.getText().toString().equals(plans.getString(R.string.l_btn_free)));
        Accounts.click(plans, R.id.btn_free);
        PayActivityCM pay = Flows.open(Flows.nextStarted(plans), PayActivityCM.class);
        Accounts.click(pay, R.id.btn_pay);
        PackageOrderActivityCM orders = Flows.open(Flows.nextStarted(pay), PackageOrderActivityCM.class);
        Flows.until(() -> ((ViewGroup) orders.findViewById(R.id.ll_cloud_info)).getChildCount() == 1);
        // both the plans and the pay screen open the packages, then close
        Intent next;
        while ((next = shadowOf(orders).getNextStartedActivity()) != null) {
            assertEquals(PackageOrderActivityCM.class.getName(), next.getComponent().getClassName());
        }
        Accounts.close(plans);
        Accounts.close(pay);
        Accounts.close(orders);
    }

    @Test
    public void statusDetailBuyAndPlay() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        Accounts.bindCamera("A99000000000093");
        CloudStatusListActivity list = openList(main, 1);
        // G17: the device has no service yet
        assertEquals("A99000000000093", text(list.mRecyclerView.getChildAt(0), R.id.tv_device_name));
        assertEquals(list.getString(R.string.no_open), text(list.mRecyclerView.getChildAt(0), R.id.txt_status));
        // G18 + G21: its detail offers a purchase, which leads to the plans
        CloudDetailActivityCM detail = detail(list, list.mRecyclerView.getChildAt(0));
        Intent toDetail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(detail.getString(R.string.service_purches), text(detail, R.id.btn_cloud_detail));
        Accounts.click(detail, R.id.btn_cloud_detail);
        claimFreePlan(Flows.open(Flows.nextStarted(detail), CloudPackageActivityCM.class));
        // back on the list, the device's row shows the service
        assertEquals(2, shadowOf(detail).getResultCode());
        shadowOf(list).receiveResult(toDetail, 2, null);
        Flows.until(() -> text(list.mRecyclerView.getChildAt(0), R.id.txt_status).equals(list.getString(R.string.open)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // G18: the detail of a device with a service lists it; G20: its cover plays the recordings
        Accounts.close(detail);
        CloudDetailActivityCM active = detail(list, list.mRecyclerView.getChildAt(0));
        Flows.until(() -> active.findViewById(R.id.rl_cloud_service_info).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, active.findViewById(R.id.btn_cloud_detail).getVisibility());
        Flows.tap(active.findViewById(R.id.rl_cloud_detail));
        CloudPlayActivityCM play = Flows.open(Flows.nextStarted(active), CloudPlayActivityCM.class);
        TimeScaleRecyclerView timeline = play.findViewById(R.id.recyclerTimeScaleView);
        Flows.until(() -> timeline.getLastNormalEventStartTime() > 0);
    }

    /** The row of a list whose name view reads the name. */
    private static View row(RecyclerView rows, int nameId, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), nameId).equals(name)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void serviceOfARemovedDeviceMovesToAnotherWithoutOne() throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        for (String uid : new String[]{"A99000000000094", "A99000000000095", "A99000000000096"}) {
            Accounts.bindCamera(uid);
        }
        for (String uid : new String[]{"A99000000000094", "A99000000000095"}) {
            CloudPackageActivity.start(main, uid);
            claimFreePlan(Flows.open(Flows.nextStarted(main), CloudPackageActivityCM.class));
        }
        // the device with the service is removed from the account
        DevSettingActivity.start(main, "A99000000000095");
        ShadowToast.reset();
        DevSettingActivityCM hub = Flows.open(Flows.nextStarted(main), DevSettingActivityCM.class);
        // the hub's own cloud-days reply has come before the list asks for services
        Flows.until(() -> ShadowToast.getLatestToast() != null);
        Accounts.click(hub, R.id.right_text);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flows.nextStarted(hub);
        // G17: the removed device keeps its service and its name
        CloudStatusListActivity list = openList(main, 3);
        View removed = row(list.mRecyclerView, R.id.tv_device_name, "A99000000000095");
        assertEquals(list.getString(R.string.removed), text(removed, R.id.txt_status));
        // G19: its detail offers the other two devices
        CloudDetailActivityCM detail = detail(list, removed);
        Intent toDetail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(detail.getString(R.string.setvice_Transfer), text(detail, R.id.btn_cloud_detail));
        Accounts.click(detail, R.id.btn_cloud_detail);
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_list_dev);
        Flows.until(() -> targets.getChildCount() == 2);
        // a device that has a service of its own takes none
        row(targets, R.id.tv_cloud_service_device_name, "A99000000000094").findViewById(R.id.tv_cloud_service_device_name).performClick();
        Flows.until(() -> ShadowToast.getLatestToast() != null
                && ((TextView) ShadowToast.getLatestToast().getView()).getText().toString().equals(detail.getString(R.string.set_failed)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
        // the one without takes it
        row(targets, R.id.tv_cloud_service_device_name, "A99000000000096").findViewById(R.id.tv_cloud_service_device_name).performClick();
        Flows.until(detail::isFinishing);
        assertEquals(1, shadowOf(detail).getResultCode());
        shadowOf(list).receiveResult(toDetail, 1, shadowOf(detail).getResultIntent());
        Flows.until(() -> list.mRecyclerView.getChildCount() == 2
                && text(row(list.mRecyclerView, R.id.tv_device_name, "A99000000000096"), R.id.txt_status).equals(list.getString(R.string.open)));
    }
}
