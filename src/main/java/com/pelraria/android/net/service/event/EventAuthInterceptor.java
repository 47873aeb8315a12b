package com.pelraria.android.net.service.event;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Setter;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the token set last ("Bearer ...") on each request as its Authorization header; until a
 * token is set, requests go out unchanged.
 */
@Singleton
public class EventAuthInterceptor implements Interceptor {

    @Setter
    private volatile String token;

    @Inject
    public EventAuthInterceptor() { }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String value = token;
        if (value != null) {
            request = request.newBuilder().header("Authorization", value).build();
        }
        return chain.proceed(request);
    }
}
