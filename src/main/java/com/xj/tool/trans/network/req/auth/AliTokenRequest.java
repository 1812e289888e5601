/*
 * Fetches an access token from the getToken endpoint and hands it to a caller-supplied callback.
 * requestAliToken builds a Retrofit service and receives the body as a raw string. It parses that
 * string with Gson into AliTokenResult on the IO thread, retries failures through DelayedRetry,
 * and delivers the outcome on the main thread. The callback is held through a WeakReference, so if
 * the caller has been collected the result is dropped without notice. isArgumentInvalid returns
 * false because the request takes no arguments.
 */
package com.xj.tool.trans.network.req.auth;

import android.util.Log;

import com.google.gson.Gson;
import com.xj.tool.trans.R;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.AliToken;
import com.xj.tool.trans.network.req.data.AliTokenResult;
import com.xj.tool.trans.network.tool.DelayedRetry;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public class AliTokenRequest extends BaseRequest {

    private final String TAG = "AliAccessTokenRequestV4";
    /**
     * Weak so that a pending request does not keep the caller alive; each delivery helper re-reads
     * it at the moment of delivery.
     */
    private WeakReference<AliAccessTokenReqCallback> mWeakReference = null;

    public AliTokenRequest(final AliAccessTokenReqCallback callback) {
        mWeakReference = new WeakReference<>(callback);
    }

    public void requestAliToken(){
        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        MyService service = retrofit.create(MyService.class);
        Observable<String> observable = service.postRequest();
        // Parsing runs inside map, so malformed JSON raises an error that goes first to retryWhen
        // and, once retries end, to onError.
        observable.map(result -> {
            Gson gson = new Gson();
            AliTokenResult beans = gson.fromJson(result, AliTokenResult.class);
            return beans;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new DelayedRetry(3, 1500, TAG))
                .subscribe(new Observer<AliTokenResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AliTokenResult bean) {
                        // A parsed body whose success flag is false is reported with the
                        // empty-token message, not the network-error message.
                        if (bean.isSuccess()) {
                            Log.e("check_time", "time:" + System.currentTimeMillis());
                            onAliAccessTokenReqSuccess(bean.getData());
                        } else {
                            onAliAccessTokenReqError(mAppContext.getString(R.string.req_access_token_is_empty));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only after DelayedRetry gives up; every failure, parse errors
                        // included, becomes the same network-error text.
                        onAliAccessTokenReqError(mAppContext.getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Both delivery helpers drop the result when the callback has already been garbage-collected.
     */
    private void onAliAccessTokenReqError(String errorMsg) {
        AliAccessTokenReqCallback callback = mWeakReference.get();
        if (callback != null) {
            callback.onAliAccessTokenReqError(errorMsg);
        }
    }

    private void onAliAccessTokenReqSuccess(AliToken bean) {
        AliAccessTokenReqCallback callback = mWeakReference.get();
        if (callback != null) {
            callback.onAliAccessTokenReqSuccess(bean);
        }
    }

    private interface MyService {
        @GET("tool/v1/index/getToken")
        Observable<String> postRequest();
    }


    /**
     * Serialises an empty LinkedHashMap, which gives the JSON body {}, and wraps it with a UTF-8
     * JSON media type.
     */
    private RequestBody params() {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }

    public interface AliAccessTokenReqCallback {
        void onAliAccessTokenReqSuccess(AliToken bean);

        void onAliAccessTokenReqError(String errorMsg);
    }
}
