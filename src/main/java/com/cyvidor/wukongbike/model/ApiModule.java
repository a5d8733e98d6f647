/*
 * Supplies the HTTP stack: a plain OkHttpClient, and a Retrofit built on it with the base URL from
 * Api and a Gson converter that turns reply bodies into beans.
 */
package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.Api;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    @Provides
    OkHttpClient provideClient() {
        return new OkHttpClient();
    }

    @Provides
    Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(Api.url(Api.HOST))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
