/*
 * Calls the getCoupons endpoint on the base URL, parses the string body into a DefaultResultBean
 * with Gson, and reports to a GetCouponsOkCallback on the main thread. Code 200 counts as success
 * and any other code as failure. A transport or parsing error is reported as a network failure.
 */
package com.xj.tool.trans.network.req.activevip;

import com.google.gson.Gson;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;

public class GetCouponsOkReq extends BaseRequest {
    private String tag = "GetCouponsOkReq";
    private GetCouponsOkReq.GetCouponsOkCallback callback;

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }

    /**
     * The callback field is overwritten on each call. If two requests overlap, both results go to
     * the callback passed last.
     */
    public void postRequest(GetCouponsOkReq.GetCouponsOkCallback callback) {
        this.callback = callback;
        MyService service = initRetrofit(NetworkConfig.BASE_URL()).create(MyService.class);
        // subscribeOn moves the request and the Gson map onto the io scheduler; only the Observer
        // runs on the main thread. If Gson returns null, RxJava's map rejects it and the failure
        // arrives in onError rather than onNext.
        service.postRequest()
                .map(s -> new Gson().fromJson(s, DefaultResultBean.class))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResultBean>() {
                    // The Disposable is not kept, so this request cannot be cancelled from here,
                    // and the callback stays referenced until the call finishes.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DefaultResultBean bean) {
                        if (bean != null) {
                            int code = bean.getCode();
                            // Example: code 200 calls onCouponsOkReqComplete with the bean; code
                            // 500 calls onCouponsOkReqFail with the claim-failed message.
                            if (200 == code) {
                                onCouponsOkComplete(bean);
                            } else {
                                onCouponsOkReqFail("领取优惠券失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures, HTTP errors and a body Gson cannot parse all get the
                        // same message here.
                        onCouponsOkReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onCouponsOkComplete(DefaultResultBean s) {
        if (callback != null) {
            callback.onCouponsOkReqComplete(s);
        }
    }

    private void onCouponsOkReqFail(String msg) {
        if (callback != null) {
            callback.onCouponsOkReqFail(msg);
        }
    }


    /**
     * Returns the raw body as a String; parsing is done by the map step in postRequest, not by
     * Retrofit.
     */
    private interface MyService {
        @GET("tool/v1/vip/getCoupons")
        Observable<String> postRequest();
    }

    public interface GetCouponsOkCallback {
        void onCouponsOkReqComplete(DefaultResultBean s);

        void onCouponsOkReqFail(String msg);
    }
}
