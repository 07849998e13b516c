/*
 * Device settings screen. getIntentExtras resolves the Device from the EXTRA_DEVICE_ID extra.
 * initEventAndData fills the header with its name, uid and online state and asks the presenter to
 * load the device. onClick opens the sub-screen for each settings row, passing the presenter's
 * device id. The header's right text acts as a delete action, and the wording of its confirmation
 * dialog depends on ownership and cloud support. Several DevSettingView callbacks do nothing in
 * this class, and updateShareVisibility and shouldRefresh are protected, so subclasses can
 * override them.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.sdk.core.device.entity.DevCommandResult;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.devadd.streampsw.StreamPswActivity;
import com.zaldefen.ulifeplus.ui.setting.Videoduration.VideoDurationActivity;
import com.zaldefen.ulifeplus.ui.setting.alarmpushinterval.AlarmPushIntervalActivity;
import com.zaldefen.ulifeplus.ui.setting.configwifi.ConfigWifiSelect;
import com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig.OfflineConfigActivity;
import com.zaldefen.ulifeplus.ui.setting.devinfo.DevInfoActivity;
import com.zaldefen.ulifeplus.ui.setting.devinfo.ModifyDevNameActivity;
import com.zaldefen.ulifeplus.ui.setting.gallery.GalleryActivity;
import com.zaldefen.ulifeplus.ui.setting.music.SoothingMusicActivity;
import com.zaldefen.ulifeplus.ui.setting.netinfo.NetInfoActivity;
import com.zaldefen.ulifeplus.ui.setting.share.ShareActivity;
import com.zaldefen.ulifeplus.ui.setting.sound.SettingSoundMotionActivity;
import com.zaldefen.ulifeplus.ui.setting.temp.TempSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.wifiquicklink.WifiQuickLinkActivity;
import com.zaldefen.ulifeplus.views.ItemView;

/**
 * 描述：设置
 */
public class DevSettingActivity extends BaseActivity<DevSettingPresenter> implements DevSettingView {

    /**
     * Resolved once from the intent. onResume reads it again to redraw the name.
     */
    private Device device;

    /**
     * These are not assigned in this class, but initEventAndData dereferences them, so they must
     * be set before it runs.
     */
    TextView mTextTitle;
    TextView mRightText;
    TextView mTvDevName;
    TextView mTvDevId;
    TextView mTvDevStatus;
    ItemView mItemWifiFast;
    ItemView mItemInfo;
    ItemView mItemNetInfo;
    ItemView mItemWifi;
    ItemView mItemAlbum;
    ItemView mItemShare;
    ItemView mItemPushTime;
    ItemView mItemModifyPsw;
    ItemView mItemRecordTime;
    ItemView mItemTemp;
    ItemView mItemPlayMusic;
    ItemView mItemVoiceDetection;

    public static void start(Activity activity, String deviceId) {
        Intent start = new Intent(activity, DevSettingActivityCM.class);
        start.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(start);
    }

    @Override
    protected void getIntentExtras(Intent mIntent) {
        // Reads the same EXTRA_DEVICE_ID key under which start stores the id, and resolves it
        // through the DeviceManager singleton.
        device = DeviceManager.getInstance().findDevice((mIntent.getStringExtra("EXTRA_DEVICE_ID")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_setting;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mRightText.setText(R.string.delete);
        mRightText.setTextColor(getResources().getColor(R.color.textColor));

        // The header comes from the Device resolved from the intent. The row actions in onClick
        // use mPresenter.mDeviceId instead.
        mTvDevName.setText(device.deviceName);
        mTvDevId.setText(device.deviceUid);
        if (device.isPlatDevOnline()) {

            mTvDevStatus.setText(R.string.online);
        } else {
            mTvDevStatus.setText(R.string.offline);
        }
        // Called with a null capability. Visibility depends only on isOwn, so the later
        // showDeviceCapability call gives the same result unless ownership changed.
        updateShareVisibility(device, null);

        mPresenter.loadDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the name is refreshed on resume. The uid and the online status are set once in
        // initEventAndData.
        mTvDevName.setText(device.deviceName);
    }

    @Override
    public void onPlatResult(DevCommandResult devCommandResult) {

    }

    @Override
    public void showDeviceCapability(Device dev, DevCap devCap) {
        updateShareVisibility(dev, devCap);
    }

    protected void updateShareVisibility(Device dev, DevCap devCap) {
        // The share row shows only for devices marked isOwn; devCap is not consulted. GONE also
        // frees the row's space.
        mItemShare.setVisibility(dev.isOwn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMicSwitch(boolean value) {
        // true shows the info row's indicator. false hides it and frees its space.
        mItemInfo.setIndicatorVisibility(value ? View.VISIBLE : View.GONE);
    }


    protected boolean shouldRefresh() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 101 and 102 are handled here. Other codes, such as the 1002 passed to
        // StreamPswActivity, reach only the superclass.
        if (requestCode == 101) {
            shouldRefresh();
        } else if (requestCode == 102) {
            // A null data intent skips the update. Each extra defaults to false when it is absent.
            if (data != null) {
                setAlarmSwitches(
                        data.getBooleanExtra("NightSwitch", false),
                        data.getBooleanExtra("NightAuto", false));
            }
        }
    }

    @Override
    public void setAlarmSwitches(boolean nightSwitch, boolean autoSwitch) {

    }

    @Override
    public void setDevSwitch(boolean b) {

    }

    @Override
    public void setWifiSwitch(boolean b) {

    }

    @Override
    public void setNightMode(boolean switchCode) {

    }

    @Override
    public void setLedSwitch(boolean switchCode) {

    }

    @Override
    public void setRecordSwitch(boolean switchCode) {

    }

    @Override
    public void setPirEnabled(boolean switchCode) {

    }

    @Override
    public void setVideoMode(boolean switchCode) {

    }

    @Override
    public void showToast2(String content) {

    }

    /**
     * Each row case passes mPresenter.mDeviceId to its target screen. Ids with no case fall to the
     * empty default.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_voice_detection:
                SettingSoundMotionActivity.start(this, mPresenter.mDeviceId);
                break;
            case R.id.item_play_music:
                SoothingMusicActivity.launch(this, mPresenter.mDeviceId);
                break;
            case R.id.item_temp:
                TempSettingActivity.start(this, mPresenter.mDeviceId);
                break;
            case R.id.item_record_time:
                VideoDurationActivity.start(this, mPresenter.mDeviceId);
                break;
            case R.id.item_modify_psw:
                StreamPswActivity.launch(this, 1002, mPresenter.mDeviceId);
                break;
            case R.id.item_push_time:
                AlarmPushIntervalActivity.start(this,mPresenter.mDeviceId);
                break;
            case R.id.item_net_info:
                NetInfoActivity.start(this, mPresenter.mDeviceId);
                break;
            case R.id.item_album:
                GalleryActivity.start(this, mPresenter.mDeviceId);
                break;
            case R.id.item_share:
                ShareActivity.startShareActivity(this, mPresenter.mDeviceId);
                break;
            case R.id.item_wifi_fast:
                WifiQuickLinkActivity.start(this, mPresenter.mDeviceId);
                break;
            case R.id.item_info:
                DevInfoActivity.start(this, mPresenter.mDeviceId);
                break;
            case R.id.item_wifi:
                startActivity(new Intent(this, ConfigWifiSelect.class).putExtra("EXTRA_DEVICE_ID", mPresenter.mDeviceId));
                break;
            case R.id.item_ap:
                // release runs first, and addType is then set on the instance that getInfo returns
                // after it. Only after that is OfflineConfigActivity started.
                AddDeviceInfo.release();
                AddDeviceInfo.getInfo().addType = 8;
                OfflineConfigActivity.start(this, mPresenter.mDeviceId);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.right_text:
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(DevSettingActivity.this);
                // The device is looked up again by the presenter's id, so the dialog wording
                // follows the DeviceManager entry at the time of the tap.
                Device curDevice = DeviceManager.getInstance().findDevice(mPresenter.mDeviceId);
                // Example: an owned, cloud-capable device gets the warning title and the
                // cloud-delete message. A shared device, or one without cloud support, gets the
                // plain notice and message.
                if (curDevice.isSuportCloud && curDevice.isOwn) {
                    normalDialog.setTitle(R.string.warning_tips);
                    normalDialog.setMessage(R.string.sure_delete_cloud_device);
                } else {
                    normalDialog.setTitle(R.string.notice_care);
                    normalDialog.setMessage(R.string.sure_delete_device);
                }
                // Deleting is left to UnbindConfirmListener, and cancelling to
                // CancelDialogListener. Both receive this activity.
                normalDialog.setPositiveButton(R.string.message_delete,
                        new UnbindConfirmListener(this));
                normalDialog.setNegativeButton(R.string.config_cancel,
                        new CancelDialogListener(this));
                normalDialog.show();
                break;
            case R.id.tv_dev_name:
                // Tapping the name opens the rename screen, and onResume redraws the name on
                // return.
                ModifyDevNameActivity.launch(this, mPresenter.mDeviceId);
                break;
            default:
                break;
        }
    }
}
