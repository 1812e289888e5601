/*
 * Exchanges a one-key login access token for a user session by posting it to the login endpoint,
 * together with a fixed login channel, the stored coupon data and a signature string. The JSON
 * reply is parsed on the IO thread and handled on the main thread. A code of 200 stores the token,
 * user id, login status and VIP flag, broadcasts update messages and then notifies the callback;
 * any other outcome reports a failure. The activity and callback passed to postRequest are kept in
 * fields that the private completion handlers read later.
 */
package com.xj.tool.trans.network.req.alilogin;

import android.app.Activity;

import com.google.gson.Gson;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.network.common.CommonHttpRequestParams;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.UserLoginResult;
import com.xj.tool.trans.tool.BroadcastMessageMgr;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class OneKeyLoginReq extends BaseRequest {

    private String tag = "OneKeyLoginReq";

    private Activity activity;

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }

    /**
     * Overwritten by every postRequest call, so a reply to an earlier request reaches the most
     * recently supplied callback.
     */
    private OneKeyLoginReqCallback callback;



    public void postRequest(Activity activit,String accesstoken,final OneKeyLoginReqCallback callback) {
        this.callback = callback;
        this.activity = activit;
        OneKeyLoginReq.MyService service = initRetrofit(NetworkConfig.BASE_URL()).create(OneKeyLoginReq.MyService.class);
        // signstr is built from the common request parameters after sortMapByValues has ordered
        // them, and loginChannel is always sent as "2".
        Observable<String> observable = service.postRequest(accesstoken,
                "2", Profile.get(activit).getCouponsData(),
                CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()));
        observable.map(s ->
                new Gson().fromJson(s, UserLoginResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("正在请求登录，请稍候...");
                    }

                    @Override
                    public void onNext(UserLoginResult bean) {
                        hideProgress();
                        if (bean != null) {
                            int code = bean.getCode();
                            // Only code 200 counts as success. Any other code, for example 401, is
                            // passed on as the text "401", while a null result is reported with an
                            // empty message.
                            if (200 == code) {
                                onOneKeyLoginReqComplete(bean);
                            } else {
                                onOneKeyLoginReqFail("" + code);
                            }
                        } else {
                            onOneKeyLoginReqFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and JSON parse exceptions both end up here. The
                        // progress dialog is hidden first, and the failure is then reported with
                        // an empty message.
                        hideProgress();
                        onOneKeyLoginReqFail("");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private interface MyService {
        @FormUrlEncoded
        @POST("tool/v1/user/login")
        Observable<String> postRequest(@Field("accessCode") String accesstoken, @Field("loginChannel") String loginChannel, @Field("couponsId") String couponsId,
                                       @Field("signstr") String signstr);
    }

    public interface OneKeyLoginReqCallback {
        void onOneKeyLoginReqComplete(UserLoginResult bean);

        void onOneKeyLoginReqFail(String errorMsg);
    }

    /**
     * Saves the session before the broadcasts go out, so any receiver that reads the stored token,
     * user id or VIP flag sees the new values; the caller's callback runs last.
     */
    private void onOneKeyLoginReqComplete(UserLoginResult bean) {
        UserManage.ins().saveToken(bean.getData().getLoginToken());
        UserManage.ins().saveUserId(bean.getData().getId());
        ProfileApp.getInstance().setEnLoginStatus(1);
        // An isVip of "0" maps to 0 and "1" maps to 1; any other value leaves the app's current
        // VIP setting unchanged.
        if(bean.getData().getIsVip().equals("0")){
            ProfileApp.getInstance().setIsVip(0);
        }else if(bean.getData().getIsVip().equals("1")){
            ProfileApp.getInstance().setIsVip(1);
        }
        BroadcastMessageMgr.getMgr(activity).sendAppMessage("UPDATE_MINE_FRAGMENT_USER_MSG");
        BroadcastMessageMgr.getMgr(activity).sendAppMessage("UPDATE_HUIYUAN_DATA");
        BroadcastMessageMgr.getMgr(activity).sendAppMessage("UPDATE_TXT_VOICE_DATA");
        BroadcastMessageMgr.getMgr(activity).sendAppMessage("UPDATE_TRANSCRIBER_DATA");
        BroadcastMessageMgr.getMgr(activity).sendAppMessage("UPDATE_FILE_ITEM_DETAIL_DATA");

        if (callback != null) {
            callback.onOneKeyLoginReqComplete(bean);
        }
    }

    /**
     * Failures go only to the callback, and no stored session state is changed.
     */
    private void onOneKeyLoginReqFail(String errorMsg) {
        if (callback != null) {
            callback.onOneKeyLoginReqFail(errorMsg);
        }
    }
}
