package com.xj.tool.trans.ui.activity.takevip;

/**
 * data is the Alipay order string.
 */
public class VipResultBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
