package com.xj.tool.trans.network.req.share;

/**
 * data is the URL the backend made: the share page, or the exported file.
 */
public class ShareResultBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
