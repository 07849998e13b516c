// Stand-in for Braintree's PayPal flow: there is no PayPal here, so every one-time payment ends cancelled.
package com.braintreepayments.api;

import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {
    static final int REQUEST_CODE = 1;

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        fragment.postCancel(REQUEST_CODE);
    }
}
