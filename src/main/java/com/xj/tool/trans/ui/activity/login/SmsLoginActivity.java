/*
 * Runs the phone-number and SMS-code login screen. Two text watchers keep the clear buttons and
 * the get-code and login buttons in step with the input. getSmsCode starts a LoginTimeCounter
 * countdown on the get-code button and sends the code request, and okLoginBtn checks the agreement
 * box, phone number and code before sending the login request. Request results are reported by
 * toast; a successful login broadcasts refresh messages, stops the countdown and finishes. The
 * view model holds this activity as its SmsLoginActivityCommands, and DataReportReq events are
 * posted on opening, closing, code requests and login taps.
 */
package com.xj.tool.trans.ui.activity.login;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.databinding.ActivityFastLoginBinding;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.alilogin.config.EnAliAuthType;
import com.xj.tool.trans.network.req.alilogin.manager.LoginManager;
import com.xj.tool.trans.network.req.alilogin.util.LoginTimeCounter;
import com.xj.tool.trans.network.req.data.UserLoginResult;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;
import com.xj.tool.trans.network.req.smslogin.GetSmsCodeReq;
import com.xj.tool.trans.network.req.smslogin.SmsLoginReq;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.ui.share.NetStatusUtil;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.ClickUtils;
import com.xj.tool.trans.ui.util.LoginCheckerUtil;
import com.xj.tool.trans.webview.activity.H5Activity;

public class SmsLoginActivity extends BaseActivity<ActivityFastLoginBinding, SmsLoginActivityModel>
        implements SmsLoginActivityCommands, LoginTimeCounter.LoginTimeCounterCallback,
        GetSmsCodeReq.SmsCodeReqCallback, SmsLoginReq.SmsLoginReqCallback {

    /**
     * Filled as a side effect of isPhoneNumAvailable and isSmsCodeAvailable; the requests send
     * these fields, so the checks run right before each request.
     */
    private String strPhoneNum;
    private String strSmsVerCode;
    private GetSmsCodeReq getSmsCodeReq;

    private SmsLoginReq userLoginReq;
    //一键登录管理类
    private LoginManager mLoginManager = null;

    /**
     * onStartTimer recreates it if null. The phone watcher reads isCounting so typing cannot
     * re-enable the get-code button mid-countdown.
     */
    private LoginTimeCounter loginTimeCounter = new LoginTimeCounter();

    private void initEditPhoneNum() {
        binding().editPhoneNum.addTextChangedListener(new EditPhoneNumTextWatcher());
    }

    /**
     * Shows the clear button only when there is text, and enables get-code only for a valid number
     * with no countdown running; an invalid number disables it even during a countdown.
     */
    private class EditPhoneNumTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //图标变换相关逻辑
            if (TextUtils.isEmpty(s)) {
                binding().btnClearPhoneNumEdit.setVisibility(View.GONE);
            } else {
                binding().btnClearPhoneNumEdit.setVisibility(View.VISIBLE);
            }

            //按钮可用性相关逻辑
            if (SmsLoginActivity.this.isPhoneNumAvailable()) {
                if (!loginTimeCounter.isCounting()) {
                    binding().btnGetSmsCode.setEnabled(true);
                }
            } else {
                binding().btnGetSmsCode.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Shows the clear button only when there is text and enables login only while the code passes
     * LoginCheckerUtil; the check also refreshes strSmsVerCode.
     */
    private class EditSmsVerCodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //图标变化逻辑
            if (TextUtils.isEmpty(s)) {
                binding().btnClearSmsCodeEdit.setVisibility(View.GONE);
            } else {
                binding().btnClearSmsCodeEdit.setVisibility(View.VISIBLE);
            }
            //按钮可用性逻辑
            if (SmsLoginActivity.this.isSmsCodeAvailable()) {
                binding().btnLogin.setEnabled(true);
            } else {
                binding().btnLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void initEditSmsVerCode() {
        // On focus the clear button appears only if the field already has text; losing focus hides
        // it.
        binding().editSmsVerCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (binding().editSmsVerCode.length() > 0) {
                        binding().btnClearSmsCodeEdit.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding().btnClearSmsCodeEdit.setVisibility(View.GONE);
                }
            }
        });

        binding().editSmsVerCode.addTextChangedListener(new EditSmsVerCodeTextWatcher());
    }

    private void initEditView() {
        initEditPhoneNum();
        initEditSmsVerCode();
        // The listeners are attached first so these resets run the watchers on empty text, leaving
        // the buttons in the state the watchers give for empty input.
        binding().editPhoneNum.setText("");
        binding().editSmsVerCode.setText("");
    }

    private boolean isSmsCodeAvailable() {
        // Also caches the text in strSmsVerCode for okLoginBtn.
        strSmsVerCode = binding().editSmsVerCode.getText().toString();
        return LoginCheckerUtil.isSmsCodeAvailableCheck(strSmsVerCode);
    }

    @Override
    public void initData() {
        getViewModel().setSmsLoginActivityCommands(this);
        // The model is wired to this activity as its commands and handler before being bound to
        // the layout.
        getViewModel().setSafeHandler(getHandler());
        this.binding().setModel(getViewModel());
        mLoginManager = new LoginManager(this);
        initEditView();
        //检测一键登录环境是否可用
        mLoginManager.checkEnvAvailable(EnAliAuthType.OneKeyLogin, (enAliAuthType, status) -> {
            if (status) {
                // INVISIBLE rather than GONE keeps the button's space in the layout when one-key
                // login is unavailable.
                binding().btnOneKeyLogin.setVisibility(View.VISIBLE);
            } else {
                binding().btnOneKeyLogin.setVisibility(View.INVISIBLE);
            }
        });


        DataReportReq req = new DataReportReq();
        req.postRequest("openLoginPage" , "" , "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_login;
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    public void closeLoginActivity() {
        // The countdown is stopped before finishing so its ticks end with the screen.
        if (loginTimeCounter != null) {
            loginTimeCounter.onStopTimer();
        }
        SmsLoginActivity.this.finish();

        DataReportReq req = new DataReportReq();
        req.postRequest("closeLoginPage" , "" , "");
    }

    @Override
    public void getSmsCode() {
        // The event is reported before the 1000 ms fast-click guard, so throttled taps are
        // reported too.
        DataReportReq req = new DataReportReq();
        req.postRequest("getLoginCode" , "" , "");
        if (ClickUtils.isFastClick(1000)) {
            return;
        }
        if (!isPhoneNumAvailable()) {
            ToastUtils.showSingleToast(this, R.string.error_phone_num_check_fail);
            return;
        }
        if (getSmsCodeReq == null) {
            getSmsCodeReq = new GetSmsCodeReq();
        }
        // The countdown starts before the request; onSmsCodeReqFail only shows a toast, so a
        // failed send still waits out the countdown.
        onStartTimer();
        getSmsCodeReq.postRequest(strPhoneNum, this);
    }

    private void onStartTimer() {
        if (loginTimeCounter == null) {
            loginTimeCounter = new LoginTimeCounter();
        }
        // The counter drives btnGetSmsCode and calls back into this activity as its
        // LoginTimeCounterCallback.
        loginTimeCounter.onStartTimer(this, binding().btnGetSmsCode, this);
    }

    @Override
    public void okLoginBtn() {
        DataReportReq req = new DataReportReq();
        req.postRequest("loginButton" , "" , "");
        if (ClickUtils.isFastClick(1000)) {
            return;
        }
        // Checks run in order: agreement box, phone number, code; each failure shows its toast and
        // stops. The two format checks also refresh strPhoneNum and strSmsVerCode used by the
        // request.
        if(!binding().cbProtocol.isChecked()){
            ToastUtils.showSingleToast(this, R.string.please_agree_service);
            return;
        }
        if (!isPhoneNumAvailable()) {
            ToastUtils.showSingleToast(this, R.string.error_phone_num_check_fail);
            return;
        }
        if (!isSmsCodeAvailable()) {
            ToastUtils.showSingleToast(this, R.string.error_sms_code_check_fail);
            return;
        }
        if (userLoginReq == null) {
            userLoginReq = new SmsLoginReq();
        }
        // The request object is reused across taps; the result arrives in onSmsLoginReqComplete or
        // onSmsLoginReqFail.
        userLoginReq.postRequest(this, strPhoneNum, strSmsVerCode, this);
    }

    @Override
    public void okFastLogin() {
        // Only broadcasts the app message; mLoginManager is not used here.
        BroadcastMessageMgr.getMgr(this).sendAppMessage("UPDATE_INTENT_FASTLOGIN");
    }

    @Override
    public void checkRuleOne() {
        // The agreement pages open in H5Activity from a URL, so without a network only a toast is
        // shown.
        if(!NetStatusUtil.isNetworkAvailable()){
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return ;
        }
        H5Activity.start(SmsLoginActivity.this,"用户协议", NetworkConfig.USER_PROTOCOL());
    }

    @Override
    public void checkRuleTwo() {
        if(!NetStatusUtil.isNetworkAvailable()){
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return ;
        }
        H5Activity.start(SmsLoginActivity.this,"隐私政策", NetworkConfig.PRIVACY_POLICY());
    }

    @Override
    public void cleanphone() {
        binding().editPhoneNum.setText("");
    }

    @Override
    public void cleancode() {
        binding().editSmsVerCode.setText("");
    }

    @Override
    public boolean isPhoneNumAvailable() {
        // Stores the current text in strPhoneNum, which getSmsCode and okLoginBtn send.
        strPhoneNum = binding().editPhoneNum.getText().toString();
        return LoginCheckerUtil.isPhoneNumAvailable(strPhoneNum);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not close the screen; it only
        // hides progress and stops the countdown.
        hideProgress();
        if (loginTimeCounter != null) {
            loginTimeCounter.onStopTimer();
        }
    }

    @Override
    public void onSmsCodeReqComplete(DefaultResultBean defaultResultBean) {
        ToastUtils.showSingleToast(SmsLoginActivity.this, R.string.sms_send_success);
    }

    @Override
    public void onSmsCodeReqFail(String error) {
        ToastUtils.showSingleToast(SmsLoginActivity.this, R.string.sms_send_fail);
    }

    @Override
    public void onSmsLoginReqComplete(UserLoginResult userLoginResult) {
        hideProgress();
        onLoginSuccess();
    }

    private void onLoginSuccess() {
        // Five broadcasts let other parts of the app refresh their data now that a user is logged
        // in.
        BroadcastMessageMgr.getMgr(this).sendAppMessage("UPDATE_MINE_FRAGMENT_USER_MSG");
        BroadcastMessageMgr.getMgr(this).sendAppMessage("UPDATE_HUIYUAN_DATA");
        BroadcastMessageMgr.getMgr(this).sendAppMessage("UPDATE_TXT_VOICE_DATA");
        BroadcastMessageMgr.getMgr(this).sendAppMessage("UPDATE_TRANSCRIBER_DATA");
        BroadcastMessageMgr.getMgr(this).sendAppMessage("UPDATE_FILE_ITEM_DETAIL_DATA");
        ToastUtils.showSingleToast(SmsLoginActivity.this, R.string.login_success);
        if (loginTimeCounter != null) {
            loginTimeCounter.onStopTimer();
        }
        finish();
    }

    @Override
    public void onSmsLoginReqFail(String error) {
        // Failure keeps the screen and the running countdown, so the user can correct the code and
        // try again.
        hideProgress();
        ToastUtils.showSingleToast(SmsLoginActivity.this, R.string.sms_login_fail);
    }
}
