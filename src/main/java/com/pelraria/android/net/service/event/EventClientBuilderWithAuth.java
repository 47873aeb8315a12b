package com.pelraria.android.net.service.event;

import com.pelraria.android.model.AmsModel;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Same as EventClientBuilder, with EventAuthInterceptor on the client: each request carries the
 * token the interceptor holds.
 */
@Singleton
public class EventClientBuilderWithAuth extends EventClientBuilder {

    @Inject
    public EventClientBuilderWithAuth(AmsModel amsModel, EventAuthInterceptor eventAuthInterceptor) {
        super(amsModel, new OkHttpClient.Builder()
                .addInterceptor(eventAuthInterceptor)
                .build());
    }
}
