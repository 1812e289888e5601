/*
 * Response pairing a success flag with a string in data.
 */
package com.xj.tool.trans.network.req.data;

public class TxtTranslateResult {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
