/*
 * Fetches home banner data with a parameterless GET, parses the JSON body into BannerDataResult
 * and reports the outcome to a HomeBannerCallback. postRequest stores the callback, builds the
 * Retrofit service and subscribes a pipeline. The request and parsing run on an IO thread, and
 * results are delivered on the Android main thread. Code 200 goes to onHomeBannerComplete; any
 * other code, a transport error or a parse error goes to onHomeBannerReqFail, which carries no
 * message.
 */
package com.xj.tool.trans.network.req.homepage;

import com.google.gson.Gson;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.BannerDataResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public class HomeBannerReq extends BaseRequest {

    /**
     * Replaced on every postRequest call, so overlapping calls on one instance all report to the
     * latest callback. A null callback just suppresses reporting.
     */
    private HomeBannerReq.HomeBannerCallback callback;
    private String tag = HomeBannerReq.class.getSimpleName();

    public void postRequest(HomeBannerReq.HomeBannerCallback cb) {
        callback = cb;
        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        MyService service = retrofit.create(MyService.class);
        Observable<String> feedData = service.postRequest();
        // The Observable is cold, so nothing is sent until subscribe runs. If Gson throws on
        // malformed JSON, or returns null for an empty body (which RxJava 2's map rejects), the
        // result reaches onError rather than onNext.
        feedData
                .map(mJson -> {
                    BannerDataResult preTokenBean = new Gson().fromJson(mJson, BannerDataResult.class);
                    return preTokenBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerDataResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BannerDataResult bean) {
                        if (bean != null) {
                            // Only an exact code of 200 counts as success; for example, a parsed
                            // code of 500 takes the failure path.
                            if (200 == bean.getCode()) {
                                onHomeBannerReqComplete(bean);
                            } else {
                                onHomeBannerReqFail();
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        onHomeBannerReqFail();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void onHomeBannerReqComplete(BannerDataResult bean) {
        if (null != callback) {
            callback.onHomeBannerComplete(bean);
        }
    }

    private void onHomeBannerReqFail() {
        if (null != callback) {
            callback.onHomeBannerReqFail();
        }
    }

    private interface MyService {

        @GET("tool/v1/home/index")
        Observable<String> postRequest();
    }

    public interface HomeBannerCallback {
        void onHomeBannerComplete(BannerDataResult modeBaiDuAiDoAssistantTokenCodeBean);
        void onHomeBannerReqFail();
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
