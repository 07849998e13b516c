// Stand-in for the Aliyun OSS client interface (the served SDK resolves names through a fixed HTTPDNS address).
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public interface OSS {
    String presignConstrainedObjectURL(String bucketName, String objectKey, long expiredTimeInSeconds) throws ClientException;

    GetObjectResult getObject(GetObjectRequest request) throws ClientException, ServiceException;
}
