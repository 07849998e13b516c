/*
 * Callbacks for the mall screen: JavaScript bridge results and payment success.
 */
package com.zaldefen.ulifeplus.ui.main;

import org.json.JSONObject;

public interface MallView {
    void handleJsResult(JSONObject jsonObject);
    void onPaySuccess();
}
