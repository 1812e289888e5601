/*
 * Performs a login without credentials through a parameterless GET and parses the reply into
 * UserLoginResult. On success, it stores the returned login token and user id in UserManage before
 * notifying the callback. The network call and parsing run on an IO thread, while onNext, onError,
 * the storage step and the callbacks run on the Android main thread. A non-200 code and a network
 * or parse error each report their own fixed message to onNodataReqFail.
 */
package com.xj.tool.trans.network.req.smslogin;

import com.google.gson.Gson;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.UserLoginResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public class NodataLoginReq extends BaseRequest {

    private NodataLoginReq.NodataLoginReqCallback callback;
    private String tag = NodataLoginReq.class.getSimpleName();

    public void postRequest(NodataLoginReq.NodataLoginReqCallback cb) {
        callback = cb;
        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        MyService service = retrofit.create(MyService.class);
        Observable<String> feedData = service.postRequest();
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
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                onNodataReqComplete(bean);
                            } else {
                                    // Any non-200 code reports a fixed message; the server's
                                    // message is not passed on.
                                    onNodataReqFail("无状态登录失败");
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport failure, malformed JSON or an empty body.
                        onNodataReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void onNodataReqComplete(UserLoginResult bean) {
        // Saving the token and id comes before the callback, so code in onNodataComplete that
        // issues further requests already sees the new credentials. This requires data to be
        // non-null whenever the code is 200.
        UserManage.ins().saveToken(bean.getData().getLoginToken());
        UserManage.ins().saveUserId(bean.getData().getId());
        if (null != callback) {
            callback.onNodataComplete(bean);
        }
    }

    private void onNodataReqFail(String error) {
        if (null != callback) {
            callback.onNodataReqFail(error);
        }
    }

    private interface MyService {

        @GET("tool/v1/user/loginNoState")
        Observable<String> postRequest();
    }

    public interface NodataLoginReqCallback {
        void onNodataComplete(UserLoginResult defaultResultBean);
        void onNodataReqFail(String msg);
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
