// Stand-in for Braintree's payment nonce.
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {
    public abstract String getNonce();
}
