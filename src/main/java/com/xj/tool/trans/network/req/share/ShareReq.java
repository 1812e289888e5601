/*
 * Uploads a local file as a multipart POST to obtain a share URL, then hands that URL back
 * together with the caller's type and FileItem. postRequest wraps the file in a part named "file",
 * adds a signstr part from the common parameters and subscribes. The upload and Gson parsing run
 * on an IO thread, and results arrive on the Android main thread. type and the FileItem are never
 * sent to the server; the lambda captures them and passes them to onGetShareUrlComplete so the
 * caller can match the URL to the item. Both outcome paths call hideProgress before notifying the
 * callback.
 */
package com.xj.tool.trans.network.req.share;

import com.google.gson.Gson;
import com.xj.tool.trans.data.database.FileItem;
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

public class ShareReq extends BaseRequest {
    private ShareReq.ShareReqCallback callback;
    private String tag = ShareReq.class.getSimpleName();

    /**
     * OkHttp reads the file while writing the request body during the upload, not here, so the
     * file must still exist and be readable after this method returns.
     */
    public void postRequest(File file,FileItem files, String type,ShareReq.ShareReqCallback cb) {
        callback = cb;

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        // MultipartBody.Part 和实体声明中@Part配套使用
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        MyService service = retrofit.create(MyService.class);
        Observable<String> feedData = service.postRequest(body, CommonHttpRequestParams.sortMapByValues(CommonHttpRequestParams.getCommonParams()));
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
                        // Runs before the code check, so the indicator is cleared for both a 200
                        // and a non-200 reply.
                        hideProgress();
                        if (bean != null) {
                            if (200 == bean.getCode()) {
                                // On code 200, the bean's data field is the share URL, which is
                                // passed on with the unchanged type and FileItem.
                                onShareCodeReqComplete(bean.getData(),type,files);
                            } else {
                                // Any non-200 code reports a fixed failure string; the server's
                                // own message is not forwarded.
                                onShareCodeReqFail("获取失败");
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Transport failures, malformed JSON and an empty body (a null Gson result
                        // rejected by map) all end up here with one fixed message.
                        onShareCodeReqFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void onShareCodeReqComplete(String url,String type,FileItem files) {
        if (null != callback) {
            callback.onGetShareUrlComplete(url,type,files);
        }
    }

    private void onShareCodeReqFail(String error) {
        if (null != callback) {
            callback.onGetShareUrlFail(error);
        }
    }

    private interface MyService {

        @Multipart
        @POST("tool/v1/share/createUrl")
        Observable<String> postRequest(@Part MultipartBody.Part file, @Part("signstr") String signstr);
    }

    public interface ShareReqCallback {    
        void onGetShareUrlComplete(String url, String type, FileItem files);
        void onGetShareUrlFail(String error);
    }

    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
