/*
 * Response of code and message whose nested Data carries a single coupons id string, reached as
 * getData().getCouponsId().
 */
package com.xj.tool.trans.network.req.smslogin;

public class DefaultResultBean {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String couponsId;

        public String getCouponsId() {
            return couponsId;
        }
    }
}
