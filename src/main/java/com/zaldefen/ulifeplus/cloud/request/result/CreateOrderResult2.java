package com.zaldefen.ulifeplus.cloud.request.result;

/**
 * A Weixin order; orderJson is the pay info.
 */
public class CreateOrderResult2 extends WeixinOrderResult {

    public final org.json.JSONObject orderJson;

    public CreateOrderResult2(int code, String body) {
        super(code, body);
        orderJson = payInfo;
    }
}
