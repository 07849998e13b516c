package com.zaldefen.ulifeplus.ui.cloud.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.platform.session.AppConfig;

import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivityCM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** G9-G16: a device's cloud plans, the free plan, paid orders and the three ways to pay, the device's packages. */
@RunWith(RobolectricTestRunner.class)
public class CloudPayTest {

    /** Signs up, binds the camera and opens its plans the way the order and detail screens do. */
    private static CloudPackageActivityCM openPlans(String uid) throws Exception {
        MainActivityCM main = Accounts.signUpAndLogIn();
        Accounts.bindCamera(uid);
        return plans(main, uid);
    }

    private static CloudPackageActivityCM plans(Activity from, String uid) throws Exception {
        CloudPackageActivity.start(from, uid);
        CloudPackageActivityCM plans = Flows.open(Flows.nextStarted(from), CloudPackageActivityCM.class);
        Flows.until(() -> plans.packageList != null);
        return plans;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the last toast, once one is shown after the click. */
    private static String toastAfter(PayActivityCM pay, int id) throws Exception {
        ShadowToast.reset();
        Accounts.click(pay, id);
        Flows.until(() -> ShadowToast.getLatestToast() != null);
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void freePlanIsClaimedOnceAndShowsAmongThePackages() throws Exception {
        CloudPackageActivityCM plans = openPlans("A99000000000091");
        // G9: the paid plans, and the free one the device may claim
        assertEquals(3, plans.packageViews.size());
        assertEquals("$4.99", text(plans.packageViews.get(0), R.id.tv_price));
        assertEquals("$5.99", text(plans.packageViews.get(0), R.id.tv_original_price));
        assertEquals("1 years", text(plans.packageViews.get(2), R.id.tv_service_life));
        Flows.until(() -> plans.selectedPackage != null);
        assertEquals(View.VISIBLE, plans.btnFree.getVisibility());
        // G16: the agreement link
        assertEquals(View.VISIBLE, plans.tvAgreement.getVisibility());
        Spanned agreement = (Spanned) plans.tvAgreement.getText();
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(plans.tvAgreement);
        Intent web = shadowOf(plans).getNextStartedActivity();
        assertEquals(WebPageActivityCM.class.getName(), web.getComponent().getClassName());
        // G10: claim the free plan
        Accounts.click(plans, R.id.btn_free);
        Intent payIntent = Flows.nextStarted(plans);
        PayActivityCM pay = Flows.open(payIntent, PayActivityCM.class);
        assertEquals(View.GONE, pay.mLLPayType.getVisibility());
        Accounts.click(pay, R.id.btn_pay);
        // G15: the device's packages now hold the free plan
        PackageOrderActivityCM orders = Flows.open(Flows.nextStarted(pay), PackageOrderActivityCM.class);
        Flows.until(() -> orders.llCloudInfo.getChildCount() == 1);
        View row = orders.llCloudInfo.getChildAt(0);
        assertEquals("7 days cloud storage", text(row, R.id.tv_package_type));
        assertEquals("Active", text(row, R.id.tv_package_status));
        // both the plans and the pay screen open the packages, then close
        Intent next;
        while ((next = shadowOf(orders).getNextStartedActivity()) != null) {
            assertEquals(PackageOrderActivityCM.class.getName(), next.getComponent().getClassName());
        }
        Accounts.close(plans);
        Accounts.close(pay);
        // the free plan is offered no more, and a second claim is refused (the plans screen beneath tells)
        CloudPackageActivityCM again = plans(orders, "A99000000000091");
        Flows.until(() -> again.btnFree.getVisibility() == View.GONE);
        PayActivityCM stale = Flows.open(payIntent, PayActivityCM.class);
        assertEquals("Request failed", toastAfter(stale, R.id.btn_pay));
        assertNull(shadowOf(stale).getNextStartedActivity());
    }

    @Test
    public void paidOrdersEndUnpaidWhicheverWayTheUserPays() throws Exception {
        CloudPackageActivityCM plans = openPlans("A99000000000092");
        // G11: an order for the second plan
        plans.packageViews.get(1).performClick();
        Accounts.click(plans, R.id.btn_to_pay);
        Intent payIntent = Flows.nextStarted(plans);
        PayActivityCM pay = Flows.open(payIntent, PayActivityCM.class);
        assertEquals("$9.99", text(pay, R.id.tv_total_price));
        // G14: outside China only PayPal is offered; its payment ends cancelled
        assertEquals(View.GONE, pay.mLLWeixin.getVisibility());
        Flows.tap(pay.findViewById(R.id.ll_paypal));
        assertEquals("Payment cancelled", toastAfter(pay, R.id.btn_pay));
        assertTrue(pay.orderNo.startsWith("SO"));
        assertNull(shadowOf(pay).getNextStartedActivity());
        // the China server, as the login's country choice sets it
        int serverType = AppConfig.serverType;
        AppConfig.serverType = 102;
        Accounts.close(pay);
        try {
            PayActivityCM cn = Flows.open(payIntent, PayActivityCM.class);
            assertEquals(View.GONE, cn.mLLPaypal.getVisibility());
            // G12: WeChat Pay, first without WeChat, then with a WeChat that refuses
            assertEquals("WeChat is not installed", toastAfter(cn, R.id.btn_pay));
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
            assertEquals("Payment failed", toastAfter(cn, R.id.btn_pay));
            // G13: Alipay
            Flows.tap(cn.findViewById(R.id.ll_zhifubao));
            assertEquals("Payment failed", toastAfter(cn, R.id.btn_pay));
            assertNull(shadowOf(cn).getNextStartedActivity());
        } finally {
            AppConfig.serverType = serverType;
        }
        // G15: the device has no package, so its packages screen sends the user to the plans
        PackageOrderActivity.start(plans, "A99000000000092");
        PackageOrderActivityCM orders = Flows.open(Flows.nextStarted(plans), PackageOrderActivityCM.class);
        assertEquals(CloudPackageActivityCM.class.getName(), Flows.nextStarted(orders).getComponent().getClassName());
        assertTrue(orders.isFinishing());
    }
}
