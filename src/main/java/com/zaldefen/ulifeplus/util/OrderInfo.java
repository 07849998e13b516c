package com.zaldefen.ulifeplus.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A payment result/order as a key-value map (Alipay's resultStatus/result/memo, or action/type/content).
 * parse() reads the signed reply in "result": its response JSON (data), order number (id) and sign.
 */
public class OrderInfo {
    private final Map<String, String> values;
    private boolean parsed;
    private String id;
    private String data;
    private String sign;

    public OrderInfo(Map<String, String> values) {
        this.values = values;
    }

    public void parse() {
        if (parsed) {
            return;
        }
        parsed = true;
        String result = getResult();
        if (result == null || result.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            sign = json.optString("sign");
            JSONObject response = json.optJSONObject("alipay_trade_app_pay_response");
            if (response != null) {
                data = response.toString();
                id = response.optString("out_trade_no");
            }
        } catch (JSONException ignored) {
            // not a signed reply: id, data and sign stay null
        }
    }

    public String getResultStatus() {
        return values.get("resultStatus");
    }

    public String getResult() {
        return values.get("result");
    }

    public String getAction() {
        return values.get("action");
    }

    public String getType() {
        return values.get("type");
    }

    public String getContent() {
        return values.get("content");
    }

    public String getId() {
        parse();
        return id;
    }

    public String getData() {
        parse();
        return data;
    }

    public String getSign() {
        parse();
        return sign;
    }
}
