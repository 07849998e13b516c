/*
 * Turns platform results into calls on the cloud package view and builds the agreement line for
 * that screen. OnPlatformEvent branches on the result's command. Plan list and free plan results
 * update the screen and dismiss loading, and a free order creation passes its order number to
 * PlatModule. A free payment result decides whether the view moves on to the order screen. Each
 * branch treats response code 0 as success and casts the result to the type for its command;
 * device events are ignored.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.cloud.request.result.FreeOrderResult;
import com.zaldefen.ulifeplus.cloud.request.result.FreePlanResult;
import com.zaldefen.ulifeplus.cloud.request.result.PlanListResult;
import com.zaldefen.ulifeplus.util.AppUtils;

import java.util.List;

public class CloudPackagePresenter extends BasePresenter<CloudPackageView> implements CloudPackageContract {
    @Override
    public void onDevEvent(String tag, DevResult result) {

    }

    /**
     * 接收平台回调实现
     */
    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        if (cmd == PlatResult.PlatCmd.getPlan) {
            // Loading is dismissed whatever the response code.
            dismissLoading();
            if (result.getResponseCode() == 0) {
                PlanListResult planResult = (PlanListResult) result;
                List<PackageInfo> list = planResult.getPackageList();
                mView.showPackageList(list);
            } else {
                // A failed plan query goes to showEmptyView, which in CloudPackageActivity shows a
                // toast and closes the screen.
                mView.showEmptyView();
            }
        } else if (cmd == PlatResult.PlatCmd.freePlan) {
            dismissLoading();
            if (result.getResponseCode() == 0) {
                FreePlanResult planResult = (FreePlanResult) result;
                PackageInfo pi = planResult.getPackageInfo();
                if (pi != null) {
                    mView.showPackageInfo(true, pi);
                    return;
                }
            }
            // A failure, or a success without package info, hides the free button.
            mView.showPackageInfo(false, null);
        } else if (cmd == PlatResult.PlatCmd.freeOrderCreate) {
            // Loading is not dismissed here; on success only the order number, when present, is
            // passed on and the view is not called.
            if (result.getResponseCode() == 0) {
                FreeOrderResult freeResult = (FreeOrderResult) result;
                if (!TextUtils.isEmpty(freeResult.getOrderNo())) {
                    PlatModule.getInstance().setLocalOption(freeResult.getOrderNo());
                }
                return;
            }
            // A failed order creation reports failure, which in CloudPackageActivity dismisses
            // loading and shows a toast.
            mView.setOrderEnabled(false);
        } else if (cmd == PlatResult.PlatCmd.paymentFree) {
            if (result.getResponseCode() == 0) {
                // Success makes CloudPackageActivity open the order screen and finish.
                mView.setOrderEnabled(true);
                return;
            }
            mView.setOrderEnabled(false);
        }
    }

    /**
     * Appends one clickable span per text after the pay_means_agree prefix, with listeners[i]
     * handling clickTexts[i]. listeners needs at least as many entries as clickTexts, and the
     * caller's array entries are lowercased in place.
     */
    public SpannableStringBuilder buildAgreementText(String[] clickTexts, View.OnClickListener[] listeners) {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(mActivity.getResources().getString(R.string.pay_means_agree));
        for (int i = 0; i < clickTexts.length; i++) {
            clickTexts[i] = clickTexts[i].toLowerCase();
            ssBuilder.append(AppUtils.makeClickableSpan(mActivity, clickTexts[i], listeners[i]));
        }
        return ssBuilder;
    }

}
