/*
 * Fetches the list of background music tracks available for speech synthesis. requestBgmList sends
 * a GET with no parameters and parses the body into VoiceBgmsResult on the io scheduler. It
 * reports on the main thread to a callback held through a WeakReference. A successful reply passes
 * its VoiceBgm list to the callback. An unsuccessful reply reports the req_access_token_is_empty
 * string resource, and a network or parse error reports network_error.
 */
package com.xj.tool.trans.network.req.txt2voice;

import com.google.gson.Gson;
import com.xj.tool.trans.R;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.VoiceBgm;
import com.xj.tool.trans.network.req.data.VoiceBgmsResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.http.GET;

/**
 * 获取背景音乐列表请求
 */
public class BgmListRequest extends BaseRequest {
    private final String TAG = "BgmListRequest";
    /**
     * Weak so the request does not extend the caller's lifetime; delivery is skipped once it is
     * collected.
     */
    private WeakReference<VoiceBgmsReqCallback> mWeakReference;

    public BgmListRequest(final VoiceBgmsReqCallback callback) {
        mWeakReference = new WeakReference<>(callback);
    }

    public void requestBgmList() {
        initRetrofit(NetworkConfig.BASE_URL()).create(MyService.class)
                .postRequest()
                .map(data -> new Gson().fromJson(data, VoiceBgmsResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoiceBgmsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final VoiceBgmsResult result) {
                        // Any unsuccessful reply, whatever its cause, is reported with the
                        // req_access_token_is_empty message.
                        if(result.isSuccess()) {
                            onVoiceBgmsReqSuccess(result.getData());
                        }else{
                            onVoiceBgmsReqError(mAppContext.getString(R.string.req_access_token_is_empty));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Also reached when Gson fails to parse the body inside map.
                        onVoiceBgmsReqError(mAppContext.getString(R.string.network_error));

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onVoiceBgmsReqError(String errorMsg) {
        VoiceBgmsReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onVoiceBgmsReqError(errorMsg);
        }
    }

    /**
     * The list is passed through as parsed, so it may be empty if the server sends no tracks.
     */
    private void onVoiceBgmsReqSuccess(List<VoiceBgm> bean) {
        VoiceBgmsReqCallback callback = mWeakReference.get();
        if(null != callback) {
            callback.onVoiceBgmsReqSuccess(bean);
        }
    }

    private interface MyService {
        /**
         * A GET with no parameters, even though the method is named postRequest.
         */
        @GET("tool/v1/synthesize/getBgmList")
        Observable<String> postRequest();
    }


    @Override
    protected boolean isArgumentInvalid() {
        // Returns false unconditionally; the request takes no arguments.
        return false;
    }

    /**
     * Both methods are called on the main thread.
     */
    public interface VoiceBgmsReqCallback {
        void onVoiceBgmsReqSuccess(List<VoiceBgm> bgms);
        void onVoiceBgmsReqError(String errorMsg);
    }
}
