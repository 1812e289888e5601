/*
 * Wraps the Alibaba phone-number auth helper so a caller can check whether one-tap login is
 * available and then request a login token. A caller registers callbacks through the setters and
 * calls checkEnvAvailable, then calls getLoginToken directly or through invokeOneKeyActivity. The
 * token listener sends each result back through the registered AliAuthCallback,
 * AliEnvCheckCallback and AliAuthProgressCallback, and any callback left null is skipped. The type
 * field is shared state: the env-check callback reports whichever value checkEnvAvailable or
 * getLoginToken stored last.
 */
package com.xj.tool.trans.network.req.alilogin.manager;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.xj.tool.trans.network.req.alilogin.callback.AliAuthCallback;
import com.xj.tool.trans.network.req.alilogin.callback.AliAuthProgressCallback;
import com.xj.tool.trans.network.req.alilogin.callback.AliEnvCheckCallback;
import com.xj.tool.trans.network.req.alilogin.callback.OneKeyUICallback;
import com.xj.tool.trans.network.req.alilogin.config.AliLoginConfig;
import com.xj.tool.trans.network.req.alilogin.config.EnAliAuthType;
import com.xj.tool.trans.network.req.alilogin.config.NetCode;

/**
 * 登录业务
 * 管理阿里一键登录
 */
public class LoginManager {

    private static final String TAG = LoginManager.class.getSimpleName();
    private Context mContext;
    private AliLoginConfig mUIConfig;
    private AliAuthCallback aliAuthCallback = null;
    private AliAuthProgressCallback aliAuthProgressCallback;
    private AliEnvCheckCallback aliEnvCheckCallback = null;
    private EnAliAuthType type = EnAliAuthType.OneKeyLogin;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Stays null until getLoginToken builds it, and each getLoginToken call replaces it with a new
     * listener.
     */
    private TokenResultListener mLoginResultListener;

    public LoginManager(Context mContext) {
        this.mContext = mContext;
        // mLoginResultListener is still null at this point; the listener that handles tokens is
        // attached later with setAuthListener in getLoginToken.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mLoginResultListener);
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_ALI_AUTH_SDK_INFO");
        // The UI config wraps this same helper instance, so the auth-page setup and release it
        // performs act on the helper used for token requests.
        mUIConfig = new AliLoginConfig(mPhoneNumberAuthHelper);
    }

    /**
     * 设置阿里云回调
     * @param aliAuthCallback
     */
    public void setAliAuthCallback(AliAuthCallback aliAuthCallback) {
        this.aliAuthCallback = aliAuthCallback;
    }

    /**
     * 设置加载动画回调
     * @param aliAuthProgressCallback
     */
    public void setAliAuthProgressCallback(AliAuthProgressCallback aliAuthProgressCallback){
        this.aliAuthProgressCallback = aliAuthProgressCallback;
    }

    /**
     * 设置自定义页面点击回调
     * @param oneKeyUICallback
     */
    public void setOneKeyUICallback(OneKeyUICallback oneKeyUICallback) {
        // Without this guard a null config would throw; in that case the UI callback is dropped.
        if (mUIConfig == null) {
            return;
        }
        mUIConfig.setOneKeyUICallback(oneKeyUICallback);
    }

    /**
     * 检查验证环境
     * @param type
     * @param aliEnvCheckCallback
     */
    public void checkEnvAvailable(EnAliAuthType type, AliEnvCheckCallback aliEnvCheckCallback) {
        this.type = type;
        this.aliEnvCheckCallback = aliEnvCheckCallback;
        // The check returns synchronously, so the env callback runs on the caller's thread with
        // the type stored just above.
        boolean resultOfAuthAble = mPhoneNumberAuthHelper.checkEnvAvailable();
        onAliEnvCheckResult(resultOfAuthAble);
    }

    /**
     * 环境检测的回调
     * @param flag
     */
    private void onAliEnvCheckResult(boolean flag) {
        if (aliEnvCheckCallback != null) {
            aliEnvCheckCallback.onAliEnvCheckResult(type, flag);
        }
    }

    /**
     * 获取token
     * @param activity
     * @param timeout
     */
    public void getLoginToken(Activity activity, int timeout, EnAliAuthType type) {
        this.type = type;
        // Only one-key login configures the custom auth page; any other type requests a token with
        // no page setup.
        if (type == EnAliAuthType.OneKeyLogin) {
            mUIConfig.configAuthPage(activity);
        }
        // The listener captures this call's type parameter, so its success, failure and switch
        // reports carry that type even if a later call changes the field.
        mLoginResultListener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(String ret) {
                hideProgress();
                TokenRet tokenRet = new Gson().fromJson(ret, TokenRet.class);
                if (tokenRet != null) {
                    String code = tokenRet.getCode();
                    // 600024 is forwarded to the env-check callback as available, using the type
                    // field rather than the captured parameter; 600001 and any code outside the
                    // three listed do nothing beyond hiding progress.
                    if ("600024".equals(tokenRet.getCode())) {
                        onAliEnvCheckResult(true);
                    } else if ("600001".equals(code)) {
                        // 无需处理
                    } else if ("600000".equals(code)){
                        // The SDK loading view and the page are closed and this listener detached
                        // before the UI config is released and success is reported.
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mPhoneNumberAuthHelper.setAuthListener(null);
                        mUIConfig.release();
                        onAliAuthSuccess(type, tokenRet);
                    }
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // Every failure tears the page down and detaches the listener, whatever its code,
                // before the code is examined.
                hideProgress();
                mPhoneNumberAuthHelper.hideLoginLoading();
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
                mUIConfig.release();
                TokenRet tokenRet = new Gson().fromJson(ret, TokenRet.class);
                if (tokenRet != null) {
                    String code = tokenRet.getCode();
                    if ("700001".equals(code)) {
                        // 700001 goes only to the switch callback and never reaches onAliAuthFail.
                        onAliAuthClickSwitchBtn(type);// 用户点击切换账号
                    } else {
                        onAliAuthFail(type, NetCode.getCode(code));// 获取token失败
                    }
                } else {
                    // -1 is reported when parsing gives no TokenRet, so the caller still receives
                    // a failure.
                    onAliAuthFail(type, -1);
                }
            }
        };
        mPhoneNumberAuthHelper.setAuthListener(mLoginResultListener);
        mPhoneNumberAuthHelper.getLoginToken(mContext, timeout);
    }

    /**
     * 接口回调，点击切换账号
     * @param type
     */
    private void onAliAuthClickSwitchBtn(EnAliAuthType type) {
        if (aliAuthCallback != null) {
            aliAuthCallback.onAliAuthClickSwitchBtn(type);
        }
    }

    /**
     * 接口回调，授权成功
     * @param type
     * @param tokenRet
     */
    private void onAliAuthSuccess(EnAliAuthType type, TokenRet tokenRet) {
        if (aliAuthCallback != null) {
            aliAuthCallback.onAliAuthSuccess(type, tokenRet);
        }
    }

    /**
     * 接口回调，授权失败
     * @param type
     * @param code
     */
    private void onAliAuthFail(EnAliAuthType type, int code) {
        if (aliAuthCallback != null) {
            aliAuthCallback.onAliAuthFail(type, code);
        }
    }

    /**
     * 回调隐藏加载动画
     */
    private void hideProgress(){
        if (aliAuthProgressCallback != null) {
            aliAuthProgressCallback.hideProgress();
        }
    }

    /**
     * 唤起授权页面
     * @param activity
     */
    public void invokeOneKeyActivity(Activity activity, EnAliAuthType type) {
        // Always requests the token with a timeout of 5000.
        getLoginToken(activity, 5000, type);
    }

}
