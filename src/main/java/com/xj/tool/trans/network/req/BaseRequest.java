/*
 * Shared base for the network request classes. It supplies the application context, the base URL,
 * Retrofit instances built by RetrofitClient, a network availability check, a single progress
 * dialog and a requesting flag. Subclasses must implement isArgumentInvalid; both coupon requests
 * return false.
 */
package com.xj.tool.trans.network.req;

import android.content.Context;

import com.xj.tool.trans.app.AppContext;
import com.xj.tool.trans.network.RetrofitClient;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.tool.NetworkTool;
import com.xj.tool.trans.ui.dialog.XjProgressDialog;

import retrofit2.Retrofit;

public abstract class BaseRequest {

    protected Context mAppContext = AppContext.INSTANCE.getContext();
    XjProgressDialog progressDialog;
    /**
     * Evaluated once, when the instance is created, so a later change to what NetworkConfig
     * returns is not seen by this object.
     */
    protected String mBaseUrl = NetworkConfig.BASE_URL();
    // 是否正在请求中
    protected boolean isRequesting = false;

    protected abstract boolean isArgumentInvalid();


    /**
     * Cancels the dialog but keeps the reference; the next showProgressDialog call drops it.
     */
    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }


    /**
     * 加载中的进度条dialog
     *
     * @param content 进度条对话框上显示的内容
     */
    protected void showProgressDialog(String content) {
        // Any earlier dialog is cancelled and discarded first, so each request object holds at
        // most one dialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            progressDialog = null;
        }
        // Built with the application context from AppContext, not an activity.
        progressDialog = new XjProgressDialog(mAppContext);
        progressDialog.setProgressVisible(false);
        progressDialog.setContent(content);
        progressDialog.show();

    }

    /**
     * 根据给定的url创建retrofit
     *
     * @param url
     * @return
     */
    protected Retrofit initRetrofit(final String url) {
        return RetrofitClient.initRetrofit(url);
    }

    /**
     * 根据给定的url通过 initCheckNoRetrofit 创建retrofit
     *
     * @param url
     * @return
     */
    protected Retrofit initCheckRetrofit(final String url) {
        return RetrofitClient.initCheckNoRetrofit(url);
    }


    protected boolean isNetAvailable() {
        return NetworkTool.isNetworkAvailable();
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    public void setRequesting(boolean requesting) {
        isRequesting = requesting;
    }
}
