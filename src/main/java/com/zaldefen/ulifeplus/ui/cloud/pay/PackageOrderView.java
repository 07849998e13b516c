/*
 * Callbacks for the package order screen, which shows either the menu list or an empty state.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import java.util.List;

interface PackageOrderView {
    /**
     * 显示套餐列表
     *
     * @param cloudSetMenuInfoList 套餐列表
     */
    void showMenuList(List<CloudSetMenuInfo> cloudSetMenuInfoList);

    void showEmptyView();
}
