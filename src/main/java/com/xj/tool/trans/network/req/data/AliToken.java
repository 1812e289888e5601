package com.xj.tool.trans.network.req.data;

/**
 * Speech-service token: sysTime is the server's time in ms, expireTime the validity in seconds.
 */
public class AliToken {
    private String token;
    private long sysTime;
    private long expireTime;

    public String getToken() {
        return token;
    }

    public long getSysTime() {
        return sysTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
