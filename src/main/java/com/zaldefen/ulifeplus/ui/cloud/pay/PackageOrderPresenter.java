/*
 * Turns the cloud-store service reply into the package screen's state. Only getCloudstoreService
 * events are acted on, and device events are ignored. The loading indicator is dismissed first.
 * The view then gets either the whole menu list or the empty view.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.cloud.request.result.CloudStoreServiceResult;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import java.util.List;

public class PackageOrderPresenter extends BasePresenter<PackageOrderView> implements PackageOrderContract {

    @Override
    public void onDevEvent(String devId, DevResult result) {

    }

    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        if (cmd == PlatResult.PlatCmd.getCloudstoreService) {
            dismissLoading();
            if (result.getResponseCode() == 0) {
                CloudStoreServiceResult result2 = (CloudStoreServiceResult) result;
                List<CloudSetMenuInfo> list = result2.getMenuList();
                // isShow becomes true if any entry has status "1" or "2", and then the full list
                // is shown, other statuses included. Example: statuses "0" and "2" show both
                // entries, while "0" and "3", or a null or empty list, fall through to the empty
                // view.
                boolean isShow = false;
                if (list != null && list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        CloudSetMenuInfo info = list.get(i);
                        String status = info.getStatus();
                        if ("1".equals(status) || "2".equals(status)) {
                            isShow = true;
                        }
                    }
                    if (isShow) {
                        mView.showMenuList(list);
                        return;
                    }
                }
            }
            // Also reached when the response code is non-zero.
            mView.showEmptyView();
        }
    }
}
