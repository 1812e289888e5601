/*
 * Fetches the list of supported translation languages and hands it to a caller-supplied callback.
 * requestLanguageList sends a GET with no parameters and parses the JSON body into
 * LanguageListResult; parsing happens on the io scheduler and the callback runs on the main
 * thread. The callback is held only through a WeakReference, so delivery is skipped if it has been
 * collected. A successful reply passes its data list to onLanguageListReqSuccess. A reply whose
 * isSuccess is false is dropped without calling the callback. Network and parse errors report the
 * network_error string resource.
 */
package com.xj.tool.trans.network.req.translate;

import com.google.gson.Gson;
import com.xj.tool.trans.R;
import com.xj.tool.trans.data.bean.LanguageItem;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.LanguageListResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.GET;

/**
 * 获取语言列表 请求
 */
public class LanguageListRequest extends BaseRequest {
    private final String TAG = "LanguageListRequest";
    /**
     * A weak reference keeps a pending request from holding the callback, often a screen, in
     * memory; a reply that arrives after collection is discarded.
     */
    private WeakReference<LanguageListReqCallback> mWeakReference;

    public LanguageListRequest(final LanguageListReqCallback callback) {
        mWeakReference = new WeakReference<>(callback);
    }

    public void requestLanguageList() {
        initRetrofit(NetworkConfig.BASE_URL()).create(MyService.class)
                .postRequest()
                .map(data -> new Gson().fromJson(data, LanguageListResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LanguageListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final LanguageListResult result) {
                        if(result.isSuccess()) {
                            onLanguageListReqSuccess(result.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is read from string resources only when an error occurs,
                        // through the application context that BaseRequest provides.
                        onLanguageListReqError(mAppContext.getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onLanguageListReqError(String errorMsg) {
        // get() is read once into a local so that the null check and the call act on the same
        // object, even if collection happens in between.
        LanguageListReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onLanguageListReqError(errorMsg);
        }
    }

    private void onLanguageListReqSuccess(List<LanguageItem> languageItems) {
        LanguageListReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onLanguageListReqSuccess(languageItems);
        }
    }

    private interface MyService {
        /**
         * Despite its method name, this issues an HTTP GET with no query or body.
         */
        @GET("tool/v1/translate/getLanguageList")
        Observable<String> postRequest();
    }


    /**
     * Serialises an empty LinkedHashMap, so the body is the JSON text {} with a utf-8 JSON media
     * type.
     */
    private RequestBody params() {
        Map<String, String> postParams = new LinkedHashMap<String, String>();
        String json = new Gson().toJson(postParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return body;
    }

    @Override
    protected boolean isArgumentInvalid() {
        // Returns false unconditionally; there are no arguments to check.
        return false;
    }

    /**
     * Implemented by the caller. Both methods are called on the main thread.
     */
    public interface LanguageListReqCallback {
        void onLanguageListReqSuccess(List<LanguageItem> languageItems);
        void onLanguageListReqError(String errorMsg);
    }
}
