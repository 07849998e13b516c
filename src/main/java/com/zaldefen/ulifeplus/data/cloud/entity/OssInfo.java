/*
 * Holds the endpoint, key, secret and session token for the cloud file store plus their lifetime
 * in seconds, as filled from the server reply.
 */
package com.zaldefen.ulifeplus.data.cloud.entity;

/**
 * Temporary credentials for the cloud file store and how long they stay valid.
 */
public class OssInfo {
    private String endPoint;
    private String key;
    private String secret;
    private String token;
    private int durationSeconds;

    public String getEndPoint() {
        return endPoint;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    /**
     * Prints only the endpoint and lifetime, leaving the key, secret and token out of logs.
     */
    @Override
    public String toString() {
        return "OssInfo{" + endPoint + ", " + durationSeconds + "s}";
    }
}
