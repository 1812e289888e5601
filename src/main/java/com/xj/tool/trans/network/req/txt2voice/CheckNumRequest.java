/*
 * Verifies a person's identity by matching a card number against a real name. requestCheckNum
 * form-posts both values to the idcheck endpoint, using a Retrofit instance built by
 * initCheckRetrofit on the separate check base URL. The reply is parsed into CheckNumResult and
 * judged on the main thread. The callback receives the CardInfo only when error_code is 0 and the
 * nested result says isIsok; every other reply gets the same failure message.
 */
package com.xj.tool.trans.network.req.txt2voice;

import com.google.gson.Gson;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.CardInfo;
import com.xj.tool.trans.network.req.data.CheckNumResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 认证请求
 */
public class CheckNumRequest extends BaseRequest {
    private final String TAG = "CheckNumRequest";
    /**
     * Weak reference; if the caller is collected before the reply arrives, the outcome is
     * discarded.
     */
    private WeakReference<CheckNumReqCallback> mWeakReference;

    public CheckNumRequest(final CheckNumReqCallback callback) {
        mWeakReference = new WeakReference<>(callback);
    }


    /**
     *
     * @param cardNo   证件号码
     * @param realName 真实姓名
     */
    public void requestCheckNum(final String cardNo, String realName) {
        // Uses initCheckRetrofit with BASE_Check_URL rather than the BASE_URL used by the other
        // requests. Unlike the form posts to BASE_URL, no signstr is added.
        initCheckRetrofit(NetworkConfig.BASE_Check_URL()).create(MyService.class)
                .postRequest(cardNo, realName)
                .map(data -> new Gson().fromJson(data, CheckNumResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckNumResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final CheckNumResult result) {
                        // There are two levels of check. For example, error_code 0 with isIsok
                        // false, and error_code 10 for any reason, both end as "认证失败". The caller
                        // therefore cannot tell a mismatch from a service error.
                        if(result != null && result.getError_code() == 0) {
                            if(result.getResult().isIsok()) {
                                onCheckNumReqSuccess(result);
                            }else{
                                onCheckNumReqError("认证失败");
                            }
                        }else{
                            onCheckNumReqError("认证失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and Gson parse errors both produce this message. This
                        // is the only case the caller can tell apart from a failed match.
                        onCheckNumReqError("网络异常，认证失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onCheckNumReqError(String errorMsg) {
        CheckNumReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onCheckNumReqError(errorMsg);
        }
    }

    private void onCheckNumReqSuccess(CheckNumResult bean) {
        CheckNumReqCallback callback = mWeakReference.get();
        if(null != callback) {
            // Only the nested CardInfo is passed on, not the outer error code.
            callback.onCheckNumReqSuccess(bean.getResult());
        }
    }

    /**
     * The two values are sent as cardNo and realName form fields. There is no sign field for this
     * endpoint.
     */
    private interface MyService {
        @FormUrlEncoded
        @POST("idcheck/Post")
        Observable<String> postRequest(@Field("cardNo") String cardNo,
                                       @Field("realName") String realName
                                       );
    }


    @Override
    protected boolean isArgumentInvalid() {
        // Returns false unconditionally; cardNo and realName are sent without checks.
        return false;
    }

    /**
     * Both methods are called on the main thread.
     */
    public interface CheckNumReqCallback {
        void onCheckNumReqSuccess(CardInfo bean);
        void onCheckNumReqError(String error);
    }
}
