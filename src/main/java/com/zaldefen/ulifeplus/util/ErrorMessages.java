/*
 * Looks up the string resource for a result code in a fixed table filled once at class load, and
 * reads the text through the application instance. Three getters are aliases of getMessage, and
 * handleError shows the same text as a short toast.
 */
package com.zaldefen.ulifeplus.util;

import android.util.SparseIntArray;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;

/**
 * Text for the platform's and devices' result codes; an unknown code reads "request failed (code)".
 */
public class ErrorMessages {

    private static final SparseIntArray MESSAGES = new SparseIntArray();

    static {
        MESSAGES.put(-10001, R.string.error_account_not_exist);
        MESSAGES.put(-10002, R.string.error_password_wrong);
        MESSAGES.put(-10003, R.string.error_account_exists);
        MESSAGES.put(-10004, R.string.error_verify_code_wrong);
        MESSAGES.put(-10091, R.string.dev_already_bind_yourself);
        MESSAGES.put(-10093, R.string.error_code_10093);
        MESSAGES.put(-10101, R.string.dev_already_bind);
        MESSAGES.put(-80001, R.string.error_code_80001);
        MESSAGES.put(-1029, R.string.stream_open_failed);
        MESSAGES.put(1204, R.string.cloud_play_not_purchase_cloud_service_tip);
    }

    public static String getMessage(int code) {
        // SparseIntArray.get returns 0 for a missing key, and 0 is not a valid resource id, so 0
        // marks an unknown code. For example, code 500 has no entry and yields the request_failed
        // text followed by " (500)".
        int resId = MESSAGES.get(code);
        // UlifeplusApp.instance must already be set before this method is called.
        UlifeplusApp app = UlifeplusApp.instance;
        if (resId != 0) {
            return app.getString(resId);
        }
        return app.getString(R.string.request_failed) + " (" + code + ")";
    }

    public static String getErrorMessage(int code) {
        return getMessage(code);
    }

    public static String getErrorMsg(int code) {
        return getMessage(code);
    }

    public static String getErrorDesc(int code) {
        return getMessage(code);
    }

    /** Shows the code's text as a toast. */
    public static void handleError(int code) {
        ToastUtil.showToast(UlifeplusApp.instance, getMessage(code), android.widget.Toast.LENGTH_SHORT);
    }
}
