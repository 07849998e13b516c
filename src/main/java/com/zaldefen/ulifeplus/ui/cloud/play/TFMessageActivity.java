/*
 * Screen built on BaseActivity with a TFMessagePresenter and laid out from tf_message_activity. It
 * implements TFMessageView, leaving most of the callbacks empty. The parts that do work resolve
 * the device from the intent into the presenter, show an order dialog, hide loading and expose
 * mVideoView as the player. getIntentExtras reads the presenter's device id and channel, so the
 * presenter must exist with those values set before it runs.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.Intent;
import android.os.Bundle;

import com.zaldefen.media.player.AvPlayer;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.DialogUtils;
import com.zaldefen.ulifeplus.views.GosCloudVideoView;

import app.device.session.sdk.data.CloudDayInfo;
import app.device.session.record.data.FileForMonth.CloudRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TFMessageActivity extends BaseActivity<TFMessagePresenter> implements TFMessageView {
	@Override
	public void onPlayStateChanged(int playState) {

	}

	@Override
	public void onRecordStateChanged(Boolean isRecording) {

	}

	@Override
	public void onTimeChanged(long ptsMs) {

	}

	@Override
	public void onTimeRangeChanged(long beginTimeSec, long endTimeSec) {

	}

	@Override
	public void showOrderDialog(int opType) {
		// Set to true only when the presenter has a device with isOwn. In that case the dismiss
		// listener is paired with the cancel text and the order listener with setting_order_now;
		// otherwise they get yes and -1.
		boolean isSdOrderGoing = false;
		if (mPresenter.device != null) {
			if (mPresenter.device.isOwn)
				isSdOrderGoing = true;
		}
		DialogUtils.showDialog(this, -1, opType, false, isSdOrderGoing ? R.string.cancel : R.string.yes, new TFMessageDismissListener(this), -1, null, isSdOrderGoing ? R.string.setting_order_now
				: -1, new TFMessageOrderListener(this));
	}


	@Override
	protected void initEventAndData(Bundle savedInstanceState) {

	}

	/**
	 * With EXTRA_SUB_DEVICE_ID present, a Device is assembled from the extras with exactly one
	 * offline sub-device on channel 0. Otherwise the device is looked up by id in DeviceManager.
	 */
	@Override
	protected void getIntentExtras(Intent extras) {
		Device device;
		if (extras.hasExtra("EXTRA_SUB_DEVICE_ID")) {
			String subDeviceId = extras.getStringExtra("EXTRA_SUB_DEVICE_ID");
			String subDeviceName = extras.getStringExtra("EXTRA_SUB_DEVICE_NAME");
			String deviceCap = extras.getStringExtra("EXTRA_SUB_DEVICE_CAP");//设备能力集

			device = new Device(mPresenter.mDeviceId, deviceCap, null);
			Device.SubDevice tempSubDevice = new Device.SubDevice();
			tempSubDevice.isOnline = false;
			tempSubDevice.chnNum = 0;
			tempSubDevice.subDevName = subDeviceName;
			tempSubDevice.subId = subDeviceId;
			tempSubDevice.devId = mPresenter.mDeviceId;
			// subDevList is replaced with a new synchronized list that holds only this entry.
			device.subDevList = Collections.synchronizedList(new ArrayList<>());
			device.subDevList.add(tempSubDevice);

		} else {
			device = DeviceManager.getInstance().findDevice(mPresenter.mDeviceId);
		}

		// A null lookup leaves presenter.device and subDevice as they were.
		if (device != null) {
			mPresenter.device = device;
			// subDevice is set only for multi-split devices, matched by the presenter's channel.
			if (device.isMultiSplit) {
				mPresenter.subDevice = device.findSubDeviceByChannel(mPresenter.mDevChn);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.tf_message_activity;
	}

	@Override
	public void showRecordList(List<CloudRecordInfo> records) {

	}

	@Override
	public void showCloudPlayList(List<CloudPlayInfo> playList) {
	}

	@Override
	public void showDayList(List<CloudDayInfo> dayList) {

	}


	@Override
	public void hideLoading() {
		// Maps the view's hideLoading onto BaseActivity's dismissLoading.
		dismissLoading();
	}

	@Override
	public void onLoadingChanged(boolean isLoading) {

	}

	@Override
	public void onChannelChanged(int channel) {

	}

	/**
	 * Returns the mVideoView field as the AvPlayer for TFMessageView callers.
	 */
	@Override
	public AvPlayer getPlayView() {
		return mVideoView;
	}

	GosCloudVideoView mVideoView;

}
