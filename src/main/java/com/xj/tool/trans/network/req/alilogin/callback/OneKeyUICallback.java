/*
 * Implementers are called before the login page is torn down.
 */
package com.xj.tool.trans.network.req.alilogin.callback;

/**
 * 一键登录，点击取消事件回调
 */
public interface OneKeyUICallback {
    void onCancelLogin();
}
