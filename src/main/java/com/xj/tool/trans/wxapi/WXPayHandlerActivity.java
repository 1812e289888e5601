/*
 * Receives WeChat payment callbacks and forwards the outcome to the WxpayResultListener kept by
 * WxpayUtil. Both onCreate and onNewIntent pass the delivered intent to the IWXAPI that WxpayUtil
 * holds, which calls back into onReq or onResp on this activity; each of those callbacks closes
 * the screen when done.
 */
package com.xj.tool.trans.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.xj.tool.trans.ui.util.WxpayResultListener;
import com.xj.tool.trans.ui.util.WxpayUtil;

public class WXPayHandlerActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api =  WxpayUtil.getmIWXAPI();
        if (api != null){
            api.handleIntent(getIntent(), WXPayHandlerActivity.this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity is reused.
        setIntent(intent);
        if (api != null){
            api.handleIntent(intent, WXPayHandlerActivity.this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WxpayResultListener resultListener = WxpayUtil.getWxpayResultListener();
        // Only PayResp responses reach the listener: success yields payResult, user cancellation
        // yields onCancel, and any other code yields onError with that code; a non-pay response is
        // dropped, and either way the activity finishes.
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                if (resultListener != null && baseResp instanceof PayResp){
                        resultListener.payResult((PayResp)baseResp);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (resultListener != null && baseResp instanceof PayResp){
                    resultListener.onCancel();
                }
                break;
            default:
                if (resultListener != null && baseResp instanceof PayResp){
                    resultListener.onError(baseResp.errCode);
                }
                break;
        }
        finish();
    }
}
