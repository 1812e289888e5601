/*
 * The instance is created lazily on the first getInstance call. The app id is null until
 * initWechatPay runs, and WxpayUtil.init reads the id from here.
 */
package com.xj.tool.trans.ui.util;

/**
 * Holds the payment app ids set at start.
 */
public class PayBlock {

    private static PayBlock mInstance;
    private String mWechatAppId;

    private PayBlock() {
    }

    public static PayBlock getInstance() {
        if (mInstance == null) {
            mInstance = new PayBlock();
        }
        return mInstance;
    }

    public void initWechatPay(String appId) {
        mWechatAppId = appId;
    }

    public String getWechatAppId() {
        return mWechatAppId;
    }
}
