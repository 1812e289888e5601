/*
 * Sends the same form-encoded VIP activation POST as TakeVipAliReq, with plan type, plan ID,
 * coupon flag and a signature string, but parses the body into VipWxResultBean and hands its WxReq
 * data to TakeVipReqCallback. postRequest runs the call and the Gson parse off the main thread,
 * then observes on the main thread, where the private helpers forward success or a fixed error
 * message to the stored callback.
 */
package com.xj.tool.trans.ui.activity.takevip;

import com.google.gson.Gson;
import com.xj.tool.trans.network.common.CommonHttpRequestParams;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.WxReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class TakeVipWxReq extends BaseRequest {

    private String tag = "TakeVipReq";

    private TakeVipReqCallback callback;

    /**
     * callback is replaced on every call, so overlapping requests all report to the most recent
     * listener.
     */
    public void postRequest(String type, String vipId, String isUseCoupons, TakeVipReqCallback callback) {
        this.callback = callback;
        // signstr carries the common parameters after sortMapByValues turns them into one string.
        initRetrofit(NetworkConfig.BASE_URL())
                .create(TakeVipWxReq.MyService.class)
                .postRequest(type, vipId, isUseCoupons, CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()))
                .map(s -> new Gson().fromJson(s, VipWxResultBean.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipWxResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipWxResultBean result) {
                        // hideProgress runs first in both onNext and onError, before the callback
                        // fires.
                        hideProgress();
                        if (result != null) {
                            // Only code 200 passes data on; any other code yields 请求失败, and
                            // network or parse errors yield 网络异常.
                            if (200 == result.getCode()) {
                                onTakeWxComplete(result.getData());
                            } else {
                                onTakeWxVipReqFail("请求失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        onTakeWxVipReqFail("网络异常");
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

    private void onTakeWxComplete(WxReq bean) {
        if (callback != null) {
            callback.onTakeWxComplete(bean);
        }
    }

    private void onTakeWxVipReqFail(String error) {
        if (callback != null) {
            callback.onTakeWxVipReqFail(error);
        }
    }

    /**
     * This interface shares the name TakeVipReqCallback with the one in TakeVipAliReq, so code
     * outside either class must qualify or import the right one.
     */
    public interface TakeVipReqCallback {
        void onTakeWxComplete(WxReq bean);
        void onTakeWxVipReqFail(String error);
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
