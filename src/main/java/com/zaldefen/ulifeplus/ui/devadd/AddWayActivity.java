/*
 * Shows the add-device screen. It picks a default add method from the capability flags of the
 * shared AddDeviceInfo, loads an animated device picture chosen from two characters of the device
 * UID, and routes the user onward. initEventAndData writes addType, onResume reads it to fill the
 * method panel, and onClick reads it again to choose the next screen. Whatever another screen
 * stores in AddDeviceInfo.getInfo().addType therefore decides what this screen shows when it
 * resumes.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanTipDeviceActivity;
import com.zaldefen.ulifeplus.util.ActivityUtils;
import com.zaldefen.ulifeplus.util.DialogUtils;

public class AddWayActivity extends BaseActivity {
    /**
     * These views are assigned by AddWayActivity_ViewBinding, which is why they are
     * package-visible and not private.
     */
    ImageView mBackImg;
    TextView mTextTitle;
    TextView mRightText;
    RelativeLayout mRlWay;
    TextView mTv;
    ImageView mIvWay;
    TextView mTvWay;
    TextView mTvWayNotice;
    ImageView mIvType;
    Button mBtnAddDev;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_way;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_device);
        mRightText.setText(R.string.other_way);
        // Setting the width to WRAP_CONTENT makes the title as wide as its text instead of the
        // width the layout gave it.
        ViewGroup.LayoutParams layoutParams = mTextTitle.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTextTitle.setLayoutParams(layoutParams);

        // The flags are checked in priority order: WiFi (1), then QR (2), then AP (7), then LAN
        // (3). If no flag is set, addType keeps whatever value it already held.
        AddDeviceInfo info = AddDeviceInfo.getInfo();
        if (info.isSupportWIFI) {
            info.addType = 1;
        } else if (info.isSupportQR) {
            info.addType = 2;
        } else if (info.isSupportAP) {
            info.addType = 7;
        } else if (info.isSupportLAN) {
            info.addType = 3;
        }
        // uidFlag is the characters at index 3 and 4 of the UID. For "ABC55XYZ" it is "55", which
        // selects t5808. An empty or null UID leaves it null, so nothing matches and the camera
        // default stays. A non-empty UID shorter than five characters makes substring throw
        // StringIndexOutOfBoundsException.
        String uidFlag = null;
        if (!TextUtils.isEmpty(info.devUid)) {
            uidFlag = info.devUid.substring(3, 5);
        }
        // Any UID code not listed below keeps this default picture.
        int deviceIcon = R.drawable.camera;
        if (TextUtils.equals(uidFlag, "A5") || TextUtils.equals(uidFlag, "E5") || TextUtils.equals(uidFlag, "L6")) {
            deviceIcon = R.drawable.gd8202;
        } else if (TextUtils.equals(uidFlag, "66") || TextUtils.equals(uidFlag, "N5")) {
            deviceIcon = R.drawable.t5600;
        } else if (TextUtils.equals(uidFlag, "35") || TextUtils.equals(uidFlag, "15") || TextUtils.equals(uidFlag, "H5")) {
            deviceIcon = R.drawable.t5708;
        } else if (TextUtils.equals(uidFlag, "55")) {
            deviceIcon = R.drawable.t5808;
        } else if (TextUtils.equals(uidFlag, "Q6") || TextUtils.equals(uidFlag, "T6")) {
            deviceIcon = R.drawable.t5825;
        } else if (TextUtils.equals(uidFlag, "96") || TextUtils.equals(uidFlag, "85")
                || TextUtils.equals(uidFlag, "W6") || TextUtils.equals(uidFlag, "G5")) {
            deviceIcon = R.drawable.t5826;
        } else if (TextUtils.equals(uidFlag, "45") || TextUtils.equals(uidFlag, "I5") || TextUtils.equals(uidFlag, "05")) {
            deviceIcon = R.drawable.t5830;
        } else if (TextUtils.equals(uidFlag, "36") || TextUtils.equals(uidFlag, "26")
                || TextUtils.equals(uidFlag, "95") || TextUtils.equals(uidFlag, "C5")) {
            deviceIcon = R.drawable.t5880;
        } else if (TextUtils.equals(uidFlag, "B6") || TextUtils.equals(uidFlag, "J5")) {
            deviceIcon = R.drawable.t5900;
        } else if (TextUtils.equals(uidFlag, "K5")) {
            deviceIcon = R.drawable.t5902;
        } else if (TextUtils.equals(uidFlag, "75") || TextUtils.equals(uidFlag, "76")
                || TextUtils.equals(uidFlag, "Z6")) {
            deviceIcon = R.drawable.t5826s;
        } else if (TextUtils.equals(uidFlag, "A4")) {
            deviceIcon = R.drawable.t5703hca;
        } else if (TextUtils.equals(uidFlag, "B4")) {
            deviceIcon = R.drawable.t5821hca;
        } else if (TextUtils.equals(uidFlag, "24")) {
            deviceIcon = R.drawable.t5105jca;
        } else if (TextUtils.equals(uidFlag, "D5")
                || TextUtils.equals(uidFlag, "65")
                || TextUtils.equals(uidFlag, "X6")
                || TextUtils.equals(uidFlag, "V6")
                || TextUtils.equals(uidFlag, "S6")
                || TextUtils.equals(uidFlag, "R6")
                || TextUtils.equals(uidFlag, "M6")
                || TextUtils.equals(uidFlag, "I6")
                || TextUtils.equals(uidFlag, "46")
                || TextUtils.equals(uidFlag, "86")
                || TextUtils.equals(uidFlag, "T5")) {
            deviceIcon = R.drawable.t5886_has_temp;//T5886以及其分支机型
        }
        // The drawable is loaded through Glide as a GIF so it animates. DiskCacheStrategy.RESULT
        // caches the decoded, transformed result on disk.
        GifTypeRequest<Integer> requestBuilder = Glide.with(AddWayActivity.this).load(Integer.valueOf(deviceIcon)).asGif();
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        requestBuilder.into(mIvType);
    }

    /**
     * No extras are read; all state comes from the AddDeviceInfo singleton.
     */
    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0, and only the value 100 causes a jump to WaySelectActivity.
        // Any other value leaves the screen unchanged.
        int extraCode = intent.getIntExtra("EXTRA_CODE", 0);
        if (extraCode == 100) {
            //直接返回添加方式选择界面
            readyGo(WaySelectActivity.class);
        }
    }

    /**
     * right_text and rl_way fall through to the same WaySelectActivity navigation. btn_add_dev
     * sends addType 3 (LAN) to the LAN tip screen, and every other value to WiFi selection.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //其它方式
            case R.id.right_text:
            case R.id.rl_way:
                readyGo(WaySelectActivity.class);
                break;
            //添加设备
            case R.id.btn_add_dev:
                int addType = AddDeviceInfo.getInfo().addType;
                if (addType == 3) {
                    readyGo(AddLanTipDeviceActivity.class);
                } else {
                    readyGo(WifiSelectActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so an addType changed on WaySelectActivity is shown on
        // return. Values other than 1, 2, 3 and 7 leave the panel's previous image, texts and
        // background in place.
        int addType = AddDeviceInfo.getInfo().addType;
        switch (addType) {
            case 1://普通WIFI
                mIvWay.setImageResource(R.drawable.ic_add_1_wifi_m);
                mTvWay.setText(R.string.add_1_wifi_t);
                mTvWayNotice.setText(R.string.add_1_wifi_n);
                mRlWay.setBackgroundColor(getResources().getColor(R.color.background_wifi));
                break;
            case 2://二维码
                mIvWay.setImageResource(R.drawable.ic_add_1_qr_m);
                mTvWay.setText(R.string.add_1_qr_t);
                mTvWayNotice.setText(R.string.add_1_qr_n);
                mRlWay.setBackgroundColor(getResources().getColor(R.color.background_qr));
                break;
            case 3://局域网
                mIvWay.setImageResource(R.drawable.ic_add_1_net_m);
                mTvWay.setText(R.string.add_1_lan_t);
                mTvWayNotice.setText(R.string.add_1_lan_n);
                mRlWay.setBackgroundColor(getResources().getColor(R.color.background_lan));
                break;
            case 7://AP热点
                mIvWay.setImageResource(R.drawable.ic_add_1_ap_m);
                mTvWay.setText(R.string.add_1_ap_t);
                mTvWayNotice.setText(R.string.add_1_ap_n);
                mRlWay.setBackgroundColor(getResources().getColor(R.color.background_ap));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This check runs only on API 27 (O_MR1) and later. It branches on
        // ActivityUtils.isGpsEnabled; the dialog offers exit via FinishAddWayListener and settings
        // via LocationSettingsListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (ActivityUtils.isGpsEnabled((Context) this)) {
                ActivityUtils.openLocationSettings(this);
            } else {
                DialogUtils.showDialog(this, R.string.help, R.string.gps_msg, false, R.string.message_exit_edit, new FinishAddWayListener(this), -1, null, R.string.string_setting, new LocationSettingsListener(this), android.R.style.Theme_DeviceDefault_Light_Dialog);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This acts only on request code 4 when the first result is a denial. Grants, empty
        // results and other request codes do nothing, and only grantResults[0] is checked.
        if (4 == requestCode && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showDialog(this, R.string.help, R.string.wifi_msg, false, R.string.message_exit_edit
                    , new CancelAddWayListener(this), -1, null, R.string.string_setting
                    , new OpenSettingsListener(this), android.R.style.Theme_DeviceDefault_Light_Dialog);
        }
    }
}
