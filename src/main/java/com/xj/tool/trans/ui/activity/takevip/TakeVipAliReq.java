/*
 * Sends a form-encoded POST to the VIP activation endpoint with the plan type, plan ID, coupon
 * flag and a signature string, then reports the string in the response's data field through
 * TakeVipReqCallback. postRequest parses the body with Gson into VipResultBean, switches to the
 * main thread, and the private helpers forward success or a fixed error message to the stored
 * callback. It shares its endpoint and fields with TakeVipWxReq and differs in the result type it
 * parses.
 */
package com.xj.tool.trans.ui.activity.takevip;

import com.google.gson.Gson;
import com.xj.tool.trans.network.common.CommonHttpRequestParams;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class TakeVipAliReq extends BaseRequest {

    private String tag = "TakeVipReq";

    private TakeVipReqCallback callback;

    /**
     * Each call overwrites callback, so a response from an earlier call still in flight is
     * delivered to the latest listener.
     */
    public void postRequest(String type, String vipId, String isUseCoupons, TakeVipReqCallback callback) {
        this.callback = callback;
        // The common parameters pass through sortMapByValues, whose String result fills the
        // signstr field.
        initRetrofit(NetworkConfig.BASE_URL())
                .create(MyService.class)
                .postRequest(type, vipId, isUseCoupons, CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()))
                .map(s -> new Gson().fromJson(s, VipResultBean.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipResultBean result) {
                        // hideProgress is called in both onNext and onError so it runs however the
                        // request ends.
                        hideProgress();
                        if (result != null) {
                            if (200 == result.getCode()) {
                                onTakeVipAliReqComplete(result.getData());
                            } else {
                                // Non-200 codes are reported as 请求失败, while transport and Gson
                                // parse errors reach onError and become 网络异常.
                                onTakeAliVipReqFail("请求失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        onTakeAliVipReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private interface MyService {
        @FormUrlEncoded
        @POST("tool/v1/vip/activeVip")
        Observable<String> postRequest(@Field("type") String type, @Field("vipId") String vipId, @Field("isUseCoupons") String isUseCoupons, @Field("signstr") String signstr);
    }

    private void onTakeVipAliReqComplete(String bean) {
        if (callback != null) {
            callback.onTakeVipAliReqComplete(bean);
        }
    }

    private void onTakeAliVipReqFail(String error) {
        if (callback != null) {
            callback.onTakeAliVipReqFail(error);
        }
    }

    public interface TakeVipReqCallback {
        void onTakeVipAliReqComplete(String bean);
        void onTakeAliVipReqFail(String error);
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
