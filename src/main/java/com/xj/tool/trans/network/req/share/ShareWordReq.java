/*
 * Uploads a file with a type field as a multipart POST to the export endpoint and returns the
 * resulting URL. Unlike the plain share request, type is sent to the server as its own "type" part
 * and is also echoed back to onGetWordUrlComplete, with the URL taken from the response's data
 * field. The upload and Gson parsing run on an IO thread, and results are delivered on the Android
 * main thread. Both the success path and the failure path call hideProgress before the callback.
 * Code 200 is the only success; other codes and errors each report a fixed message to
 * onGetWordRulFail.
 */
package com.xj.tool.trans.network.req.share;

import com.google.gson.Gson;
import com.xj.tool.trans.network.common.CommonHttpRequestParams;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class ShareWordReq extends BaseRequest {
    private ShareWordReq.ShareWordCallback callback;
    private String tag = ShareWordReq.class.getSimpleName();

    public void postRequest(File file, String type,ShareWordReq.ShareWordCallback cb) {
        callback = cb;

        // OkHttp streams the file when it writes the body during the upload, so the file must
        // still exist and be readable then, after this method has returned.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        // MultipartBody.Part 和实体声明中@Part配套使用
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        MyService service = retrofit.create(MyService.class);
        // The arguments follow the MyService signature in order: file part, then type, then
        // signstr.
        Observable<String> feedData = service.postRequest(body,type, CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()));
        feedData
                .map(mJson -> {
                    ShareResultBean preTokenBean = new Gson().fromJson(mJson, ShareResultBean.class);
                    return preTokenBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShareResultBean bean) {
                        // Runs before the code check, so the indicator is cleared for both success
                        // and a server-side failure code.
                        hideProgress();
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                // On code 200, the data field is forwarded as the URL, together
                                // with the same type value that was uploaded.
                                onShareWordReqComplete(type,bean.getData());
                            } else {
                                onShareWordReqFail("获取失败");
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Covers transport errors, malformed JSON and an empty body, which
                        // produces a null from Gson that map refuses.
                        onShareWordReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void onShareWordReqComplete(String type, String url) {
        if (null != callback) {
            callback.onGetWordUrlComplete(type,url);
        }
    }

    private void onShareWordReqFail(String error) {
        if (null != callback) {
            callback.onGetWordRulFail(error);
        }
    }

    private interface MyService {

        @Multipart
        @POST("tool/v1/share/export")
        Observable<String> postRequest(
                @Part MultipartBody.Part file,
                @Part("type") String type,
                @Part("signstr") String signstr);
    }

    public interface ShareWordCallback {
        void onGetWordUrlComplete(String type,String url);
        void onGetWordRulFail(String error);
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
