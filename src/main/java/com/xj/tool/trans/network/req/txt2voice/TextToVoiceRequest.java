/*
 * Asks the server to turn text into speech, with voice, volume, speech-rate and background-music
 * settings. requestText2Voice form-posts the values, unchanged, to the synthesize endpoint, adding
 * a sign string built from the common parameters. The JSON reply is parsed into TextToVoiceResult
 * on the io scheduler and checked on the main thread. A successful reply passes its
 * TextToVoiceInfo to a weakly held callback. A missing or unsuccessful reply passes a
 * synthesis-failed message, and network or parse errors pass a network message.
 */
package com.xj.tool.trans.network.req.txt2voice;

import com.google.gson.Gson;
import com.xj.tool.trans.network.common.CommonHttpRequestParams;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.TextToVoiceInfo;
import com.xj.tool.trans.network.req.data.TextToVoiceResult;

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
 * 文本转语音 请求
 */
public class TextToVoiceRequest extends BaseRequest {
    private final String TAG = "TxtTranslateRequest";
    /**
     * Weakly held so that a long synthesis call does not keep the caller alive; results are
     * dropped once it is collected.
     */
    private WeakReference<TextToVoiceReqCallback> mWeakReference;

    public TextToVoiceRequest(final TextToVoiceReqCallback callback) {
        mWeakReference = new WeakReference<>(callback);
    }


    /**
     *
     * @param text   转换文本
     * @param bgm 背景音乐
     * @param volume 音量
     * @param bgmVolume 背景音乐音量
     * @param voiceCode 语音代码
     * @param speechRate 语速
     * @param bgmDuration 背景音乐时长
     * @param delay 延时
     * @param isTrial 是否试听
     */
    public void requestText2Voice(final String text,
                                  String bgm,
                                  String volume,
                                  String bgmVolume,
                                  String voiceCode,
                                  String speechRate,
                                  String bgmDuration,
                                  String delay,
                                  int isTrial
    ) {
        // Every setting except isTrial goes out exactly as the caller formats it; nothing is
        // validated or converted here. The sign string is taken from the common parameters at call
        // time.
        initRetrofit(NetworkConfig.BASE_URL()).create(MyService.class)
                .postRequest(text, bgm, volume, bgmVolume,
                        voiceCode, speechRate, bgmDuration, delay, isTrial,
                        CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()))
                .map(data -> new Gson().fromJson(data, TextToVoiceResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TextToVoiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final TextToVoiceResult result) {
                        // A null or unsuccessful result is reported as "合成失败". This keeps it apart
                        // from the transport-error message in onError.
                        if(result != null && result.isSuccess()) {
                            onTextToVoiceReqSuccess(result);
                        }else{
                            onTextToVoiceReqError("合成失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for connection failures and for Gson parse errors raised in map.
                        onTextToVoiceReqError("网络异常，翻译失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onTextToVoiceReqError(String errorMsg) {
        TextToVoiceReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onTextToVoiceReqError(errorMsg);
        }
    }

    /**
     * Only getData, the TextToVoiceInfo, reaches the caller.
     */
    private void onTextToVoiceReqSuccess(TextToVoiceResult bean) {
        TextToVoiceReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onTextToVoiceReqSuccess(bean.getData());
        }
    }

    private interface MyService {
        /**
         * Each argument becomes a named form field, so the server matches values by the annotation
         * names. Java callers must still pass them in this order, because most of them are Strings
         * and a swap would still compile.
         */
        @FormUrlEncoded
        @POST("tool/v1/synthesize/textToVoice")
        Observable<String> postRequest(@Field("text") String text /*语音文本*/,
                                       @Field("bgm") String bgm  /*背景音乐序号*/,
                                       @Field("volume") String volume /*语音音量*/,
                                       @Field("bgmVolume") String bgmVolume /*背景音乐音量*/,
                                       @Field("voiceCode") String voiceCode /*语音代码*/,
                                       @Field("speechRate") String speechRate /*语速*/,
                                       @Field("bgmDuration") String bgmDuration /*背景音乐时长*/,
                                       @Field("delay") String delay /*延时*/,
                                       @Field("isTrial") int isTrial /*是否试听*/,
                                       @Field("signstr") String signstr
        );
    }


    @Override
    protected boolean isArgumentInvalid() {
        // Returns false unconditionally; no setting is checked before sending.
        return false;
    }

    /**
     * Both methods are called on the main thread.
     */
    public interface TextToVoiceReqCallback {
        void onTextToVoiceReqSuccess(TextToVoiceInfo bean);
        void onTextToVoiceReqError(String error);
    }
}
