/*
 * Keeps one lazily created shared instance holding the IWXAPI built by initWXAction;
 * getWXAPIInstance returns null until initWXAction has run.
 */
package com.xj.tool.trans.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApiConsts {

    private static WXApiConsts mInstance;
    private WXApiConsts(){
    }
    private IWXAPI wxApi;
 
    public static WXApiConsts getInstance() {
        if (mInstance==null){
            mInstance=new WXApiConsts();
        }
        return mInstance;
    }
    /**
     * Each call replaces the stored API with a new one created for appid and registers that app
     * id.
     */
    public IWXAPI initWXAction(Context context, String appid){
        wxApi= WXAPIFactory.createWXAPI(context, appid,false);
        wxApi.registerApp(appid);
        return wxApi;
    }
    public IWXAPI getWXAPIInstance(){
        return wxApi;
    }
}
