/*
 * Loads column lists from one server endpoint for two purposes, told apart only by the integer
 * sent as the type query parameter: 3 for text template columns and 2 for voice speaker columns.
 * Both public methods funnel into doRequest, which parses the response with Gson on the io
 * scheduler and reports on the main thread. Success passes the untyped data object through, so
 * callers cast it themselves, and failures become localized messages. The callback is weakly held,
 * and results are dropped once it is cleared.
 */
package com.xj.tool.trans.network.req.txt2voice;

import com.google.gson.Gson;
import com.xj.tool.trans.R;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.TextTemplatesResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class VoiceColumnCategoryRequest extends BaseRequest {

	private final String TAG = "AliAccessTokenRequestV4";

	private WeakReference<VoiceColumnCategoryCallback> mWeakReference;

	public VoiceColumnCategoryRequest(VoiceColumnCategoryCallback callback) {
		mWeakReference = new WeakReference<>(callback);
	}

	@Override
	protected boolean isArgumentInvalid() {
		return false;
	}

	public void requestTextTemplateColumns() {
		// Type 3 selects the text template columns.
		doRequest(3);
	}

	/**
	 * Builds a fresh Retrofit service on each call; type is sent unchanged as the "type" query
	 * parameter, so any other integer reaches the server as is.
	 */
	private void doRequest(final int type) {
		MyService myService = initRetrofit(NetworkConfig.BASE_URL()).create(MyService.class);
		myService.postRequest(
				type)
				.map(s -> new Gson().fromJson(s, TextTemplatesResult.class))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<TextTemplatesResult>() {

					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(TextTemplatesResult resultBean) {
						// An unsuccessful body yields an error message and never a data callback.
						if (resultBean.isSuccess()) {
							onVoiceColumnCategoryReqSuccess(resultBean.getData());
						}else {
							onVoiceColumnCategoryReqError(mAppContext.getString(R.string.req_access_token_is_empty));
						}
					}

					@Override
					public void onError(Throwable e) {
						// Also receives Gson exceptions thrown in the map step.
						onVoiceColumnCategoryReqError(mAppContext.getString(R.string.network_error));
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * 获取文字转语音的栏目列表
	 */
	public void requestVoiceSpeakerColumns() {
		// Type 2 selects the speaker columns.
		doRequest(2);
	}

	private interface MyService {
		@GET("tool/v1/column/getColumnList")
		Observable<String> postRequest(
				@Query("type") int type
		);
	}

	public interface VoiceColumnCategoryCallback{
		void onVoiceColumnCategoryReqError(String errorMsg);
		/**
		 * data is whatever getData() returned, typed as Object; both request kinds arrive through
		 * this one method, so the receiver must know which request it answered.
		 */
		void onVoiceColumnCategoryReqSuccess(Object data);
	}

	private void onVoiceColumnCategoryReqError(String errorMsg) {
		VoiceColumnCategoryCallback callback = mWeakReference.get();
		if (callback != null) {
			callback.onVoiceColumnCategoryReqError(errorMsg);
		}
	}

	private void onVoiceColumnCategoryReqSuccess(Object data) {
		VoiceColumnCategoryCallback callback = mWeakReference.get();
		if (callback != null) {
			callback.onVoiceColumnCategoryReqSuccess(data);
		}
	}


}
