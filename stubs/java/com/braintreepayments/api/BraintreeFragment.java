// Stand-in for Braintree's BraintreeFragment: keeps the listeners and tells them, on the main looper, how a flow ended.
package com.braintreepayments.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is a plain object that is never attached to the activity, unlike Braintree's, which
 * adds itself to the activity as a Fragment.
 */
public class BraintreeFragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BraintreeListener> listeners = new ArrayList<>();

    private BraintreeFragment() {
    }

    public static BraintreeFragment newInstance(Activity activity, String authorization) throws InvalidArgumentException {
        if (activity == null || TextUtils.isEmpty(authorization)) {
            throw new InvalidArgumentException("An activity and an authorization string are required");
        }
        return new BraintreeFragment();
    }

    public void addListener(BraintreeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BraintreeListener listener) {
        listeners.remove(listener);
    }

    /** Ends the fragment: pending results are dropped. */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    void postCancel(final int requestCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BraintreeListener l : new ArrayList<>(listeners)) {
                    if (l instanceof BraintreeCancelListener) ((BraintreeCancelListener) l).onCancel(requestCode);
                }
            }
        });
    }
}
