package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

import java.util.List;

/**
 * View side of CloudPackageContract; the presenter calls these to update the package list screen.
 */
interface CloudPackageView {
    /**
     * 显示套餐包列表
     *
     * @param packageInfoList 套餐包
     */
    void showPackageList(List<PackageInfo> packageInfoList);

    /**
     * 显示详情
     *
     * @param isShowPackage 是否显示套餐
     */
    void showPackageInfo(boolean isShowPackage, PackageInfo selectPackage);

    /**
     * 显示购买按钮
     *
     * @param enabled 是否使能
     */
    void setOrderEnabled(boolean enabled);

    /**
     * 显示默认图标
     */
    void showEmptyView();
}
