/*
 * Asks the server to send an SMS verification code to a mobile number, using a GET that carries
 * the number as the mobile query parameter, and reports the result to a SmsCodeReqCallback. The
 * request and the Gson parsing into DefaultResultBean run on an IO thread, and the callback fires
 * on the Android main thread. Unlike the form and multipart requests, no signstr is attached. Code
 * 200 reports the whole bean; any other code forwards the server's own message, while network and
 * parse errors report a fixed string.
 */
package com.xj.tool.trans.network.req.smslogin;

import com.google.gson.Gson;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class GetSmsCodeReq extends BaseRequest {

    private GetSmsCodeReq.SmsCodeReqCallback callback;
    private String tag = GetSmsCodeReq.class.getSimpleName();

    /**
     * mobile is sent as given, with no format check; if it is null, Retrofit leaves the query
     * parameter out.
     */
    public void postRequest(String mobile, GetSmsCodeReq.SmsCodeReqCallback cb) {
        callback = cb;
        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        MyService service = retrofit.create(MyService.class);
        Observable<String> feedData = service.postRequest(mobile);
        feedData
                .map(mJson -> {
                    DefaultResultBean preTokenBean = new Gson().fromJson(mJson, DefaultResultBean.class);
                    return preTokenBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DefaultResultBean bean) {
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                onSmsVerCodeSafeReqComplete(bean);
                            } else {
                                // Passes on the server's message text, which may be null if the
                                // JSON has no message field.
                                onSmsVerCodeSafeReqFail(bean.getMessage());
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses a fixed string because there is no server message when the call or
                        // the parsing fails.
                        onSmsVerCodeSafeReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void onSmsVerCodeSafeReqComplete(DefaultResultBean bean) {
        if (null != callback) {
            callback.onSmsCodeReqComplete(bean);
        }
    }

    private void onSmsVerCodeSafeReqFail(String error) {
        if (null != callback) {
            callback.onSmsCodeReqFail(error);
        }
    }

    private interface MyService {

        @GET("tool/v1/user/loginCode")
        Observable<String> postRequest(@Query("mobile") String mobile);
    }

    public interface SmsCodeReqCallback {
        void onSmsCodeReqComplete(DefaultResultBean defaultResultBean);
        void onSmsCodeReqFail(String msg);
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
