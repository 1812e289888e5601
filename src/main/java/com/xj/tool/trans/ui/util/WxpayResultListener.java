/*
 * Callbacks for the outcome of a payment request made through the WeChat open SDK.
 */
package com.xj.tool.trans.ui.util;

import com.tencent.mm.opensdk.modelpay.PayResp;

public interface WxpayResultListener {

    public void payResult(PayResp resp);

    public void onCancel();

    public void notSupport();

    public void onError(int error_code);

}
