/*
 * Fetches the text templates of one category from the server and hands them to the caller's
 * callback. requestTxtTemplateList builds the Retrofit service on each call, issues the GET,
 * parses the raw response string with Gson, and delivers the outcome on the Android main thread. A
 * successful body forwards its data list, while an unsuccessful body or any stream error becomes a
 * localized message. The callback is held only weakly, so a caller that has been collected
 * receives nothing.
 */
package com.xj.tool.trans.network.req.txt2voice;

import com.google.gson.Gson;
import com.xj.tool.trans.R;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.SpecificTemplate;
import com.xj.tool.trans.network.req.data.SpecificTemplateResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class TxtTemplateListRequest extends BaseRequest {

	private final String TAG = TxtTemplateListRequest.class.getSimpleName();

	/**
	 * Weak so that a pending request does not keep the caller alive; both dispatch helpers read it
	 * and drop the result once it has been cleared.
	 */
	private WeakReference<TextTemplateListReqCallback> mWeakReference;

	public TxtTemplateListRequest(TextTemplateListReqCallback callback) {
		mWeakReference = new WeakReference<>(callback);
	}

	@Override
	protected boolean isArgumentInvalid() {
		return false;
	}

	/**
	 * Network work and Gson parsing run on the io scheduler, and results arrive on the main
	 * thread, so the callback may touch views directly.
	 */
	public void requestTxtTemplateList(String cid) {
		MyService myService = initRetrofit(NetworkConfig.BASE_URL()).create(MyService.class);
		myService.postRequest(
				cid)
				.map(s -> new Gson().fromJson(s, SpecificTemplateResult.class))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<SpecificTemplateResult>() {

					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(SpecificTemplateResult bean) {
						// An unsuccessful body reports an error message instead of data, and the
						// callback never sees the body itself.
						if (bean.isSuccess()) {
							onTemplateListReqSuccess(bean.getData());
						}else {
							onTemplateListReqError(mAppContext.getString(R.string.req_access_token_is_empty));
						}
					}

					@Override
					public void onError(Throwable e) {
						// Also receives exceptions thrown by Gson in the map step, not only
						// transport failures.
						onTemplateListReqError(mAppContext.getString(R.string.network_error));
					}

					@Override
					public void onComplete() {

					}
				});
	}

	private interface MyService {
		/**
		 * Sends classifyId as a query parameter and returns the body as a raw String, which the
		 * caller parses itself.
		 */
		@GET("tool/v1/synthesize/getTextList")
		Observable<String> postRequest(
				@Query("classifyId") String classifyId
		);
	}

	public interface TextTemplateListReqCallback{
		void onTextTemplateListReqError(String errorMsg);
		void onTextTemplateListReqSuccess(List<SpecificTemplate> data);
	}

	private void onTemplateListReqError(String errorMsg) {
		TextTemplateListReqCallback callback = mWeakReference.get();
		if (callback != null) {
			callback.onTextTemplateListReqError(errorMsg);
		}
	}

	private void onTemplateListReqSuccess(List<SpecificTemplate> bean) {
		TextTemplateListReqCallback callback = mWeakReference.get();
		if (callback != null) {
			callback.onTextTemplateListReqSuccess(bean);
		}
	}


}
