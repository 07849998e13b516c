// Stand-in for the Aliyun OSS server-side failure: the server refused the request.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
