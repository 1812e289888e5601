package com.xj.tool.trans.network;

import com.xj.tool.trans.data.sp.UserManage;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    /**
     * Every request to the app's backend carries the session in the token and userId headers, so
     * the calls without a signstr are tied to the user too.
     */
    public static Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", UserManage.ins().getToken())
                        .header("userId", UserManage.ins().getUserId())
                        .build()))
                .build();
        return build(baseUrl, client);
    }

    /**
     * For the outside check service: no common parameters.
     */
    public static Retrofit initCheckNoRetrofit(String baseUrl) {
        return build(baseUrl, new OkHttpClient());
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
