/*
 * Shows the cloud recording packages for one device and starts payment for a chosen package or for
 * a free one. The presenter reports results through CloudPackageView. showPackageList builds one
 * row per package, and showPackageInfo shows or hides the free button. showEmptyView leaves the
 * screen after a failed query, and setOrderEnabled moves on to the order screen. initEventAndData
 * sets the currency symbol that every row price uses, and selectedIndex, which starts at 0,
 * decides which package the pay buttons send to PayActivity.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.platform.session.AppConfig;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CloudPackageActivity extends BaseActivity<CloudPackagePresenter> implements CloudPackageView {

    LinearLayout llPackage;
    Button btnFree;
    Button btnToPay;
    TextView tvAgreement;
    /**
     * Row views in the order addPackageView appended them.
     */
    List<View> packageViews = new ArrayList<>();
    /**
     * Count passed to PayActivity.startWithCount; the code shown here leaves it at 1.
     */
    int quantity = 1;
    int payType = 0;
    /**
     * Index into packageList of the package the pay buttons send; it starts at the first package,
     * matching the row that addPackageView draws checked.
     */
    int selectedIndex = 0;
    List<PackageInfo> packageList;
    List<TextView> labelViews = new ArrayList<>();
    /**
     * Set only by showPackageInfo from the free plan result and used only by the free button.
     */
    PackageInfo selectedPackage;
    /**
     * When btn_pay is clicked this is compared with typeTwo: equal sends 12 as the last
     * startWithCount argument, anything else sends 1.
     */
    int planType = 1;
    final int typeOne = 1;
    final int typeTwo = 2;
    /**
     * True when the configured server type is CN_URL; it picks the rmb or the usd string as
     * currencySymbol.
     */
    boolean isChineseRegion = false;
    String currencySymbol;

    /**
     * Opens CloudPackageActivityCM rather than this class, putting the device id under
     * EXTRA_DEVICE_ID.
     */
    public static void start(Activity launcherActivity, String deviceId) {
        Intent intent = new Intent(launcherActivity, CloudPackageActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        launcherActivity.startActivity(intent);
    }

    /**
     * Inflates one package row, fills in its prices, data life and validity, and appends it to
     * llPackage with its position as tag and the shared item listener. A package with an empty
     * price is dropped before anything is added. A serviceLife that is not an integer throws
     * NumberFormatException, which showPackageList catches, so the remaining packages get no rows.
     */
    public void addPackageView(PackageInfo packageInfo, int position) {
        View packageView = LayoutInflater.from(this).inflate(R.layout.package_item, null);
        ImageView ivSelected = (ImageView) packageView.findViewById(R.id.iv_selected);
        TextView tvDateLife = (TextView) packageView.findViewById(R.id.tv_date_life);
        TextView tvServiceLife = (TextView) packageView.findViewById(R.id.tv_service_life);
        TextView tvPrice = (TextView) packageView.findViewById(R.id.tv_price);
        TextView tvOriginalPrice = (TextView) packageView.findViewById(R.id.tv_original_price);
        // Position 0 is drawn checked, matching selectedIndex's starting value.
        if (position == 0) {
            ivSelected.setImageResource(R.drawable.message_cbox_checked);
        }

        String price = packageInfo.getPrice();
        String initPrice = packageInfo.getOriginalPrice();
        String dateLife = packageInfo.getDataLife();
        String serviceLife = packageInfo.getServiceLife();

        if (TextUtils.isEmpty(price)) {
            return;
        }
        // The struck-through original price is shown only when it exists and differs from the
        // current price.
        if (TextUtils.isEmpty(initPrice) || initPrice.equals(price)) {
            tvOriginalPrice.setVisibility(View.GONE);
        } else {
            if (isChineseRegion) {
                tvOriginalPrice.setText(currencySymbol + initPrice);
            } else {
                tvOriginalPrice.setText(currencySymbol + initPrice);
            }
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        tvPrice.setText(currencySymbol + price);

        tvDateLife.setText(dateLife + getString(R.string.day));

        // serviceLife is a day count, reduced to whole 30-day months and then to 12-month years:
        // 20 gives 20 days, 90 gives 3 months, and 400 gives 13 months, shown as 1 year.
        int dayCount = Integer.parseInt(serviceLife);
        int monthCount = dayCount / 30;
        String validityStr;
        if (monthCount < 1) {
            validityStr = serviceLife + getString(R.string.day);
        } else {
            int year = monthCount / 12;
            if (year < 1) {
                validityStr = monthCount + getString(R.string.months);
            } else {
                validityStr = year + getString(R.string.year);
            }
        }
        tvServiceLife.setText(validityStr);

        // The tag carries the list position for the shared click listener.
        packageView.setTag(position);
        packageView.setOnClickListener(itemClickListener);
        llPackage.addView(packageView);
        packageViews.add(packageView);
    }

    /**
     * One listener is shared by every row and receives this activity.
     */
    View.OnClickListener itemClickListener = new CloudPackageSelectListener(this);

    /**
     * The free button's visibility follows free. The button label, formatted with the package's
     * service life and data life, and selectedPackage change only when pi is non-null, so a null
     * pi keeps any earlier package.
     */
    @Override
    public void showPackageInfo(boolean free, PackageInfo pi) {
        btnFree.setVisibility(free ? View.VISIBLE : View.GONE);
        if (pi != null) {
            selectedPackage = pi;
            btnFree.setText(String.format(getResources().getString(R.string.free_to_get),
                    selectedPackage.getServiceLife(), selectedPackage.getDataLife()));
        }
    }

    @Override
    public void showPackageList(List<PackageInfo> piList) {
        // A null list leaves the existing rows and packageList as they were.
        if (piList == null) {
            return;
        }
        packageList = piList;
        llPackage.removeAllViews();
        // An exception from one row ends the loop, leaving only the rows built before it.
        try {
            for (int i = 0; i < piList.size(); i++) {
                PackageInfo pi = piList.get(i);
                addPackageView(pi, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void getIntentExtras(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_package;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        setTitles(getString(R.string.cloud_recording_package));
        // The agreement text is built below but stays invisible.
        tvAgreement.setVisibility(View.INVISIBLE);
        // A user_type resource of 10000 gets CloudNoOpClickListener. Every other value gets
        // CloudAgreementClickListener.
        if (UlifeplusApp.instance.getResources().getInteger(R.integer.user_type) != 10000) {
            tvAgreement.setText(mPresenter.buildAgreementText(new String[]{getResources().getString(R.string.cloud_agreement)}, new View.OnClickListener[]{new CloudAgreementClickListener(this)}));
        } else {
            tvAgreement.setText(mPresenter.buildAgreementText(new String[]{getResources().getString(R.string.cloud_agreement)}, new View.OnClickListener[]{new CloudNoOpClickListener(this)}));
        }
        // LinkMovementMethod lets the clickable span in the agreement text receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Loading stays up until the presenter dismisses it on a plan or free plan result.
        showLoaing();
        isChineseRegion = TextUtils.equals(AppConfig.getInstance().getServerType(), "CN_URL");
        currencySymbol = getString(isChineseRegion ? R.string.rmb : R.string.usd);
        // The currency symbol is already set when these PlatModule calls are made.
        PlatModule.getInstance().syncAccount();
        PlatModule.getInstance().setUserStatus(mPresenter.mDeviceId);

    }

    /**
     * Shows a long toast and closes the screen when the plan query fails.
     */
    @Override
    public void showEmptyView() {
        ToastUtil.showToastResId(getApplicationContext(), R.string.failed_to_query_package, Toast.LENGTH_LONG);
        finish();
    }

    public void onClick(View view) {
        PackageInfo pi;
        switch (view.getId()) {
            // Starts a free payment for the package from showPackageInfo and does nothing until
            // one has arrived.
            case R.id.btn_free: {
                if (selectedPackage != null) {
                    PayActivity.startFree(this, mPresenter.mDeviceId, selectedPackage, true);
                }
            }
            break;
            case R.id.btn_to_pay: {
                // Ignores the click when no list has arrived or the selection lies past its end.
                if (packageList == null || selectedIndex >= packageList.size()) {
                    return;
                }
                pi = packageList.get(selectedIndex);
                // This button always passes 1 as the last argument.
                PayActivity.startWithCount(this, mPresenter.mDeviceId, pi, quantity, 1);
            }
            break;
            case R.id.btn_pay:
                if (packageList == null || selectedIndex >= packageList.size()) {
                    return;
                }
                pi = packageList.get(selectedIndex);
                PayActivity.startWithCount(this, mPresenter.mDeviceId, pi, quantity, (planType == typeTwo) ? 12 : 1);
                break;
        }
    }

    /**
     * Dismisses loading first. On success it opens the order screen for the device and closes this
     * one; on failure it shows a request-failed toast.
     */
    @Override
    public void setOrderEnabled(boolean enabled) {
        dismissLoading();
        if (enabled) {
            PackageOrderActivity.start(this, mPresenter.mDeviceId);
            finish();
        } else {
            showToast(getString(R.string.request_failed));
        }

    }

}
