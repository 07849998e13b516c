/*
 * Handles platform replies for the payment screen and turns each into a PayView call or a
 * follow-up PlatModule request. Only replies with response code 0 are acted on, and the command
 * decides the step. Order creation yields the order id passed to showPayUrl; WeChat and PayPal
 * replies pass their payload or token on; Alipay order info goes to a background thread; and an
 * order query without status "1" is re-polled after a delay. The created order id is kept and
 * reused after Alipay verification.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.cloud.request.result.AliOrderInfoResult;
import com.zaldefen.ulifeplus.cloud.request.result.CreateOrderResult;
import com.zaldefen.ulifeplus.cloud.request.result.FreeOrderResult;
import com.zaldefen.ulifeplus.cloud.request.result.ListResponse;
import com.zaldefen.ulifeplus.cloud.request.result.MessageResponse;
import com.zaldefen.ulifeplus.cloud.request.result.VerifyOrderResult;
import com.zaldefen.ulifeplus.cloud.request.result.WeixinOrderResult;
import com.zaldefen.ulifeplus.util.OrderInfo;

import org.json.JSONObject;

public class PayPresenter extends BasePresenter<PayView> implements PayContract {
    /**
     * Set from the createOrder reply; verifyAliOrder reuses it, so creation must come first.
     */
    String orderId;
    /**
     * Private and only ever incremented, so each presenter re-polls a pending order at most three
     * times in total.
     */
    private int retryCount = 0;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new PayHandler(this);

    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        // Any non-zero response code is dropped here without a view call.
        if (result.getResponseCode() == 0) {
            if (cmd == PlatResult.PlatCmd.createOrder) {
                    // Each branch casts to the result type that goes with its command.
                    CreateOrderResult result2 = (CreateOrderResult) result;
                    orderId = result2.orderId;
                    mView.showPayUrl(orderId);
            }
            else if (cmd == PlatResult.PlatCmd.createWeixinOrder) {
                WeixinOrderResult result2 = (WeixinOrderResult) result;
                JSONObject data = result2.payInfo;
                mView.showPayResult(data);
            }
            else if (cmd == PlatResult.PlatCmd.getPaypalToken) {
                ListResponse result2 = (ListResponse) result;
                String token = result2.token;
                mView.showPayError(token);
            }
            else if (cmd == PlatResult.PlatCmd.paypalServerPay) {
                mView.showPaySuccess();
            }
            else if (cmd == PlatResult.PlatCmd.getAliOrderInfo){
                AliOrderInfoResult aliOrderInfoResult = (AliOrderInfoResult) result;
                startAliPayThread(aliOrderInfoResult);

            }
            else if(cmd == PlatResult.PlatCmd.verifyAliOrder){
                VerifyOrderResult verifyOrderResult = (VerifyOrderResult) result;
                if(result.getResponseCode() == 0){
                    PlatModule.getInstance().setSecureOption(orderId);

                }
            }
            else if(cmd == PlatResult.PlatCmd.queryOrder){
               MessageResponse messageResponse = (MessageResponse)result;
               // Status "1" counts as paid and runs the view's success sequence.
               if("1".equals(messageResponse.status)){
                   mView.dismissLoading2();
               }
               else{
                   // poll the order state again, at most three times
                   if(retryCount < 3){
                       retryCount ++;
                       // The next poll is posted 2000 ms later, so three retries span at least six
                       // seconds.
                       mHandler.postDelayed(new PaySuccessRunnable(this),2000);
                   }
                   
               }
            }
            // Checked after the chain above; a non-empty order id from the free order is passed on
            // to setLocalOption.
            if(cmd == PlatResult.PlatCmd.freeOrderCreate){
                if (result.getResponseCode() == 0) {
                    FreeOrderResult result2 = (FreeOrderResult) result;
                    if(!TextUtils.isEmpty(result2.getOrderId()))
                        PlatModule.getInstance().setLocalOption(result2.getOrderId());


                }
                else{
                    mView.showPayFailed();
                }
            }
            else if(cmd == PlatResult.PlatCmd.paymentFree){
                if (result.getResponseCode() == 0) {
                    // A successful free payment runs the same success sequence as a paid one.
                    mView.dismissLoading2();
                }
                else{
                    mView.showPayFailed();
                }
            }
        }

    }


    public void startAliPayThread(AliOrderInfoResult aliOrderInfoResult) {
        
        // Runs the Alipay step on a new thread, off the thread that delivered the platform event.
        Runnable payRunnable = new AlipayPayRunnable(this, aliOrderInfoResult);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    
    public void submitAliPayment(OrderInfo orderInfo) {
        String id = orderInfo.getId();
        String data = orderInfo.getData(); 
        String sign = orderInfo.getSign();
        // Forwards the order's id, sign and data, in that argument order, to updateDeviceField.
        PlatModule.getInstance().updateDeviceField(id, sign, data);
    }

    @Override
    public void onDevEvent(String deviceId, DevResult event) {
        

    }

}
