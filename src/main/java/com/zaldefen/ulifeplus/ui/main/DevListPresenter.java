/*
 * Keeps the device list screen in step with the platform and the network. Platform results arrive
 * in OnPlatformEvent, which sorts DeviceManager's devices, pushes them to the view and asks online
 * devices without capability data for it; those answers come back through onDevEvent. Status
 * notifications and network changes schedule this presenter's run on mHandler, which refetches the
 * list 5 seconds later when a network is present. detachView cancels any pending run.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.DevCapConverter;
import com.zaldefen.ulifeplus.util.NetUtil;

import java.util.Collections;
import java.util.List;

public class DevListPresenter extends BasePresenter<DevListView> implements DevListPresenterContract, Runnable {
    // the first network change and the first status notification do not schedule a refresh
    private boolean firstNetEvent = true;
    private boolean firstNotify = true;

    @Override
    public void onDevEvent(String devId, DevResult devResult) {
        DevResult.DevCmd cmd = devResult.getDevCmd();
        Device dev = DeviceManager.getInstance().findDevice(devId);
        // Only a successful getDevCapability reply for a device DeviceManager still knows is
        // stored; other commands and codes are ignored.
        if (dev != null && DevResult.DevCmd.getDevCapability == cmd && devResult.getResponseCode() == 0) {
            dev.saveDevCap(DevCapConverter.convert(devId, (GetDevCapabilityResult) devResult));
            mView.onRefreshComplete();
        }
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {
        int resultCode = result.getResponseCode();
        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        switch (platCmd) {
            case getDeviceList: {
                if (resultCode == 0) {
                    List<Device> devices = DeviceManager.getInstance().getDevices();
                    Collections.sort(devices);
                    mView.showDevicesPage(true, devices);
                    for (Device d : devices) {
                        // Asks only platform-online devices whose cached sDevCap is empty or under
                        // 2 characters and that have no parsed capability; e.g. sDevCap "1" with
                        // getDevCap() null is asked, and the reply is handled in onDevEvent.
                        if (d.isPlatDevOnline() && ((TextUtils.isEmpty(d.sDevCap) || d.sDevCap.length() < 2) && d.getDevCap() == null)) {
                            d.getConnection().addEventListener(this);
                            d.getConnection().getDevCapability(0);
                        }
                    }
                } else {
                    // Tells the view the fetch failed; no list is passed.
                    mView.showDevicesPage(false, null);
                }
            }
            break;
            case modifyDeviceAttr: {
                // Runs for any result code: clears the pending add info and refetches the list.
                AddDeviceInfo.release();
                requestDeviceList();
            }
            break;
            case queryNewerVersion: {
                if (resultCode == 0)
                    mView.onRefreshComplete();
            }
            break;
            case NotifyDeviceStatus: {
                List<Device> devices = DeviceManager.getInstance().getDevices();
                if (devices.size() != 0) {
                    Collections.sort(devices);
                    mView.showDevices(devices);
                }
                // From the second notification on, a pending run is replaced, so a burst triggers
                // one fetch 5 seconds after the last; e.g. notices at 0s and 2s fetch at 7s.
                if (!firstNotify) {
                    mHandler.removeCallbacks(this);
                    mHandler.postDelayed(this, 5000L);
                }
                firstNotify = false;
            }
            break;
            default: break;
        }
    }

    public void modifyDevice(String mDevUid, String devName) {
        mPlatModule.setPlatformPair(mDevUid, devName);
    }

    public void requestDeviceList() {
        mPlatModule.fetchDeviceList();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels any pending run so no fetch starts after the view is gone.
        if (mHandler != null)
            mHandler.removeCallbacks(this);
    }

    @Override
    public void onNetConnectChanged(int netType) {
        List<Device> devices = DeviceManager.getInstance().getDevices();
        // -1 means no network, the same value run checks; every device is then marked offline
        // locally.
        if (-1 == netType) {
            for (Device d : devices) {
                d.setOnline(false);
                d.setPlatDevOnline(false);
            }
            // The first network event only records state; later losses redraw and schedule run in
            // 5 seconds, which fetches only if a network is present by then.
            if (!firstNetEvent) {
                mView.onRefreshComplete();
                mHandler.postDelayed(this, 5000L);
            }
        } else if (!firstNetEvent) {
            // The network is back: the pending delayed run is dropped and the list is fetched at
            // once.
            mHandler.removeCallbacks(this);
            mPlatModule.fetchDeviceList();
        }
        firstNetEvent = false;
    }

    @Override
    public void run() {
        // Skips the fetch while there is no network (-1).
        if (-1 != NetUtil.getNetType(mActivity))
            mPlatModule.fetchDeviceList();
    }
}
