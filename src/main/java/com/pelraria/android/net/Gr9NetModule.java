package com.pelraria.android.net;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class Gr9NetModule {

    /**
     * Built as GrNetModule's, with Gson. The A9 calls themselves go through EventApiService, which
     * builds Gr9Api against the picked club's server.
     */
    @Provides
    @Singleton
    static Gr9Api getApi(Context context) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://mobile.vendor.example/albport/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(Gr9Api.class);
    }
}
