/*
 * Runs one-tap login from a button press through to a logged-in user. onClickOneKeyLoginBtn shows
 * a progress dialog, registers this object for every LoginManager callback and starts the env
 * check. An available env opens the auth page and requests a token, and an unavailable one opens
 * the fast-login screen. A token is sent through OneKeyLoginReq, and its result is reported to
 * analytics, shown as a toast and passed to the LoginModelCallback. The activity and handler
 * fields are set only in onClickOneKeyLoginBtn, so that method must run before any callback
 * arrives.
 */
package com.xj.tool.trans.network.req.alilogin.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.xj.tool.trans.R;
import com.xj.tool.trans.network.req.alilogin.OneKeyLoginReq;
import com.xj.tool.trans.network.req.alilogin.callback.AliAuthCallback;
import com.xj.tool.trans.network.req.alilogin.callback.AliAuthProgressCallback;
import com.xj.tool.trans.network.req.alilogin.callback.AliEnvCheckCallback;
import com.xj.tool.trans.network.req.alilogin.callback.OneKeyUICallback;
import com.xj.tool.trans.network.req.alilogin.config.EnAliAuthType;
import com.xj.tool.trans.network.req.data.UserLoginResult;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.ui.activity.login.SmsLoginActivity;
import com.xj.tool.trans.ui.share.GotoActivityUtil;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.ActivityUtil;
import com.xj.tool.trans.ui.util.DialogUtil;
import com.xj.tool.trans.ui.view.progressbar.ProgressDialogB;

/**
 * 登录模型，负责一键登录
 */
public class LoginModel implements AliAuthCallback, OneKeyLoginReq.OneKeyLoginReqCallback, OneKeyUICallback, AliEnvCheckCallback, AliAuthProgressCallback {

    private String tag = LoginModel.class.getSimpleName();
    private LoginManager mLoginManager;
    private Activity activity;

    private OneKeyLoginReq oneKeyLoginReq;


    private ProgressDialogB mProgressDialog;
    /**
     * hideProgress posts through this main-looper handler so the dialog is always dismissed on the
     * main thread, whichever thread delivers the callback.
     */
    private Handler handler;

    /**
     * Only the manager is built here; the activity field is left unset until onClickOneKeyLoginBtn
     * assigns it.
     */
    public LoginModel(Activity activity) {
        mLoginManager = new LoginManager(activity);
    }

    /**
     * 一键登录
     *
     * @param activity
     */

    public void onClickOneKeyLoginBtn(Activity activity, EnAliAuthType enAliAuthType) {
        this.activity = activity;
        showProgressDialog(activity, R.string.tip_request_one_key_login_waiting);
        mLoginManager.setOneKeyUICallback(this);
        mLoginManager.setAliAuthProgressCallback(this);
        mLoginManager.setAliAuthCallback(LoginModel.this);
        // It must exist before checkEnvAvailable, because that check reports synchronously into
        // onAliEnvCheckResult, which calls hideProgress.
        handler = new Handler(Looper.getMainLooper());
        mLoginManager.checkEnvAvailable(enAliAuthType, this);
    }

    @Override
    public void hideProgress() {
        handler.post(()-> {
            hideProgressDialog();
        });
    }


    /**
     * 环境检测的回调
     *
     * @param type
     * @param flag
     */
    @Override
    public void onAliEnvCheckResult(EnAliAuthType type, boolean flag) {
        hideProgress();
        // The dialog is hidden first, so a closed activity still loses its dialog but gets no
        // navigation.
        if (!ActivityUtil.isActivityRunning(activity)) {
            return;
        }
        if (type == EnAliAuthType.OneKeyLogin) {//一键登录
            if (flag) {//环境ok
                // This leads back through LoginManager.getLoginToken with a timeout of 5000.
                mLoginManager.invokeOneKeyActivity(activity, type);
            } else {//环境no
                GotoActivityUtil.gotoFastLoginActivity(activity);
            }
        }
    }

    @Override
    public void onCancelLogin() {

    }

    //调用一键登录请求回调
    @Override
    public void onOneKeyLoginReqComplete(UserLoginResult bean) {
        new DataReportReq().postRequest("keyLoginSuccess", "", "");
        hideProgress();
        // After a successful login, any SMS login screen still open is closed.
        if (ActivityUtils.isActivityExistsInStack(SmsLoginActivity.class)) {
            ActivityUtils.finishActivity(SmsLoginActivity.class);
        }
        showSingleToast(R.string.login_success);
        onLoginModelSuccess();
    }

    @Override
    public void onOneKeyLoginReqFail(String failStr) {
        new DataReportReq().postRequest("keyLoginFail", "", "");
        hideProgress();
        showSingleToast(R.string.login_fail);
        onLoginModelFail();
    }

    /**
     * 点击切换账号按钮的回调
     *
     * @param type
     */
    @Override
    public void onAliAuthClickSwitchBtn(EnAliAuthType type) {
        hideProgress();
        if (!ActivityUtil.isActivityRunning(activity)) {
            return;
        }
        if (type == EnAliAuthType.OneKeyLogin) {//一键登录
            GotoActivityUtil.gotoFastLoginActivity(activity);
        }
    }

    /**
     * 获取token成功的回调
     *
     * @param type
     * @param tokenRet
     */
    @Override
    public void onAliAuthSuccess(EnAliAuthType type, TokenRet tokenRet) {
        hideProgress();
        // The token is exchanged with the server. The request object is created once and reused,
        // and tokenRet is non-null here because the manager reports success only after parsing it.
        if (type == EnAliAuthType.OneKeyLogin) {//一键登录，需要重新请求数据
            if (oneKeyLoginReq == null) {
                oneKeyLoginReq = new OneKeyLoginReq();
            }
            oneKeyLoginReq.postRequest(activity, tokenRet.getToken(), this);
        }
    }

    /**
     * 获取token失败的回调
     *
     * @param type
     * @param code NetCode
     */
    @Override
    public void onAliAuthFail(EnAliAuthType type, int code) {
        hideProgress();
        // The listed codes leave the user where they are. Any other code, including -1 for an
        // unparsed result, sends one-key login to the fast-login screen; for example, a code from
        // NetCode that is not listed falls to default and navigates.
        switch (code) {
            case 600000:
            case 700000:
            case 700001:
            case 700002:
            case 700003:
            case 700004:
                break;
            default:
                if (type == EnAliAuthType.OneKeyLogin) {//一键登录
                    GotoActivityUtil.gotoFastLoginActivity(activity);
                }
                break;
        }
    }

    private void onLoginModelSuccess() {
        if (loginModelCallback != null) {
            loginModelCallback.onLoginModelSuccess();
        }
    }

    private void onLoginModelFail() {
        if (loginModelCallback != null) {
            loginModelCallback.onLoginModelFail();
        }
    }

    private LoginModelCallback loginModelCallback;

    public interface LoginModelCallback {
        void onLoginModelSuccess();

        void onLoginModelFail();
    }

    /**
     * The toast is skipped if the activity has already stopped running.
     */
    private void showSingleToast(int strId) {
        if (ActivityUtil.isActivityRunning(activity)) {
            ToastUtils.showSingleToast(activity, strId);
        }
    }

    /**
     * An existing dialog is reused, and its content is reset on each call.
     */
    private void showProgressDialog(Context context, int strId) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialogB(context);
        }
        mProgressDialog.setProgressVisible(false);
        mProgressDialog.setContent(strId);
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        DialogUtil.safeDismissDialog(mProgressDialog);
        // Clearing the field makes the next showProgressDialog build a new dialog with that call's
        // context.
        mProgressDialog = null;
    }

    @Override
    public void showProgress() {

    }
}
