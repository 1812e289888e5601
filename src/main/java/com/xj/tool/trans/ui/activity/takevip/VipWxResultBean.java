/*
 * Holds a response code and a WxReq payload, exposed only through getters.
 */
package com.xj.tool.trans.ui.activity.takevip;

import com.xj.tool.trans.network.req.data.WxReq;

public class VipWxResultBean {
    private int code;
    private WxReq data;

    public int getCode() {
        return code;
    }

    public WxReq getData() {
        return data;
    }
}
