/*
 * Requests the user's home-page data by POSTing a form with a single signstr field built from the
 * common request parameters, and parses the reply into UserLoginResult. Pass a callback to
 * postRequest. The request and Gson parsing run on an IO thread, and the callback methods are
 * invoked on the Android main thread. Code 200 yields onHomePageReqComplete with the parsed bean.
 * A non-200 code yields onHomePageReqFail with a fixed user-info message, while a network, parse
 * or empty-body error yields it with a different fixed message, so the caller can tell the two
 * kinds of failure apart by the string.
 */
package com.xj.tool.trans.network.req.homepage;

import com.google.gson.Gson;
import com.xj.tool.trans.network.common.CommonHttpRequestParams;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.UserLoginResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class HomePageReq extends BaseRequest {

    /**
     * Overwritten on each call; when it is null, results are dropped without notice.
     */
    private HomePageReq.HomePageReqCallback callback;
    private String tag = HomePageReq.class.getSimpleName();

    public void postRequest(HomePageReq.HomePageReqCallback cb) {
        callback = cb;
        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        MyService service = retrofit.create(MyService.class);
        // signstr is the String that sortMapByValues produces from the common parameter map. It is
        // computed here, when postRequest runs, and not later when the cold Observable actually
        // sends the request.
        Observable<String> feedData = service.postRequest(CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()));
        feedData
                .map(mJson -> {
                    UserLoginResult preTokenBean = new Gson().fromJson(mJson, UserLoginResult.class);
                    return preTokenBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLoginResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserLoginResult bean) {
                        // In practice the bean is non-null here, because RxJava 2's map turns a
                        // null mapper result into onError.
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                onHomePageCodeReqComplete(bean);
                            } else {
                                onHomePageCodeReqFail("用户信息获取失败");
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        onHomePageCodeReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void onHomePageCodeReqComplete(UserLoginResult bean) {
        if (null != callback) {
            callback.onHomePageReqComplete(bean);
        }
    }

    private void onHomePageCodeReqFail(String error) {
        if (null != callback) {
            callback.onHomePageReqFail(error);
        }
    }

    private interface MyService {

        @FormUrlEncoded
        @POST("tool/v1/user/homepage")
        Observable<String> postRequest(@Field("signstr") String signStr);
    }

    public interface HomePageReqCallback {
        void onHomePageReqComplete(UserLoginResult bean);
        void onHomePageReqFail(String error);
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
