/*
 * Fetches the list of speaker voices available for one scene id. requestSpeakerList sends the id
 * as the sceneId query parameter of a GET and parses the body into VoiceSpeakersResult on the io
 * scheduler. On the main thread, the VoiceSpeaker list goes to a weakly held callback whose
 * methods use template-list names. An unsuccessful reply reports the req_access_token_is_empty
 * string resource, and network or parse errors report network_error.
 */
package com.xj.tool.trans.network.req.txt2voice;

import com.google.gson.Gson;
import com.xj.tool.trans.R;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.VoiceSpeaker;
import com.xj.tool.trans.network.req.data.VoiceSpeakersResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 文本转语音模板列表 请求
 */
public class TxtSpeakerListRequest extends BaseRequest {

    private final String TAG = "TxtSpeakerListRequest";
    /**
     * Weak reference; if the caller is gone when the reply arrives, nothing is delivered.
     */
    private WeakReference<TextTemplateListReqCallback> mWeakReference;


    public TxtSpeakerListRequest(final TextTemplateListReqCallback callback) {

        mWeakReference = new WeakReference<>(callback);
    }

    public void requestSpeakerList(final String id) {
        // Example: requestSpeakerList("3") requests getVoiceList with sceneId=3 appended as a
        // query parameter.
        initRetrofit(NetworkConfig.BASE_URL()).create(MyService.class)
                .postRequest(id)
                .map(data -> new Gson().fromJson(data, VoiceSpeakersResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoiceSpeakersResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final VoiceSpeakersResult result) {
                        // Every unsuccessful reply maps to the req_access_token_is_empty message,
                        // whatever the server's reason.
                        if(result.isSuccess()) {
                            onSpeakerListReqSuccess(result.getData());
                        }else{
                            onSpeakerListReqError(mAppContext.getString(R.string.req_access_token_is_empty));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection errors and Gson parse errors in map both end here.
                        onSpeakerListReqError(mAppContext.getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onSpeakerListReqError(String errorMsg) {
        TextTemplateListReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onTextTemplateListReqError(errorMsg);
        }
    }

    /**
     * The parsed list is forwarded as it is and may be empty for a scene with no voices.
     */
    private void onSpeakerListReqSuccess(List<VoiceSpeaker> templateItems) {
        TextTemplateListReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onTextTemplateListReqSuccess(templateItems);
        }
    }


    @Override
    protected boolean isArgumentInvalid() {
        // Returns false unconditionally; the scene id is not checked.
        return false;
    }



    private interface MyService {
        /**
         * A GET request despite the method name postRequest; the id is sent only in the query
         * string.
         */
        @GET("tool/v1/synthesize/getVoiceList")
        Observable<String> postRequest(@Query("sceneId") String sceneId);
    }

    /**
     * Both methods are called on the main thread. The success method receives VoiceSpeaker items.
     */
    public interface TextTemplateListReqCallback {
        void onTextTemplateListReqSuccess(List<VoiceSpeaker> languageItems);
        void onTextTemplateListReqError(String errorMsg);
    }
}
