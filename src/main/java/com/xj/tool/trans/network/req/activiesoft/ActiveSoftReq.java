/*
 * Sends a GET to the activeSoft endpoint on the configured base URL and parses the JSON reply into
 * an ActiveSoftResult. The request runs on the IO scheduler, and its result is delivered on the
 * main thread to an observer whose handlers take no action.
 */
package com.xj.tool.trans.network.req.activiesoft;

import com.google.gson.Gson;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.ActiveSoftResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;

public class ActiveSoftReq extends BaseRequest {

    private String tag = "ActiveSoftReq";


    @Override
    protected boolean isArgumentInvalid() {
        // Always false, since this request has no arguments to check.
        return false;
    }


    public void postRequest() {
        ActiveSoftReq.MyService service = initRetrofit(NetworkConfig.BASE_URL()).create(ActiveSoftReq.MyService.class);
        Observable<String> observable = service.postRequest();
        // Gson parsing happens inside map, so it runs on the IO thread chosen by subscribeOn, and
        // a parse exception would arrive at onError rather than onNext.
        observable.map(s -> new Gson().fromJson(s, ActiveSoftResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActiveSoftResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ActiveSoftResult bean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private interface MyService {
        @GET("tool/v1/index/activeSoft")
        Observable<String> postRequest();
    }
}
