package com.pelraria.android.net.service.event;

import com.pelraria.android.model.AmsModel;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services against the A9 server of the club picked in AmsModel. The club's
 * webUrl is read at each build, so a service built after a new pick talks to the new club.
 */
@Singleton
public class EventClientBuilder {

    private final AmsModel amsModel;
    private final OkHttpClient client;

    @Inject
    public EventClientBuilder(AmsModel amsModel) {
        this(amsModel, new OkHttpClient.Builder().build());
    }

    EventClientBuilder(AmsModel amsModel, OkHttpClient client) {
        this.amsModel = amsModel;
        this.client = client;
    }

    public <T> T build(Class<T> service) {
        // Retrofit needs the base URL to end with "/": "http://club.example" becomes
        // "http://club.example/".
        String url = amsModel.getPickedClubInfo().getWebUrl();
        if (!url.endsWith("/")) url += "/";

        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
