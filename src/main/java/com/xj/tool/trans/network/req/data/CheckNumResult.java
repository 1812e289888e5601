/*
 * Pairs an integer error_code with a CardInfo in result, null unless filled in.
 */
package com.xj.tool.trans.network.req.data;

public class CheckNumResult {
    private int error_code;
    private CardInfo result;

    public int getError_code() {
        return error_code;
    }

    public CardInfo getResult() {
        return result;
    }
}
