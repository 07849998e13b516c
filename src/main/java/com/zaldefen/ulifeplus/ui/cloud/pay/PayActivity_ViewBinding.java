/*
 * Binds PayActivity's views from an inflated layout and releases them again. The constructor looks
 * up each required id under source, casts it and stores it in the activity's fields. The four
 * clickable views (the WeChat, Alipay and PayPal rows and the pay button) each also get a listener
 * object built from this binding and the target, and are kept in fields. unbind undoes this once:
 * it nulls every field it set, detaches the four listeners, and throws if called a second time.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and relies on that to refuse a second call.
     */
    private PayActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View weixinView;
    private View zhifubaoView;
    private View paypalView;
    private View payButtonView;

    /**
     * Must run on the UI thread. source is the root view whose subtree holds every id below, and a
     * missing id makes the lookup throw an error that names the field from the description string.
     */
    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        // The row is looked up as a plain View, cast into the field, and the same View is kept for
        // listener setup and later unbinding.
        View weixinClickView = Utils.findRequiredView(source,
                                                   R.id.ll_weixin,
                                                   "field 'mLLWeixin' and method 'onClick'");
        target.mLLWeixin = Utils.castView(weixinClickView,
                                                                   R.id.ll_weixin,
                                                                   "field 'mLLWeixin'",
                                                                   LinearLayout.class);
        weixinView = weixinClickView;
        // Each clickable view gets its own listener instance; the stored view reference lets
        // unbind clear it.
        weixinClickView.setOnClickListener(new PayViewClickListener(this, target));

        View zhifubaoClickView = Utils.findRequiredView(source,
                                                     R.id.ll_zhifubao,
                                                     "field 'mLLZhifubao' and method 'onClick'");
        target.mLLZhifubao = Utils.castView(zhifubaoClickView,
                                                                     R.id.ll_zhifubao,
                                                                     "field 'mLLZhifubao'",
                                                                     LinearLayout.class);
        zhifubaoView = zhifubaoClickView;
        zhifubaoClickView.setOnClickListener(new PayButtonClickListener(this, target));

        View paypalClickView = Utils.findRequiredView(source,
                                                     R.id.ll_paypal,
                                                     "field 'mLLPaypal' and method 'onClick'");
        target.mLLPaypal = Utils.castView(paypalClickView,
                                                                     R.id.ll_paypal,
                                                                     "field 'mLLPaypal'",
                                                                     LinearLayout.class);
        paypalView = paypalClickView;
        paypalClickView.setOnClickListener(new PayTextClickListener(this, target));


        // Not clickable, so lookup and cast happen in one call; PayActivity hides this section for
        // free trials.
        target.mLLPayType = Utils.findRequiredViewAsType(source,
                                                              R.id.ll_pay_type,
                                                              "field 'mLLPayType'",
                                                              LinearLayout.class);

        // The three check icons that updatePayTypeSelection switches between checked and normal.
        target.mIvWeixin = Utils.findRequiredViewAsType(source,
                                                                R.id.iv_weixin,
                                                                "field 'mIvWeixin'",
                                                                ImageView.class);

        target.mIvZhifubao = Utils.findRequiredViewAsType(source,
                                                                R.id.iv_zhifubao,
                                                                "field 'mIvZhifubao'",
                                                                ImageView.class);

        target.mIvPaypal = Utils.findRequiredViewAsType(source,
                                                                R.id.iv_paypal,
                                                                "field 'mIvPaypal'",
                                                                ImageView.class);

        // The pay button is bound like the rows: looked up, cast to Button, stored, and given a
        // listener.
        View payButtonClickView = Utils.findRequiredView(source,
                                       R.id.btn_pay,
                                       "field 'mBtnPay' and method 'onClick'");
        target.mBtnPay = Utils.castView(payButtonClickView,
                                                              R.id.btn_pay,
                                                              "field 'mBtnPay'",
                                                              Button.class);

        payButtonView = payButtonClickView;
        payButtonClickView.setOnClickListener(new PayImageClickListener(this, target));

        // Price, count and name labels that initEventAndData fills from the package info.
        target.tvPrice = Utils.findRequiredViewAsType(source,
                                                           R.id.tv_price,
                                                           "field 'tvPrice'",
                                                           TextView.class);

        target.tvCount = Utils.findRequiredViewAsType(source,
                                                           R.id.tv_count,
                                                           "field 'tvCount'",
                                                           TextView.class);

        target.tvTotalPrice = Utils.findRequiredViewAsType(source,
                                                           R.id.tv_total_price,
                                                           "field 'tvTotalPrice'",
                                                           TextView.class);

        target.tvNeedPay = Utils.findRequiredViewAsType(source,
                                                           R.id.tv_need_pay,
                                                           "field 'tvNeedPay'",
                                                           TextView.class);

        target.tv_package_name = Utils.findRequiredViewAsType(source,
                                                         R.id.tv_package_name,
                                                         "field 'tv_package_name'",
                                                         TextView.class);
    }

    @Override
    @CallSuper 
    public void unbind() {
        // Reads the target into a local before clearing the field, so a second unbind sees null
        // and throws.
        PayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its view references; any later use, such as
        // updatePayTypeSelection, would throw NullPointerException.
        target.mLLWeixin = null;
        target.mLLZhifubao = null;
        target.mLLPaypal = null;
        target.mLLPayType = null;
        target.mIvWeixin = null;
        target.mIvZhifubao = null;
        target.mIvPaypal = null;
        target.mBtnPay = null;


        target.tvPrice = null;
        target.tvCount = null;
        target.tvTotalPrice = null;
        target.tvNeedPay = null;
        target.tv_package_name = null;
         
        // Each listener is removed before its view reference is dropped.
        weixinView.setOnClickListener(null);
        weixinView = null;
        zhifubaoView.setOnClickListener(null);
        zhifubaoView = null;
        paypalView.setOnClickListener(null);
        paypalView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}
