/*
 * Fetches the VIP configuration with a GET that carries the coupon ID stored in the user profile,
 * and reports the outcome through GetVipReqCallback. postRequest builds the Retrofit service,
 * parses the response string with Gson, and delivers the result on the Android main thread, where
 * the private helpers forward it to the stored callback. The callback is held in a field, so each
 * call replaces the listener of any earlier call.
 */
package com.xj.tool.trans.ui.activity.takevip;

import android.app.Activity;

import com.google.gson.Gson;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.GetVipDataResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class GetVipDataCodeReq extends BaseRequest {

    private String tag = GetVipDataCodeReq.class.getSimpleName();

    private GetVipReqCallback callback;

    private Activity activity;

    public void postRequest(Activity activity, GetVipReqCallback callback) {
        this.callback = callback;
        this.activity = activity;
        // Gson parsing runs before observeOn, so it stays off the main thread; a parse exception
        // goes to onError and is reported as a failure.
        initRetrofit(NetworkConfig.BASE_URL())
                .create(MyService.class)
                .postRequest(Profile.get(activity).getCouponsData())
                .map(s -> new Gson().fromJson(s, GetVipDataResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetVipDataResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetVipDataResult result) {
                        if (result != null) {
                            // Only code 200 counts as success, and the whole result object, not
                            // just its data, is passed on.
                            if (200 == result.getCode()) {
                                onGetVipDataReqComplete(result);
                            } else {
                                onGetVipDataReqFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onGetVipDataReqFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private interface MyService {
        @GET("tool/v1/vip/getVipConfig")
        Observable<String> postRequest(@Query("couponsId") String couponsId);
    }

    private void onGetVipDataReqComplete(GetVipDataResult bean) {
        // Both helpers check callback for null, so a caller may pass null to fire the request
        // without listening for the outcome.
        if (callback != null) {
            callback.onGetVipReqComplete(bean);
        }
    }


    private void onGetVipDataReqFail() {
        if (callback != null) {
            callback.onGetVipDataReqFail();
        }
    }

    public interface GetVipReqCallback {
        void onGetVipReqComplete(GetVipDataResult bean);

        void onGetVipDataReqFail();
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
