package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the Weixin app needs to pay an order (appid, partnerid, prepayid, package, noncestr,
 * timestamp, sign).
 */
public class WeixinOrderResult extends CloudResult {

    public JSONObject payInfo;

    WeixinOrderResult(int code, String body) {
        super(PlatCmd.createWeixinOrder, 0, code, body);
    }

    @Override
    void data(JsonElement data) {
        try {
            payInfo = new JSONObject(data.toString());
        } catch (JSONException e) {
            responseCode = -1;
        }
    }
}
