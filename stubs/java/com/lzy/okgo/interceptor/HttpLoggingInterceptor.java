// Stand-in for OkGo 3's logging interceptor: logs each OkHttp exchange to logcat at the set level.
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final String tag;
    private volatile Level printLevel = Level.NONE;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = printLevel;
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        long start = System.nanoTime();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        if (level != Level.BASIC) Log.d(tag, request.headers().toString());
        Response response = chain.proceed(request);
        Log.d(tag, "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (level != Level.BASIC) Log.d(tag, response.headers().toString());
        // Only the response body is logged, up to 64 KB, while real OkGo at BODY also logs the
        // request body.
        if (level == Level.BODY) Log.d(tag, response.peekBody(64 * 1024).string());
        return response;
    }
}
