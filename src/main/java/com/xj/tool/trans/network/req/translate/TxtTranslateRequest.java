/*
 * Translates a piece of text into the language with the given id. requestTranslate form-posts the
 * text, the language id and a sign string to the translate endpoint and parses the JSON reply into
 * TxtTranslateResult. If a network or parse error occurs, DelayedRetry is asked whether to run the
 * request again before any error reaches the Observer. A successful result passes only its
 * translated string to a weakly held callback. A missing or unsuccessful result, or a final error,
 * passes a fixed message instead.
 */
package com.xj.tool.trans.network.req.translate;

import com.google.gson.Gson;
import com.xj.tool.trans.network.common.CommonHttpRequestParams;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.TxtTranslateResult;
import com.xj.tool.trans.network.tool.DelayedRetry;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 文本翻译 请求
 */
public class TxtTranslateRequest extends BaseRequest {
    private final String TAG = "TxtTranslateRequest";
    /**
     * Weakly held so that an in-flight translation does not keep the caller alive; if the caller
     * has been collected, results are dropped.
     */
    private WeakReference<TxtTranslateReqCallback> mWeakReference;

    public TxtTranslateRequest(final TxtTranslateReqCallback callback) {
        mWeakReference = new WeakReference<>(callback);
    }


    /**
     *
     * @param text   转换文本
     * @param languageId 转换到的种类
     */
    public void requestTranslate(final String text, int languageId) {
        // The sign string is computed once, when requestTranslate is called, so any retry resends
        // the same signstr value.
        initRetrofit(NetworkConfig.BASE_URL()).create(MyService.class)
                .postRequest(text, languageId, CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()))
                .map(data -> new Gson().fromJson(data, TxtTranslateResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new DelayedRetry(3, 1500, "TxtTranslateRequest"))
                .subscribe(new Observer<TxtTranslateResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final TxtTranslateResult result) {
                        // A reply that parses but is not successful gets the plain
                        // translation-failed message. This separates server-side refusals from the
                        // network message used in onError.
                        if(result != null && result.isSuccess()) {
                            onTranslateReqSuccess(result);
                        }else{
                            onTranslateReqError("翻译失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onTranslateReqError("网络异常，翻译失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onTranslateReqError(String errorMsg) {
        TxtTranslateReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onTranslateReqError(errorMsg);
        }
    }

    /**
     * Only getData, the translated text, is handed on; the rest of the result object stays here.
     */
    private void onTranslateReqSuccess(TxtTranslateResult bean) {
        TxtTranslateReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onTranslateReqSuccess(bean.getData());
        }
    }

    /**
     * Form-encoded POST; languageId is sent as an int field and signstr as the last field.
     */
    private interface MyService {
        @FormUrlEncoded
        @POST("tool/v1/translate/commit")
        Observable<String> postRequest(@Field("text") String text,
                                       @Field("languageId") int languageId,
                                       @Field("signstr") String signstr);
    }


    @Override
    protected boolean isArgumentInvalid() {
        // Returns false unconditionally; text and languageId are sent without checks.
        return false;
    }

    /**
     * onTranslateReqSuccess receives the translated text as a plain String.
     */
    public interface TxtTranslateReqCallback {
        void onTranslateReqSuccess(String bean);
        void onTranslateReqError(String error);
    }
}
