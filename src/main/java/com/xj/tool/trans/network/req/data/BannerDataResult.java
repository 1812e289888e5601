/*
 * Exposes only an integer code; no payload field.
 */
package com.xj.tool.trans.network.req.data;

public class BannerDataResult {
    private int code;

    public int getCode() {
        return code;
    }
}
