/*
 * Response holding a numeric code, a message and the reported user as a UserinfoBean, exposed only
 * through getters.
 */
package com.xj.tool.trans.network.req.data;

public class UserLoginResult {
    private int code;
    private String message;
    private UserinfoBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserinfoBean getData() {
        return data;
    }
}
