/*
 * Asks the backend to cancel the current user's account through the accountCancel GET endpoint and
 * relays the answer to a callback. postRequest keeps the callback in a field and parses the string
 * body into DefaultResultBean on the IO thread. On the main thread, code 200 goes to
 * onCancelReqComplete and any other code goes to onCancelReqFail with the server's message.
 * Transport and parse errors produce a fixed network-error text, and there is no retry.
 */
package com.xj.tool.trans.network.req.exitlogin;

import com.google.gson.Gson;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public class CancelLoginReq extends BaseRequest {
    private String tag="CancelLoginReq";
    /**
     * A strong reference that stays set after the response, so the caller is retained as long as
     * this request object is.
     */
    private CancelLoginReqCallback callback;
    public void postRequest(CancelLoginReqCallback callback) {
        this.callback=callback;
        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        CancelLoginReq.MyService myService = retrofit.create(CancelLoginReq.MyService.class);
        Observable<String> observable = myService.postRequest();
        observable.map(result -> {
            Gson gson = new Gson();
            DefaultResultBean beans = gson.fromJson(result, DefaultResultBean.class);
            return beans;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DefaultResultBean result) {
                        // A null parsed body triggers no callback at all.
                        if (result != null) {
                            if (200 == (result.getCode())) {
                                onCancelLoginReqComplete(result);
                            } else {
                                // The server's message is forwarded unchanged, whereas the
                                // network-error path uses a fixed string.
                                onCancelLoginReqFail(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onCancelLoginReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onCancelLoginReqComplete(DefaultResultBean result) {
        if (callback != null) {
            callback.onCancelReqComplete(result);
        }
    }

    private void onCancelLoginReqFail(String msg) {
        if (callback != null) {
            callback.onCancelReqFail(msg);
        }
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }

    private interface MyService {
        /**
         * The request carries no parameters of its own.
         */
        @GET("tool/v1/user/accountCancel")
        Observable<String> postRequest();
    }

    public interface CancelLoginReqCallback {
        void onCancelReqFail(String msg);

        void onCancelReqComplete(DefaultResultBean result);
    }
}
