// Stand-in for OkGo 3's request base: url, tag and params, run on OkHttp by execute().
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    protected abstract okhttp3.Request.Builder generateRequest(HttpUrl httpUrl);

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                okhttp3.Request request = generateRequest(HttpUrl.get(url)).tag(tag).build();
                okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The call fails at once, while real OkGo retries a failed call, three
                        // times by default.
                        deliver(callback, new com.lzy.okgo.model.Response<T>(null, null, e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response raw) {
                        try {
                            // Every code outside 2xx fails here, while real OkGo fails only 404
                            // and codes from 500 up and converts the rest.
                            if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
                            deliver(callback, new com.lzy.okgo.model.Response<T>(callback.convertResponse(raw), raw, null));
                        } catch (Throwable t) {
                            deliver(callback, new com.lzy.okgo.model.Response<T>(null, raw, t));
                        } finally {
                            raw.close();
                        }
                    }
                });
            }
        });
    }

    private void deliver(final Callback<T> callback, final com.lzy.okgo.model.Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
