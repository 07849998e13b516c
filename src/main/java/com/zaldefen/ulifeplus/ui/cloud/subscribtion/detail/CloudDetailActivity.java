/*
 * Shows a device's cloud storage service: a locally stored snapshot image, the purchasable menu
 * list as an auto-rotating carousel, and an action button whose label and behaviour depend on the
 * service status. The intent extras go to the presenter, which parses them and calls
 * showServiceState back on this view. Menus arrive later through showMenuList. The serviceStatus
 * set in showServiceState is what onViewClicked reads to choose between purchase, renewal and
 * transfer. The auto-scroll handler and the touch listener share message 1 on mHandler to run and
 * pause the carousel.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.ui.cloud.pay.CloudPackageActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.views.ScrollLinearLayoutManger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Cloud服务详细信息
 */
public class CloudDetailActivity extends BaseActivity<CloudDetailPresenter> implements CloudDetailView{

    TextView mTextTitle;
    ImageView mCloudDetailPlayImage;
    ImageView mCloudDetailPlayTag;
    RelativeLayout mRlCloudDetail;
    RecyclerView mRecyclerViewDetail;
    Button mBtnCloudDetail;
    RelativeLayout mRlCloudServiceInfo;
    /**
     * Message 1 on this handler advances the carousel; showMenuList starts it and the touch
     * listener pauses and resumes it.
     */
    Handler mHandler = new CloudDetailAutoScrollHandler(this);

    /**
     * Opens the CloudDetailActivityCM subclass rather than this class, with request code 100; the
     * list is cast to ArrayList, so callers must pass an ArrayList.
     */
    public static void start(Activity context, String DeviceId, DeviceCloudServiceInfo mDeviceCloudServiceInfo, List<DeviceCloudServiceInfo> deviceCloudServiceInfoList) {
        Intent starter = new Intent(context, CloudDetailActivityCM.class);
        starter.putExtra("EXTRA_CLOUD_DEVICE_ID", DeviceId);
        starter.putParcelableArrayListExtra("EXTRA_DEVICE_CLOUD_SERVICE_INFO_LIST", (ArrayList<? extends Parcelable>) deviceCloudServiceInfoList);
        starter.putExtra("EXTRA_DEVICE_CLOUD_SERVICE_INFO", mDeviceCloudServiceInfo);
        context.startActivityForResult(starter, 100);
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        // The presenter reads the device id, service info and transfer list here, and as part of
        // that reports the service state back through showServiceState.
        mPresenter.initFromIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cloud_detail_activity;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Using the file's modification time as the Glide signature makes a newer snapshot at the
        // same path bypass the cached image; a missing file leaves the signature empty.
        File snapFile = new File(PathUtils.getSnapshotPath(UserInfo.getUserName(), mPresenter.mDeviceId));
            String signature = "";
            if (snapFile.exists()) {
                signature = snapFile.lastModified() + "";
            }
            DrawableTypeRequest<String> requestBuilder = Glide.with(UlifeplusApp.instance)
                    .load(snapFile.getAbsolutePath());
            // The current drawable is the placeholder, so the previous image stays visible until
            // the 100 ms cross-fade replaces it.
            requestBuilder.placeholder(mCloudDetailPlayImage.getDrawable());
            requestBuilder.signature(new StringSignature(signature));
            requestBuilder.crossFade(100);
            requestBuilder.error(R.drawable.ic_fg_device_item);
            requestBuilder.into(mCloudDetailPlayImage);

        // The presenter sets needRefresh after a subscribed state or a successful payment or order
        // result; it triggers a reload of the service level.
        if (mPresenter.needRefresh) {
            mPresenter.refreshService();
        }
    }

    @Override
    public void showMenuList(List<CloudSetMenuInfo> cloudSetMenuInfo) {
        // A non-empty list builds the adapter, scroll-speed layout manager and snap helper, then
        // starts the carousel 2000 ms later.
        if (cloudSetMenuInfo.size() > 0) {
            mRlCloudServiceInfo.setVisibility(View.VISIBLE);

            CloudRecordItem cloudRecordItem = new CloudRecordItem();
            adapter = new BaseRecyclerAdapter<CloudSetMenuInfo>(this, cloudSetMenuInfo);
            adapter.addItemViewDelegate(cloudRecordItem);
            ScrollLinearLayoutManger linearLayoutManger = new ScrollLinearLayoutManger(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewDetail.setLayoutManager(linearLayoutManger);
            //类似Viewpager的效果
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(mRecyclerViewDetail);
            mRecyclerViewDetail.setAdapter(adapter);
            mRecyclerViewDetail.addOnItemTouchListener(touchListener);

            //实现轮播功能
            mHandler.sendEmptyMessageDelayed(1, 2000);
        } else {
            // An empty list only clears an adapter that already exists; the service info panel
            // keeps whatever visibility it had.
            if (adapter != null) {
                adapter.getItems().clear();
                adapter.getItems().addAll(cloudSetMenuInfo);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showServiceState(String serviceState, boolean isSubscribed, DeviceCloudServiceInfo mDeviceCloudServiceInfo) {
        // The state string must be numeric; the presenter passes "-1" when the service info has no
        // menu.
        serviceStatus = Integer.parseInt(serviceState);
        // Unsubscribed devices get the purchase label and a non-clickable snapshot area; the "-1"
        // stored above makes the button open the package page.
        if (!isSubscribed) {
            mBtnCloudDetail.setText(R.string.service_purches);
            mRlCloudDetail.setClickable(false);
        } else {
            // Status 1 hides the button, 7 marks the device as old and offers transfer, and 0
            // offers renewal; any other status leaves the views unchanged.
            switch (serviceStatus) {
                case 1:
                    mBtnCloudDetail.setVisibility(View.INVISIBLE);
                    mTextTitle.setText(mDeviceCloudServiceInfo.getDeviceName());
                    break;
                case 7:
                    mTextTitle.setText(R.string.old_device);
                    mBtnCloudDetail.setText(R.string.setvice_Transfer);
                    break;
                case 0:
                    mRlCloudDetail.setClickable(false);
                    mBtnCloudDetail.setText(R.string.service_renew);
                    mTextTitle.setText(mDeviceCloudServiceInfo.getDeviceName());
                    break;
            }
            // Subscribed devices request a service refresh the next time initEventAndData runs.
            mPresenter.needRefresh = true;
        }
    }

    public void onViewClicked(View view) {
        Dialog dialog;
        switch (view.getId()) {
            case R.id.rl_cloud_detail:
                // Single-channel devices open cloud playback directly. Multi-split devices first
                // need a sub-device, chosen from the list the presenter built from the local
                // device or loaded from the platform.
                if (!mPresenter.multiSplit) {
                    CloudPlayActivity.start(this, mPresenter.mDeviceId, 0, 2, 0, false, true, -1);
                } else {
                    if (mPresenter.subDevices == null || mPresenter.subDevices.isEmpty()) {
                        showToast(getString(R.string.no_sub_device_to_choose));
                        return;
                    }
                    dialog = mPresenter.showSubDeviceChooser();
                    if (dialog == null) {
                        return;
                    }
                    dialog.show();
                }
                break;
            case R.id.btn_cloud_detail:
                // Status -1 (no menu) and status 0 open the package purchase page, and 7 opens the
                // transfer chooser; status 1 hides this button, and other values do nothing.
                switch (serviceStatus) {
                    case -1:
                    case 0:
                        CloudPackageActivity.start(this, mPresenter.mDeviceId);
                        break;
                    case 7:
                        dialog = mPresenter.showDeviceChooser();
                        // The presenter shows a toast and returns null when no other device can
                        // receive the service.
                        if (dialog == null) {
                            return;
                        }
                        dialog.show();
                        break;

                }

                break;
        }
    }

    protected BaseRecyclerAdapter adapter;
    private int serviceStatus;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pauses the carousel while the list is touched, by sharing mHandler with the auto-scroll
     * handler.
     */
    private RecyclerView.OnItemTouchListener touchListener = new CloudDetailTouchListener(this);
}
