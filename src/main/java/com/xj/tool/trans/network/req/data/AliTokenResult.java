/*
 * Wraps a success flag and an AliToken in data, null unless filled in.
 */
package com.xj.tool.trans.network.req.data;

public class AliTokenResult {
    private boolean success;
    private AliToken data;

    public boolean isSuccess() {
        return success;
    }

    public AliToken getData() {
        return data;
    }
}
