/*
 * Braintree callback for a newly created payment nonce. It shows loading and sends the nonce, the
 * total price as text and the order number through PlatModule.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.zaldefen.ulifeplus.push.PlatModule;

/**
 * PayNonceListener
 * @Description 支付回调onPaymentMethodNonceCreated
 */
class PayNonceListener implements PaymentMethodNonceCreatedListener {
    final PayActivity activity;

    PayNonceListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        this.activity.showLoaing();
        // totalPrice and orderNo are read when the callback fires, so PayActivity must have both
        // set before the flow starts.
        PlatModule.getInstance().sendStringRequest(paymentMethodNonce.getNonce(), "" + this.activity.totalPrice, this.activity.orderNo);
    }
}
