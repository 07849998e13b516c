// Stand-in for OkGo 3's request parameters (ordered key/value pairs).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
