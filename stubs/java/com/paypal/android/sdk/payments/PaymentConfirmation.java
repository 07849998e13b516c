// Stand-in for the PayPal SDK's payment confirmation: a parcelable JSON record.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the JSON text it was given, so toJSONObject parses a fresh copy each call; unlike the
 * PayPal SDK's class, it has no getPayment or getProofOfPayment.
 */
public class PaymentConfirmation implements Parcelable {
    private final String json;

    public PaymentConfirmation(JSONObject json) {
        this.json = json.toString();
    }

    public JSONObject toJSONObject() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            try {
                return new PaymentConfirmation(new JSONObject(in.readString()));
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
