// Stand-in for the Aliyun OSS client: path-style URLs on the given endpoint, signed per OSS's URL-signature rules, fetched with OkHttp.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSStsTokenCredentialProvider credentials;
    private final OkHttpClient http;
    private final int maxErrorRetry;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.contains("://") ? endpoint : "http://" + endpoint;
        this.credentials = credentialProvider;
        this.maxErrorRetry = conf.maxErrorRetry;
        http = new OkHttpClient.Builder()
                .connectTimeout(conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        http.dispatcher().setMaxRequests(conf.maxConcurrentRequest);
    }

    @Override
    public String presignConstrainedObjectURL(String bucketName, String objectKey, long expiredTimeInSeconds) throws ClientException {
        try {
            String expires = String.valueOf(System.currentTimeMillis() / 1000 + expiredTimeInSeconds);
            String token = credentials.getSecurityToken();
            String resource = "/" + bucketName + "/" + objectKey + "?security-token=" + token;
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credentials.getSecretKeyId().getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(("GET\n\n\n" + expires + "\n" + resource).getBytes("UTF-8")), Base64.NO_WRAP);
            // This stub builds a path-style URL (endpoint, then bucket, then key). For a plain
            // endpoint, the public OSS client puts the bucket into the host name instead.
            return endpoint + "/" + bucketName + "/" + URLEncoder.encode(objectKey, "UTF-8").replace("%2F", "/").replace("+", "%20")
                    + "?Expires=" + expires + "&OSSAccessKeyId=" + URLEncoder.encode(credentials.getAccessKeyId(), "UTF-8")
                    + "&Signature=" + URLEncoder.encode(signature, "UTF-8") + "&security-token=" + URLEncoder.encode(token, "UTF-8");
        } catch (Exception e) {
            throw new ClientException(e);
        }
    }

    @Override
    public GetObjectResult getObject(GetObjectRequest request) throws ClientException, ServiceException {
        String url = presignConstrainedObjectURL(request.getBucketName(), request.getObjectKey(), 15 * 60);
        if (OSSLog.isEnableLog()) Log.d("OSS", "GET " + url);
        for (int attempt = 0; ; attempt++) {
            try {
                Response response = http.newCall(new Request.Builder().url(url).build()).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new ServiceException("HTTP " + response.code() + " " + response.message());
                }
                return new GetObjectResult(response.body().byteStream());
            } catch (IOException e) {
                if (attempt >= maxErrorRetry) throw new ClientException(e);
            }
        }
    }
}
