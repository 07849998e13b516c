// Stand-in for the Aliyun OSS client-side failure (bad input or no connection).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
