/*
 * init builds and registers the API object with the id held by PayBlock, so it must run after that
 * id is set. weixinPay stores the listener in a static field before it checks support, so each
 * request replaces the previous listener. The entry activity reads both static fields back through
 * the getters.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay through the open SDK. The outcome comes back to WXPayEntryActivity, which hands it to
 * the listener of the last request.
 */
public class WxpayUtil {

    private static IWXAPI mIWXAPI;
    private static WxpayResultListener mWxpayResultListener;

    public static void init(Context context) {
        String appId = PayBlock.getInstance().getWechatAppId();
        mIWXAPI = WXAPIFactory.createWXAPI(context, appId, true);
        mIWXAPI.registerApp(appId);
    }

    public static void weixinPay(PayReq req, WxpayResultListener listener) {
        mWxpayResultListener = listener;
        // notSupport is called when init has not run, when the WeChat app is missing, or when the
        // app's API level is below the level needed for pay.
        if (mIWXAPI == null || !mIWXAPI.isWXAppInstalled() || mIWXAPI.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            listener.notSupport();
            return;
        }
        mIWXAPI.sendReq(req);
    }

    public static IWXAPI getmIWXAPI() {
        return mIWXAPI;
    }

    public static WxpayResultListener getWxpayResultListener() {
        return mWxpayResultListener;
    }
}
