/*
 * Logs a user in with a mobile number and SMS code by POSTing a form that also carries the coupon
 * data kept in the Profile for the given Activity, a fixed loginChannel of "1" and the common
 * signstr. A progress dialog is shown in onSubscribe and hidden on both outcomes. On code 200, the
 * login token and user id are saved in UserManage, and the app-wide login status and VIP flag in
 * ProfileApp are updated before the callback runs. Other codes and errors report fixed messages.
 * Network work and parsing run on an IO thread, and onNext and onError run on the Android main
 * thread.
 */
package com.xj.tool.trans.network.req.smslogin;

import android.app.Activity;

import com.google.gson.Gson;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.network.common.CommonHttpRequestParams;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.UserLoginResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SmsLoginReq extends BaseRequest {
    private SmsLoginReq.SmsLoginReqCallback callback;
    private String tag = "GetSmsCodeReq";
    /**
     * Holds the Activity from the latest postRequest call; in this class it is only assigned,
     * because the coupon lookup uses the parameter directly.
     */
    private Activity activity;

    public void postRequest(Activity activity,String mobile, String smscode, SmsLoginReq.SmsLoginReqCallback cb) {
        callback = cb;
        this.activity = activity;
        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        MyService service = retrofit.create(MyService.class);
        // Profile.get(activity) is read on the calling thread when this line runs, so the coupon
        // value is fixed before the request starts.
        Observable<String> feedData = service.postRequest(mobile, smscode, Profile.get(activity).getCouponsData(),"1", CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()));
        feedData
                .map(mJson -> {
                    UserLoginResult preTokenBean = new Gson().fromJson(mJson, UserLoginResult.class);
                    return preTokenBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLoginResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that calls postRequest, not on the
                        // main-thread scheduler, because observeOn only moves downstream signals.
                        // For that reason, call postRequest from the main thread when it shows
                        // this dialog.
                        showProgressDialog("正在请求登录，请稍候...");
                    }

                    @Override
                    public void onNext(UserLoginResult bean) {
                        // Cleared before the code check, so the dialog closes for success, a
                        // non-200 code and, via onError, for failures.
                        hideProgress();
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                onSmsVerCodeSafeReqComplete(bean);
                            } else {
                                // Any non-200 code reports a fixed message; the server's message
                                // is not forwarded.
                                onSmsVerCodeSafeReqFail("验证码登录失败");
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        onSmsVerCodeSafeReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void onSmsVerCodeSafeReqComplete(UserLoginResult bean) {
        // Runs before the callback, so onSmsLoginReqComplete already sees the saved token and id.
        // This requires data to be present whenever the code is 200.
        UserManage.ins().saveToken(bean.getData().getLoginToken());
        UserManage.ins().saveUserId(bean.getData().getId());
        // Login status becomes 1 on every success. The VIP flag below is set only for the exact
        // strings "0" and "1"; any other value leaves the previous flag unchanged.
        ProfileApp.getInstance().setEnLoginStatus(1);
        if (bean.getData().getIsVip().equals("0")){
            ProfileApp.getInstance().setIsVip(0);
        }else if (bean.getData().getIsVip().equals("1")){
            ProfileApp.getInstance().setIsVip(1);
        }
        if (null != callback) {
            callback.onSmsLoginReqComplete(bean);
        }
    }

    private void onSmsVerCodeSafeReqFail(String error) {
        if (null != callback) {
            callback.onSmsLoginReqFail(error);
        }
    }

    private interface MyService {

        @FormUrlEncoded
        @POST("tool/v1/user/login")
        Observable<String> postRequest(@Field("mobile") String mobile, @Field("validateCode") String validateCode, @Field("couponsId") String couponsId, @Field("loginChannel") String loginChannel, @Field("signstr") String signstr);
    }

    public interface SmsLoginReqCallback {
        void onSmsLoginReqComplete(UserLoginResult defaultResultBean);
        void onSmsLoginReqFail(String msg);
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
