/*
 * Runs the payment screen for one cloud package. It shows the package's duration and prices and
 * lets the user pick WeChat, Alipay or PayPal; which of these are offered depends on whether the
 * server type is "CN_URL". The pay button either requests a free plan or sends a token request
 * with count and amount. PayPresenter then calls back into showPayUrl, showPayResult,
 * showPayError, showPaySuccess or dismissLoading2. The order number given to showPayUrl is kept in
 * orderNo for the later PlatModule calls, and the receiver and Braintree listeners added during
 * use are released in onDestroy.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.platform.session.AppConfig;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalRequest;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.util.ToastUtil;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity<PayPresenter> implements PayView {
    private final int payRequestCode = 1000;
    /**
     * Pay-type codes held in selectedPayType; showPayUrl compares against them to choose which
     * PlatModule order call to make.
     */
    private final int payTypePaypal = 1;// paypal支付
    private final int payTypeAlipay = 2; 
    private final int payTypeWeixin = 3;
    /**
     * Static, so it keeps the "appid" of the latest WeChat pay response across instances;
     * showPayResult sets it before the install check.
     */
    public static String wxAppId = "";
    private IWXAPI wxApi; 
    String currencyLabel;
    /**
     * Defaults to WeChat. initEventAndData switches it to PayPal outside China, and onClick
     * changes it on row taps.
     */
    public int selectedPayType = payTypeWeixin;
    TextView tvPrice, tvCount, tvTotalPrice, tvNeedPay, tv_package_name;
    PackageInfo packageInfo;
    /**
     * Price times packageCount, without multiply. The shown amounts multiply it again, while the
     * PayPal request in showPayError uses it as is.
     */
    double totalPrice;


    /**
     * Set only in showPayUrl and null until then; passed to each create*Order call and to
     * showPaySuccess.
     */
    String orderNo;


    LinearLayout mLLWeixin, mLLZhifubao, mLLPaypal, mLLPayType;
    ImageView mIvWeixin, mIvZhifubao, mIvPaypal;
    /**
     * Read from an int extra but kept as a double; createOrder and the count label cast it back to
     * int.
     */
    double packageCount;
    int multiply;
    Button mBtnPay;
    boolean isFree;

    /**
     * Launches PayActivityCM with the package, count and multiplier. The keys PACKAGEINFO,
     * PACKAGECOUNT and MULTIPLY must match those read in getIntentExtras.
     */
    public static void startWithCount(Activity context, String deviceId, PackageInfo packageInfo, int packageCount,
                                      int multiply) {
        Intent intent = new Intent(context, PayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("PACKAGEINFO", packageInfo);
        intent.putExtra("PACKAGECOUNT", packageCount);
        intent.putExtra("MULTIPLY", multiply);
        context.startActivity(intent);
    }

    /**
     * Omits PACKAGECOUNT and MULTIPLY, so getIntentExtras falls back to 1 for both and the shown
     * total equals one package price.
     */
    public static void startFree(Activity context, String deviceId, PackageInfo packageInfo, boolean isFree) {
        Intent intent = new Intent(context, PayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("PACKAGEINFO", packageInfo);
        intent.putExtra("ISFREE", isFree);
        context.startActivity(intent);
    }

    /**
     * PayPal branch of showPayUrl: hands the order number to PlatModule.setExtra.
     */
    private void createPaypalOrder() {
        PlatModule.getInstance().setExtra(orderNo);
    }


    /**
     * WeChat branch: sends the order number together with the pay_version string resource.
     */
    private void createWeixinOrder() {
        PlatModule.getInstance().sendPairRequest(orderNo, getResources().getString(R.string.pay_version));
    }

    /**
     * 更换支持选择
     * 
     * @param viewId
     */
    private void updatePayTypeSelection(int viewId) {
        mIvWeixin.setImageResource(viewId == R.id.ll_weixin ? R.drawable.message_cbox_checked :
                R.drawable.message_cbox_normal);
        mIvZhifubao.setImageResource(viewId == R.id.ll_zhifubao ? R.drawable.message_cbox_checked :
                R.drawable.message_cbox_normal);
        int res = viewId == R.id.ll_paypal ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal;
        mIvPaypal.setImageResource(res);
    }

    @Override
    public void showPaySuccess() {
        // Passes the stored orderNo on through setSecureOption; this method does not dismiss
        // loading itself.
        PlatModule.getInstance().setSecureOption(orderNo);
    }

    @Override
    public void showPayFailed() {
        // Shared failure path: hides loading and shows a long pay_failed toast. It is also used
        // for a null WeChat payload and for PayPal result code 2.
        dismissLoading();
        ToastUtil.showToastResId(getApplicationContext(), R.string.pay_failed, Toast.LENGTH_LONG);
    }

    /**
     * Example: price "10", packageCount 2 and multiply 3 send count "6" and amount "60.0", because
     * the int product is computed before string concatenation. An unparsable price or a null
     * packageInfo is caught and only printed, and no request is sent.
     */
    public void createOrder() {
        showLoaing();
        try {
            double price = Double.parseDouble(packageInfo.getPrice());

            PlatModule.getInstance().sendTokenRequest(mPresenter.mDeviceId, packageInfo.getPlanId(), ((int) packageCount) *
                    multiply + "", price * multiply * (packageCount) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getBrowserSwitchReturnUrl() {
        // Lowercases the package name and drops underscores, so "com.example.My_App" becomes
        // "com.example.myapp.browserswitch".
        return getApplicationContext().getPackageName().toLowerCase().replace("_", "") + ".browserswitch";
    }




    /**
     * 创建阿里订单
     */
    public void createAlipayOrder() {
        // Alipay branch of showPayUrl: hands the order number to setAccountStatus.
        PlatModule.getInstance().setAccountStatus(orderNo);
    }

    @Override
    public void showPayResult(JSONObject json) {
        // A missing payload goes straight to the failure path.
        if (json == null) {
            showPayFailed();
            return;
        }
        String appId = json.optString("appid");
        json.optString("out_trade_no");
        wxAppId = appId;

        // A fresh WeChat API handle is made on each call and registered with the response's appid
        // before use.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        wxApi.registerApp(appId);
        // If WeChat is not installed, loading is hidden, a short toast is shown and no request is
        // sent.
        if (!wxApi.isWXAppInstalled()) {
            dismissLoading();
            Toast.makeText(getApplicationContext(), R.string.weixin_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }


        // Each field comes from the matching lowercase JSON key; optString returns a default
        // instead of throwing when a key is absent.
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = json.optString("partnerid");
        req.prepayId = json.optString("prepayid");
        req.packageValue = json.optString("package");
        req.nonceStr = json.optString("noncestr");
        req.timeStamp = json.optString("timestamp");
        req.sign = json.optString("sign");
        wxApi.sendReq(req);
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        // PACKAGECOUNT and MULTIPLY default to 1 and ISFREE to false when the launcher leaves them
        // out, as startFree does.
        packageInfo = (PackageInfo) intent.getSerializableExtra("PACKAGEINFO");
        packageCount = intent.getIntExtra("PACKAGECOUNT", 1);
        multiply = intent.getIntExtra("MULTIPLY", 1);
        isFree = intent.getBooleanExtra("ISFREE", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    String cloudToken; 

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        cloudToken = SharedPrefs.getString(SharedPrefs.PrefKey.CLOUD_TOKEN, "");

        setTitles(getString(R.string.package_order));

        // Only the exact server type "CN_URL" counts as China; it picks the currency label and
        // which pay rows are shown.
        isChinaRegion = TextUtils.equals(AppConfig.getInstance().getServerType(), "CN_URL");

        currencyLabel = getString(isChinaRegion ? R.string.rmb : R.string.usd);

        // Outside China only PayPal stays visible and is preselected. In China the PayPal row is
        // hidden and the WeChat default stands.
        if (!isChinaRegion) {
            mLLWeixin.setVisibility(View.GONE);
            mLLZhifubao.setVisibility(View.GONE);
            selectedPayType = payTypePaypal;
            updatePayTypeSelection(R.id.ll_paypal);
        }
        else{
            mLLPaypal.setVisibility(View.GONE);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_RESULT");
        // The receiver listens for the "PAY_RESULT" action and is unregistered in onDestroy.
        registerReceiver(payResultReceiver, filter);

        if(packageInfo != null){
            try {
                String serviceLife = packageInfo.getServiceLife();
                String dataLife = packageInfo.getDataLife();
                // Service life in days becomes whole months, then whole years, for the label,
                // which always starts with the data-life prefix. Example: "20" gives 0 months and
                // shows 20 days; "90" gives 3 months; "400" gives 13 months, which shows as 1
                // year.
                int month = Integer.parseInt(serviceLife) / 30;
                String detail = dataLife
                        + getResources().getString(R.string.day)
                        + getResources().getString(R.string.cloud_storage);
                if (month < 1) {
                    tv_package_name.setText(detail + serviceLife + getString(R.string.day));
                }
                else {
                    int year = month / 12;
                    if (year < 1) {
                        tv_package_name.setText(detail + month + getString(R.string.months));
                    }
                    else {
                        tv_package_name.setText(detail + year
                                + getString(R.string.year));
                    }
                }

                // Example: price "10", count 2 and multiply 3 give totalPrice 20.0. The unit price
                // shows 30.0, and the total and amount due both show 60.0, each after the currency
                // label.
                double price = Double.parseDouble(packageInfo.getPrice());
                totalPrice = price*packageCount;
                tvPrice.setText(currencyLabel + price * multiply);
                tvCount.setText((int)packageCount + "");
                tvTotalPrice.setText(currencyLabel + totalPrice * multiply);
                tvNeedPay.setText(currencyLabel + totalPrice * multiply);
                // A free trial hides the pay-type section and relabels the button; onClick then
                // takes the free branch.
                if(isFree){
                    mLLPayType.setVisibility(View.GONE);
                    mBtnPay.setText(R.string.free_trial);
                }
            } catch (Exception e) {
                // Stops at the first non-numeric service life or price, and labels after that
                // point stay unset.
                e.printStackTrace();
            }
        }
    }




    boolean isChinaRegion;


    BraintreeFragment braintreeFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles PayPal-style activity results. OK with a confirmation goes to the success path;
        // cancel hides loading and shows a pay_cancel toast; result code 2 goes to showPayFailed.
        if (resultCode == Activity.RESULT_OK) {
            PaymentConfirmation confirm =
                    data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
            if (confirm != null) {
                try {
                    Log.i("paymentExample", confirm.toJSONObject().toString(4));
                    // Logs the confirmation as indented JSON and then takes the success path; a
                    // JSON failure is only logged.
                    dismissLoading2(); 
                } catch (JSONException e) {
                    Log.e("paymentExample", "an extremely unlikely failure occurred: ", e);
                }
            }
        }
        else if (resultCode == Activity.RESULT_CANCELED) {
            Log.i("paymentExample", "The user canceled.");
            dismissLoading();
            ToastUtil.showToastResId(getApplicationContext(), R.string.pay_cancel, Toast.LENGTH_LONG);
        }
        else if (resultCode == 2) {
            Log.i("paymentExample", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
            showPayFailed();
        }
    }


    /**
     * Row taps set selectedPayType and refresh the check icons. The pay button either requests the
     * free plan directly or starts a paid order. Other ids are ignored.
     */
    public void onClick(View view) {

        switch (view.getId()) {
        case R.id.ll_weixin:
        case R.id.ll_zhifubao:
        case R.id.ll_paypal:
            switch (view.getId()) {
            case R.id.ll_weixin:
                selectedPayType = payTypeWeixin;
                break;
            case R.id.ll_zhifubao:
                selectedPayType = payTypeAlipay;
                break;
            case R.id.ll_paypal:
                selectedPayType = payTypePaypal;
                break;
            default:
                break;
            }
            updatePayTypeSelection(view.getId());
            break;
        case R.id.btn_pay:
            if(isFree){
                showLoaing();
                PlatModule.getInstance().sendPairAccount(packageInfo.getPlanId(),mPresenter.mDeviceId);
            }
            else{
                createOrder();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Kept as fields so that showPayError adds, and onDestroy removes, the same instances on the
     * Braintree fragment.
     */
    PaymentMethodNonceCreatedListener nonceCreatedListener = new PayNonceListener(this);

    BraintreeCancelListener cancelListener = new PayCancelListener(this);

    BraintreeErrorListener errorListener = new PayErrorListener(this);

    @Override
    protected void onDestroy() {
        // Stops the PayPal service, then unregisters the receiver registered in initEventAndData.
        // Braintree cleanup runs inside a try, so an exception there is only printed.
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
        unregisterReceiver(payResultReceiver);

        try {

            if (braintreeFragment != null) {
                braintreeFragment.removeListener(nonceCreatedListener);
                braintreeFragment.removeListener(cancelListener);
                braintreeFragment.removeListener(errorListener);

                if (braintreeFragment != null)
                {
                    
                    braintreeFragment.onDestroy();
                }
            }
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    String serverUrl = "http://203.0.113.10:9103/";

    
    @Override
    public void showPayUrl(String data) {
        // Stores the order number, then makes the PlatModule call that matches the selected pay
        // type; an unknown type makes no call.
        orderNo = data;
        if (selectedPayType == payTypeWeixin) {
            createWeixinOrder();
        }
        else if (selectedPayType == payTypeAlipay) {
            createAlipayOrder();
        }
        else if (selectedPayType == payTypePaypal) {
            createPaypalOrder();
        }

    }

    @Override
    public void showPayError(String token) {
        // Creates the Braintree fragment from the token only once and attaches the three
        // listeners; later calls reuse it. The one-time PayPal request is for totalPrice in USD
        // with intent "authorize", for example "20.0" for price 10 and count 2.
        try {
            if (braintreeFragment == null) {
                braintreeFragment = BraintreeFragment.newInstance(this, token);

                braintreeFragment.addListener(nonceCreatedListener);
                braintreeFragment.addListener(cancelListener);
                braintreeFragment.addListener(errorListener);
            }

            PayPalRequest request = new PayPalRequest("" + totalPrice)
                    .currencyCode("USD")
                    .intent("authorize");

            PayPal.requestOneTimePayment(braintreeFragment, request);

        } catch (InvalidArgumentException e) {
            // There was an issue with your authorization string.
        }
    }





    /**
     * Receives the "PAY_RESULT" broadcasts registered in initEventAndData.
     */
    BroadcastReceiver payResultReceiver = new PayResultReceiver(this);

    @Override
    public void dismissLoading2() {
        dismissLoading();
        ToastUtil.showToastResId(getApplicationContext(), R.string.pay_success, Toast.LENGTH_LONG);
        PackageOrderActivity.start(this, mPresenter.mDeviceId);
        finish();
    }
 

}
