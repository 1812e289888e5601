/*
 * Logs the user back in with the user id and token already saved, and refreshes the login state
 * from the server's reply. postRequest posts these values as a form to the login endpoint. It also
 * sends the coupon data from Profile, a fixed login channel of "0" and a sign string built from
 * the common parameters. The JSON reply is parsed with Gson before it reaches the Observer on the
 * main thread. A progress dialog is shown when the Observer subscribes and hidden once a reply or
 * an error arrives. A code of 200 saves the new credentials and VIP flag and then calls the
 * callback's success method; any other code, or any error, calls its failure method.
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class TokenLoginReq  extends BaseRequest {

    private String tag = "GetSmsCodeReq";
    /**
     * Replaced on every postRequest call, so a reply to an earlier call still in flight is
     * reported to the latest callback.
     */
    private TokenLoginReqCallback callback;
    private Activity activity;

    public void postRequest(final Activity activity, final TokenLoginReqCallback callback) {
        this.callback = callback;
        this.activity = activity;
        // Because subscribeOn affects the whole upstream chain, both the HTTP call and the Gson
        // parsing in map run on the io scheduler. Only the Observer methods below run on the main
        // thread.
        initRetrofit(NetworkConfig.BASE_URL()).create(MyService.class)
                .postRequest(UserManage.ins().getUserId(),UserManage.ins().getToken(), Profile.get(activity).getCouponsData()  , "0", CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()))
                .map(data -> new Gson().fromJson(data, UserLoginResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("正在请求登录，请稍候...");
                    }

                    @Override
                    public void onNext(final UserLoginResult bean) {
                        hideProgress();
                        if(bean != null) {
                            // Only code 200 counts as success. Any other code, for example 401,
                            // goes to the failure path with the token-login-failed message, even
                            // though the request itself went through.
                            if(200 ==  bean.getCode()) {
                                onTokenReqComplete(bean);
                            }else{
                                onTokenCodeReqFail("token登录失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection failures end up here, and so does a Gson parse exception
                        // thrown inside map. Both get the same network-error message.
                        hideProgress();
                        onTokenCodeReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



    /**
     * The token and user id are saved before the callback runs, so a callback that reads
     * UserManage already sees the new values.
     */
    private void onTokenReqComplete(UserLoginResult bean) {
        UserManage.ins().saveToken(bean.getData().getLoginToken());
        UserManage.ins().saveUserId(bean.getData().getId());
        ProfileApp.getInstance().setEnLoginStatus(1);
        // isVip is a string. "0" sets VIP to 0 and "1" sets it to 1; any other value leaves the
        // app's current VIP status as it was.
        if(bean.getData().getIsVip().equals("0"))
            ProfileApp.getInstance().setIsVip(0);
        else if(bean.getData().getIsVip().equals("1"))
            ProfileApp.getInstance().setIsVip(1);

        // The callback passed to postRequest may be null; if so, the state above is still saved
        // but nobody is notified.
        if(callback != null) {
            callback.onTokenReqComplete(bean);
        }
    }

    private void onTokenCodeReqFail(String errorTips) {
        if(callback != null) {
            callback.onTokenReqFail(errorTips);
        }
    }

    /**
     * Retrofit builds the form body from these annotations. signstr carries the sorted common
     * parameters produced in postRequest.
     */
    private interface MyService {
        @FormUrlEncoded
        @POST("tool/v1/user/login")
        Observable<String> postRequest(@Field("userId") String userId,
                                       @Field("token") String token,
                                       @Field("couponsId") String couponsId,
                                       @Field("loginChannel") String loginChannel,
                                       @Field("signstr") String signstr
        );
    }

    @Override
    protected boolean isArgumentInvalid() {
        // Returns false unconditionally; this request checks no arguments.
        return false;
    }


    /**
     * Both methods are called on the main thread. A failure passes a short message string meant to
     * be shown to the user.
     */
    public interface TokenLoginReqCallback {
        void onTokenReqComplete(UserLoginResult bean);
        void onTokenReqFail(String errorTips);
    }
}
