/*
 * Builds and caches one Retrofit RemoteService. remote() reads the base URL from a system
 * property, falling back to the default, and rebuilds the client and service only on first use or
 * when that URL has changed; every request passes through an interceptor that attaches the current
 * user's token.
 */
package com.welmenix.factory.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * desc:网络请求的封装
 */
public class Network {
    //服务器地址的设置项，未设置时使用默认地址
    public static final String KEY_BASE_URL = "yiyiyishu.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://app.example/";

    private static String baseUrl;
    private static RemoteService remoteService;

    //构建一个Retrofit的远程服务，请求头带上登录用户的token
    public static synchronized RemoteService remote() {
        // Read on every call, so setting the property redirects the next remote() call; services
        // returned earlier keep the old URL.
        String url = System.getProperty(KEY_BASE_URL, DEFAULT_BASE_URL);
        if (remoteService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // Looked up per request, not when the client is built, so a login or
                            // logout takes effect without rebuilding.
                            String token = UserInfoManager.getInstance().getToken();
                            // A null or empty token sends the request with no Token header.
                            if (!TextUtils.isEmpty(token)) {
                                builder.addHeader("Token", token);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            // Retrofit requires the base URL to end with "/", otherwise baseUrl throws.
            remoteService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RemoteService.class);
            baseUrl = url;
        }
        return remoteService;
    }
}
