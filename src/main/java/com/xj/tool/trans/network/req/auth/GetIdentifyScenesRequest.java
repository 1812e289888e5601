/*
 * Loads the list of identification scenes from the getIdentifyScene endpoint and hands it to a
 * callback. postRequest stores the callback in a strong field, issues the GET, and parses the
 * string body into ScenesResult with Gson on the IO thread. On the main thread it hides the base
 * request's progress indicator and reports either the scene list or a failure message. There is no
 * retry: a network or parse error goes straight to the failure path.
 */
package com.xj.tool.trans.network.req.auth;

import com.google.gson.Gson;
import com.xj.tool.trans.data.bean.XScene;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.data.ScenesResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public class GetIdentifyScenesRequest extends BaseRequest {
    private String tag="GetIdentifyScenesRequest";
    /**
     * Overwritten by each postRequest call, so if calls overlap, every response goes to the most
     * recent callback.
     */
    private GetInentifyScenesback callback;
    public void postRequest(GetInentifyScenesback scenesback){
        this.callback=scenesback;
        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        MyService service = retrofit.create(MyService.class);
        Observable<String> observable = service.postRequest();
        observable.map(result -> {
                    Gson gson = new Gson();
                    ScenesResult beans = gson.fromJson(result, ScenesResult.class);
                    return beans;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScenesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(ScenesResult result) {
                        hideProgress();
                        // A null parsed result hides the progress indicator but notifies neither
                        // callback method, so the caller never gets an answer.
                        if (result != null) {
                            // Only a code of exactly 200 counts as success; any other code yields
                            // the fixed failure text and ignores whatever message the server sent.
                            if (200==(result.getCode())) {
                                GetIdentifyScenesComplete(result.getData());
                            } else {
                                GetIdentifyScenesFail("请求失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on both the success and the error path before the
                        // callback runs.
                        hideProgress();
                        GetIdentifyScenesFail("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void GetIdentifyScenesComplete(List<XScene> result){
        if(callback!=null){
            callback.GetIdentifyScenesComplete(result);
        }
    }
    private void GetIdentifyScenesFail(String msg){
        if(callback!=null){
            callback.GetIdentifyScenesFail(msg);
        }
    }
    private interface MyService {
        @GET("tool/v1/column/getIdentifyScene")
        Observable<String> postRequest();
    }
    public interface GetInentifyScenesback {
        void GetIdentifyScenesComplete(List<XScene> scenes);
        void GetIdentifyScenesFail(String msg);
    }
    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
}
