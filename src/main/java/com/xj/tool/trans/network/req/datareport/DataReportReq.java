/*
 * Reports a usage record to the function/record endpoint as query parameters: the app channel, a
 * function code, a duration and a word count, all passed as strings. The request is
 * fire-and-forget; the parsed DefaultResultBean leads to no action and errors are swallowed, so
 * callers get no feedback. getTouTiao is a separate static helper that returns the channel name,
 * or a fixed fallback when the channel is empty.
 */
package com.xj.tool.trans.network.req.datareport;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.xj.tool.trans.network.common.ChannelUtils;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.BaseRequest;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;
import com.xj.tool.trans.ui.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class DataReportReq extends BaseRequest {
    private String tag="DataReportReq";
    public void  postRequest( String code , String duration , String wordNumber){
        // The channel is read through the application context from Utils.getApp(), not from a
        // context passed in by the caller.
        String channel = ChannelUtils.getChannel(Utils.getApp());
        Retrofit retrofit = initRetrofit(NetworkConfig.BASE_URL());
        DataReportReq.MyService service = retrofit.create(DataReportReq.MyService.class);
        Observable<String> observable = service.postRequest(channel ,code ,duration ,wordNumber);
        observable.map(result -> {
            Gson gson = new Gson();
            DefaultResultBean beans = gson.fromJson(result, DefaultResultBean.class);
            return beans;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(DefaultResultBean result) {
                        if (result != null) {
                            result.getCode();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private interface MyService {
        @GET("tool/v1/function/record")
        Observable<String> postRequest(@Query("channel")String channel , @Query("code")String code , @Query("duration")String duration ,@Query("wordNumber")String wordNumber);
    }
    @Override
    protected boolean isArgumentInvalid() {
        return false;
    }
    /**
     * getChannel is called twice; if the first result is empty per StringUtil.isEmpty, the method
     * returns "toutiao", otherwise it returns the second call's result, so a channel of "abc"
     * yields "abc".
     */
    public static String getTouTiao(Context context){
        String toutiao="toutiao";
        if(StringUtil.isEmpty(ChannelUtils.getChannel(context))){
            toutiao="toutiao";
        }else{
            toutiao=ChannelUtils.getChannel(context);
        }
        return toutiao;
    }
}
