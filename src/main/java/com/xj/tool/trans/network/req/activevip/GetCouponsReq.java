/*
 * Fetches the coupon configuration for a position and reports the parsed CouponsResult to a
 * GetCouponsCallback on the main thread. It sends the coupon id stored in Profile as a query
 * parameter. Code 200 delivers the result and code 104 calls onNoshowDialog. A transport or
 * parsing error becomes a network failure; any other code produces no callback.
 */
package com.xj.tool.trans.network.req.activevip;

import android.app.Activity;

import com.google.gson.Gson;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.CouponsResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class GetCouponsReq extends BaseRequest {

    private String tag = "GetCouponsReq";
    private Activity activity;
    private GetCouponsReq.GetCouponsCallback callback;



    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }

    /**
     * Profile.get(activity).getCouponsData() is read on the calling thread while the call is
     * built, before subscribeOn moves the request to io. The callback field is replaced on each
     * call, so overlapping requests report to the latest callback.
     */
    public void postRequest(Activity activity, GetCouponsReq.GetCouponsCallback callback, String position) {
        this.callback = callback;
        this.activity = activity;

        MyService service = initRetrofit(NetworkConfig.BASE_URL()).create(GetCouponsReq.MyService.class);
        service.postRequest(position,
                Profile.get(activity).getCouponsData())
                .map(s -> new Gson().fromJson(s, CouponsResult.class))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponsResult>() {
                    // The Disposable is dropped, so the request cannot be cancelled and keeps its
                    // callback until it finishes.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CouponsResult bean) {
                        if (bean != null) {
                            int code = bean.getCode();
                            // Example: code 200 calls onCouponsReqComplete, 104 calls
                            // onNoshowDialog, and another code such as 500 falls through, so the
                            // caller hears nothing for that response.
                            if (200 == code) {
                                onCouponsComplete(bean);
                            } else if (104 == code) {
                                onNoshowDialog();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Also reached when Gson fails on the body or returns null, because map
                        // rejects a null result.
                        onCouponsReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void onCouponsComplete(CouponsResult s) {
        if (callback != null) {
            callback.onCouponsReqComplete(s);
        }
    }

    private void onNoshowDialog() {
        if (callback != null) {
            callback.onNoshowDialog();
        }
    }

    private void onCouponsReqFail(String msg) {
        if (callback != null) {
            callback.onCouponsReqFail(msg);
        }
    }


    private interface MyService {
        /**
         * Retrofit appends both values as query parameters on the base URL and leaves out any
         * parameter whose value is null.
         */
        @GET("tool/v1/vip/getCouponsConfig")
        Observable<String> postRequest(@Query("position") String position,
                                       @Query("couponsId") String couponsId);

    }

    /**
     * Called on the main thread. A response with a code other than 200 or 104 triggers none of
     * these methods.
     */
    public interface GetCouponsCallback {
        void onCouponsReqComplete(CouponsResult s);

        void onCouponsReqFail(String msg);

        void onNoshowDialog();
    }

}
