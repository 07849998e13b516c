/*
 * Lists the device's cloud storage packages with their status and validity, and sends the user on
 * to buy or renew. On creation and on each new intent it shows loading and calls
 * PlatModule.setUserLevel for the device. showMenuList fills the list, while showEmptyView
 * replaces this screen with the package purchase screen. bindCloudInfo fills each entry, a
 * cloudstore_info layout; start launches PackageOrderActivityCM with the device id.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.push.PlatModule;

import java.util.Calendar;
import java.util.List;

public class PackageOrderActivity extends BaseActivity<PackageOrderPresenter> implements PackageOrderView {
    Button mBtnRenew;

    LinearLayout llCloudInfo;

    @Override
    protected void getIntentExtras(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_order;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        showLoaing();
        PlatModule.getInstance().setUserLevel(mPresenter.mDeviceId);
        setTitles(R.string.package_details);
    }

    @Override
    public void showEmptyView() {
        // With nothing to show, the purchase screen opens in place of this one.
        CloudPackageActivity.start(PackageOrderActivity.this, mPresenter.mDeviceId);
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_renew:
                // Renewing opens the purchase screen without finishing this one.
                CloudPackageActivity.start(PackageOrderActivity.this, mPresenter.mDeviceId);
                break;
        }
    }

    public static void start(Activity launcherActivity, String deviceId) {
        Intent intent = new Intent(launcherActivity, PackageOrderActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        launcherActivity.startActivity(intent);
    }


    /**
     * Fills one cloudstore_info row with the type line from the date life, the status label and
     * colour, the validity range and the day count. A null info adds nothing, and a null status
     * stops after the type line, leaving the rest of the row as inflated.
     */
    public void bindCloudInfo(CloudSetMenuInfo cloudInfo, View cloudView) {
        if (cloudInfo == null) {
            return;
        }
        TextView typeTv = (TextView) cloudView.findViewById(R.id.tv_package_type);
        TextView statusTv = (TextView) cloudView.findViewById(R.id.tv_package_status);
        TextView validityTv = (TextView) cloudView.findViewById(R.id.tv_validity);
        TextView dayTv = (TextView) cloudView.findViewById(R.id.tv_day);

        int dateLife = cloudInfo.getDateLife();
        typeTv.setText(dateLife + getResources().getString(R.string.day) + getResources().getString(R.string.cloud_storage));

        String status = cloudInfo.getStatus();
        if (status == null) {
            return;
        }

        String statusStr = null;

        // Starts at colorAccent; each recognised status replaces it.
        int colorId = getResources().getColor(R.color.colorAccent);
        // Status 0 gives out_of_date in grey, 1 gives open and 2 gives not_in_use. -1 and any
        // other value leave the label empty, so statusTv keeps its inflated text.
        switch (status) {
            case "0": {
                statusStr = getString(R.string.out_of_date);
                colorId = getResources().getColor(R.color.color_CCCCCC);
            }
            break;
            case "1": {
                statusStr = getString(R.string.open);
                colorId = getResources().getColor(R.color.price);
            }
            break;
            case "2": {
                statusStr = getString(R.string.not_in_use);
                colorId = getResources().getColor(R.color.mainButtonNormalColor);
            }
            break;
            case "-1": {
                statusStr = "";
            }
        }

        if (!TextUtils.isEmpty(statusStr)) {
            statusTv.setText(statusStr);
            statusTv.setTextColor(colorId);
        }

        // start and end times are given in seconds
        String startTime = cloudInfo.getStartTime();
        String preinvalidTime = cloudInfo.getPreinvalidTime();
        try {
            // A missing or non-numeric time throws and is caught below, leaving the validity text
            // as inflated; the day count is still set after the catch.
            Long startLong = Long.parseLong(startTime);
            Calendar startCal = Calendar.getInstance();
            // Seconds times 1000 gives the milliseconds that Calendar expects.
            startCal.setTimeInMillis(startLong * 1000);
            // Calendar months are zero-based, so a month field of 0 prints as 1; months and days
            // have no zero padding, and the device's default time zone applies.
            String startStr = startCal.get(Calendar.YEAR) + "/" + (startCal.get(Calendar.MONTH) + 1) + "/" + startCal.get(Calendar.DAY_OF_MONTH);

            Long preinvalidLong = Long.parseLong(preinvalidTime);
            Calendar preinvalidCal = Calendar.getInstance();
            preinvalidCal.setTimeInMillis(preinvalidLong * 1000);
            String preinvalidStr = preinvalidCal.get(Calendar.YEAR) + "/" + (preinvalidCal.get(Calendar.MONTH) + 1) + "/" + preinvalidCal.get(Calendar.DAY_OF_MONTH);

            validityTv.setText(startStr + " - " + preinvalidStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dayTv.setText(dateLife + getString(R.string.day));
    }

    /**
     * Rebuilds the list from scratch and skips entries with status 0, so only other statuses get a
     * row; menuInfoList must be non-null.
     */
    @Override
    public void showMenuList(List<CloudSetMenuInfo> menuInfoList) {
        llCloudInfo.removeAllViews();
        for (int i = 0; i < menuInfoList.size(); i++) {
            CloudSetMenuInfo cloudInfo = menuInfoList.get(i);
            String status = cloudInfo.getStatus();
            if ("0".equals(status)) {
                continue;
            }
            View cloudView = getLayoutInflater().inflate(R.layout.cloudstore_info, null);
            bindCloudInfo(cloudInfo, cloudView);
            llCloudInfo.addView(cloudView);
        }
    }

    /**
     * A new intent for this activity refreshes the data as initEventAndData does, without setting
     * the title again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showLoaing();
        PlatModule.getInstance().setUserLevel(mPresenter.mDeviceId);
    }
}
